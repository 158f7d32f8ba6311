/*
 * Handles a tap on a transfer history row. It passes a ServerSelectEvent with 0 and the row's
 * HistoryItem to the adapter view model's postAction. The item is fixed when the row is bound.
 */
package adapters;

import android.view.View;

import entity.HistoryItem;

import model.ServerSelectEvent;

public final class TransferClickListener implements View.OnClickListener {
    public final TransferHistoryAdapter adapter;
    public final HistoryItem transfer;

    public TransferClickListener(TransferHistoryAdapter adapter, HistoryItem transfer) {
        this.adapter = adapter;
        this.transfer = transfer;
    }

    @Override
    public final void onClick(View view) {
        TransferHistoryAdapter adapter = this.adapter;
        HistoryItem transfer = this.transfer;
        adapter.viewModel.postAction(new ServerSelectEvent(0, transfer));
    }
}
