/*
 * Handles a tap on a transfer history row's more button. It passes the adapter view model's
 * postAction a ServerSelectEvent built from that button's view ID and the row's HistoryItem. The
 * event carries this ID where TransferClickListener uses 0 for a tap on the row itself.
 */
package adapters;

import android.view.View;

import app.databinding.ItemTransferHistoryBinding;

import entity.HistoryItem;

import model.ServerSelectEvent;

public final class TransferBindingClickListener implements View.OnClickListener {
    public final TransferHistoryAdapter adapter;
    public final HistoryItem transfer;
    public final ItemTransferHistoryBinding binding;

    public TransferBindingClickListener(TransferHistoryAdapter adapter, HistoryItem transfer, ItemTransferHistoryBinding binding) {
        this.adapter = adapter;
        this.transfer = transfer;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        TransferHistoryAdapter adapter = this.adapter;
        HistoryItem transfer = this.transfer;
        ItemTransferHistoryBinding binding = this.binding;
        adapter.viewModel.postAction(new ServerSelectEvent(binding.buttonMore.getId(), transfer));
    }
}
