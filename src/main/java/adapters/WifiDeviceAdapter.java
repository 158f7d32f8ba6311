/*
 * Lists Wi-Fi Direct peers (WifiP2pDevice) in a RecyclerView through a ListAdapter.
 * onCreateViewHolder inflates item_wifi_device and requires its name TextView. onBindViewHolder
 * shows the device name and attaches a WifiDeviceClickListener, which reports the chosen device to
 * the TransferViewModel given at construction.
 */
package adapters;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import android.view.ViewGroup;

import app.databinding.ItemWifiDeviceBinding;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.R;

import videos.update.TransferViewModel;

public final class WifiDeviceAdapter extends ListAdapter {
    /**
     * Two entries are the same device when their deviceAddress strings match, with null matching
     * null. Their contents are unchanged when the devices are equal under WifiP2pDevice.equals, a
     * check Intrinsics.areEqual also makes null-safe.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((WifiP2pDevice) oldItem, (WifiP2pDevice) newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            WifiP2pDevice oldDevice = (WifiP2pDevice) oldItem;
            WifiP2pDevice newDevice = (WifiP2pDevice) newItem;
            return Intrinsics.areEqual(oldDevice.deviceAddress, newDevice.deviceAddress);
        }
    };
    public final TransferViewModel viewModel;

    public WifiDeviceAdapter(TransferViewModel transferViewModel) {
        super(diffCallback);
        this.viewModel = transferViewModel;
    }

    /**
     * Holds the inflated row binding so onBindViewHolder can reach the name view without looking
     * it up again.
     */
    public final class WifiDeviceViewHolder extends RecyclerView.ViewHolder {
        public final ItemWifiDeviceBinding binding;

        public WifiDeviceViewHolder(ItemWifiDeviceBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiDeviceViewHolder wifiDeviceViewHolder = (WifiDeviceViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) item;
        // Shows deviceName as given. The listener is replaced on each bind, so a recycled row
        // reports its current device.
        wifiDeviceViewHolder.binding.name.setText(wifiP2pDevice.deviceName);
        wifiDeviceViewHolder.binding.root.setOnClickListener(new WifiDeviceClickListener(this, wifiP2pDevice));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_device, parent, false);
        // Only one child view is required; if name is missing, the exception reports R.id.name
        // through its resource name.
        int viewId = R.id.name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            return new WifiDeviceViewHolder(new ItemWifiDeviceBinding(linearLayout, textView));
        }
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
