/*
 * An Observer whose onChanged branches on kind: kind 2 hands each observed value to a Function1
 * held in target, and every other kind treats target as a TransferHistoryFragment and the value as
 * a ServerSelectEvent, either opening the chosen history item or asking to delete it.
 * selectRemoveAdsPurchase is not reached from onChanged and instead expects target to be a
 * BillingManager. The object passed as target must match the kind used, or the cast in the chosen
 * path throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;

import billing.BillingManager;
import billingclient.BillingResult;
import billingclient.ProductDetails;
import dialogs.DeleteHistoryListener;
import model.ServerSelectEvent;
import kotlin.jvm.functions.Function1;
import entity.HistoryItem;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;
import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment;

public final class ActionCallback implements Observer {
    // Selects which body onChanged runs.
    public final int kind;

    /**
     * Its runtime type depends on the path taken: Function1 for kind 2, TransferHistoryFragment
     * for other kinds, BillingManager for selectRemoveAdsPurchase.
     */
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps the first product whose productId is "remove_ads"; if none matches, or the list is
     * empty, the field is reset to null so an earlier product does not linger. billingResult is
     * only null-checked and never read.
     */
    public final void selectRemoveAdsPurchase(BillingResult billingResult, ArrayList purchases) {
        BillingManager manager = (BillingManager) this.target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "<anonymous parameter 0>");
        Iterator it = purchases.iterator();
        while (true) {
            if (!it.hasNext()) {
                manager.removeAdsProduct = null;
                return;
            }
            ProductDetails product = (ProductDetails) it.next();
            if (Intrinsics.areEqual(product.productId, "remove_ads")) {
                manager.removeAdsProduct = product;
                return;
            }
        }
    }

    private void invokeCallback(Object value) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    private void openHistoryItem(Object object) {
        TransferHistoryFragment fragment = (TransferHistoryFragment) this.target;
        ServerSelectEvent event = (ServerSelectEvent) object;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object item = event.item;
        // Events whose item is not a HistoryItem are ignored.
        if (item instanceof HistoryItem) {
            HistoryItem history = (HistoryItem) item;
            // A tap on the item opens it; any other action offers deletion instead.
            if (event.action == 0) {
                // Video items open in the app's own VideoActivity, which gets the URI string as
                // "path" plus a transfer_history flag; all other types go to whatever external app
                // handles ACTION_VIEW.
                if (history.getMimeType().startsWith("video")) {
                    Intent intent = new Intent(fragment.requireContext(), VideoActivity.class);
                    intent.putExtra("path", history.getUri());
                    intent.putExtra("transfer_history", true);
                    fragment.startActivity(intent);
                } else {
                    Context context = fragment.requireContext();
                    // startActivity throws when no app can handle the URI and type; this catch
                    // turns that, or any other failure here, into a long toast.
                    try {
                        Uri uri = Uri.parse(((HistoryItem) item).getUri());
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, ((HistoryItem) item).getMimeType());
                        // Without the read grant, the receiving app could not open a content URI
                        // owned by this app.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.cant_open_file), Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // Nothing is deleted here; removal happens only when DeleteHistoryListener runs on
                // the positive button, and cancel just dismisses.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
                builder.setTitle(R.string.delete_history);
                builder.setMessage(R.string.delete_history_message);
                builder.setPositiveButton(R.string.delete, new DeleteHistoryListener(fragment, item)).setNegativeButton(android.R.string.cancel, null).show();
            }
        }
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 2:
                invokeCallback(object);
                return;
            default:
                openHistoryItem(object);
                return;
        }
    }
}
