/*
 * Observer that passes each value it receives to the stored callback. Both branches of onChanged
 * invoke the callback with that same value; type only decides which class's COMPANION is read, and
 * the value read is discarded.
 */
package app.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.ui.fragments.TransferSetupFragment;

public final class CallbackObserver implements Observer {
   /**
    * Any value other than 0 takes the default branch.
    */
   public final int type;
   public final Function1 callback;

   @Override
   public final void onChanged(Object it) {
      int type = this.type;
      Function1 callback = this.callback;
      switch (type) {
         case 0: {
            int companion = PlaylistDialogFragment.COMPANION;
            Intrinsics.f(callback, "$tmp0");
            callback.invoke(it);
            return;
         }
         default: {
            int companion = TransferSetupFragment.COMPANION;
            Intrinsics.f(callback, "$tmp0");
            callback.invoke(it);
            return;
         }
      }
   }

   public CallbackObserver(int type, Function1 callback) {
      super();
      this.type = type;
      this.callback = callback;
   }
}
