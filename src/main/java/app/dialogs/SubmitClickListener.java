/*
 * Checks the FTP server form of a TransferDialogFragment and, when it passes, passes the result
 * on. onClick reads host, port and path, plus username and password unless the anonymous box is
 * checked, then shows or hides the error message. A valid form is copied onto the captured
 * FtpServer. A copy with a positive id goes to ServerViewModel through FtpServerUpdateContinuation
 * and X(false, false) is then called; otherwise an InsertServerTask is queued.
 */
package app.dialogs;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.u0_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.databinding.TransferSetupBinding2;
import models.FtpServer;
import videos.update.FtpServerUpdateContinuation;
import videos.update.ServerViewModel;

public final class SubmitClickListener implements View.OnClickListener {
   /**
    * Supplies the binding, the view model and X. The binding is read from it again before each
    * view access.
    */
   public final TransferDialogFragment dialog;
   public final FtpServer server;

   public SubmitClickListener(TransferDialogFragment dialog, FtpServer server) {
      super();
      this.dialog = dialog;
      this.server = server;
   }

   @Override
   public final void onClick(View v) {
      int companion = TransferDialogFragment.COMPANION;
      TransferDialogFragment dialog = this.dialog;
      Intrinsics.f(dialog, "this$0");
      FtpServer server = this.server;
      Intrinsics.f(server, "$ftpServer");
      TransferSetupBinding2 binding = dialog.binding;
      // Each access re-reads dialog.binding and ends the click with an exception when it is null.
      if (binding == null) {
         Intrinsics.j("binding");
         throw null;
      }

      Editable hostText = binding.host.getText();
      // Starts empty, so a null password field leaves it as "".
      String password = "";
      String host;
      // A null Editable or null text becomes "", the same as an empty field.
      if (hostText == null || (host = hostText.toString()) == null) {
         host = "";
      }

      // Of these three fields only host is required; port and path may be empty. Example: host
      // "nas", an empty port and path, and the anonymous box checked give a valid form.
      boolean valid = host.length() > 0;
      binding = dialog.binding;
      if (binding == null) {
         Intrinsics.j("binding");
         throw null;
      }

      Editable portText = binding.port.getText();
      String port;
      if (portText == null || (port = portText.toString()) == null) {
         port = "";
      }

      binding = dialog.binding;
      if (binding == null) {
         Intrinsics.j("binding");
         throw null;
      }

      Editable pathText = binding.path.getText();
      String path;
      if (pathText == null || (path = pathText.toString()) == null) {
         path = "";
      }

      binding = dialog.binding;
      if (binding == null) {
         Intrinsics.j("binding");
         throw null;
      }

      String username;
      // credentials are only read and required while the checkbox is unchecked
      if (!binding.anonymous.isChecked()) {
         binding = dialog.binding;
         if (binding == null) {
            Intrinsics.j("binding");
            throw null;
         }

         Editable usernameText = binding.username.getText();
         if (usernameText == null || (username = usernameText.toString()) == null) {
            username = "";
         }

         binding = dialog.binding;
         if (binding == null) {
            Intrinsics.j("binding");
            throw null;
         }

         Editable passwordText = binding.password.getText();
         if (passwordText != null) {
            String value = passwordText.toString();
            if (value != null) {
               password = value;
            }
         }

         // Example: host "nas", username "admin" and an empty password make valid false, so the
         // error shows and nothing is passed on.
         valid = valid && username.length() > 0 && password.length() > 0;
      } else {
         // Typed credentials are dropped here, so the copy gets an empty username and password.
         username = "";
         password = "";
      }

      binding = dialog.binding;
      if (binding == null) {
         Intrinsics.j("binding");
         throw null;
      }

      View errorMessage = binding.errorMessage;
      Intrinsics.e(errorMessage, "binding.errorMessage");
      // This is set on every click, so a valid form also hides an error left by an earlier invalid
      // one.
      errorMessage.setVisibility(valid ? View.GONE : View.VISIBLE);
      if (valid) {
         FtpServer updated = FtpServer.copy(server, 0L, host, username, password, port, path, 1);
         // Example: a copy with id 5 takes the ServerViewModel branch and X(false, false); id 0
         // takes InsertServerTask.
         if (updated.id > 0L) {
            ServerViewModel viewModel = dialog.getViewModel();
            viewModel.getClass();
            androidx.activity.p.c(u0_2.o(viewModel), Dispatchers.b, new FtpServerUpdateContinuation(viewModel, updated, null), 2);
            dialog.X(false, false);
         } else {
            // This branch does not call X on the dialog.
            androidx.activity.p.c(GlobalScope.t, Dispatchers.b, new InsertServerTask(dialog, updated, null), 2);
         }
      }
   }
}
