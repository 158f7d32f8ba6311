package adapters;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.p;

import com.google.android.gms.internal.ads.ff0;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.R;

import videos.update.TransferViewModel;

/**
 * Lists discovered Wi-Fi Direct peers. Tapping one sends that device to the transfer view model.
 */
public final class WifiDeviceAdapter extends androidx.recyclerview.widget.v_2 {
    public static final p.e_2 diffCallback = new p.e_2() {
        @Override // androidx.recyclerview.widget.p.e_2
        public final boolean a(Object oldItem, Object newItem) {
            return Intrinsics.areEqual((WifiP2pDevice) oldItem, (WifiP2pDevice) newItem);
        }

        @Override // androidx.recyclerview.widget.p.e_2
        public final boolean b(Object oldItem, Object newItem) {
            WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) oldItem;
            WifiP2pDevice wifiP2pDevice2 = (WifiP2pDevice) newItem;
            return Intrinsics.areEqual(wifiP2pDevice.deviceAddress, wifiP2pDevice2.deviceAddress);
        }
    };
    public final TransferViewModel viewModel;

    public WifiDeviceAdapter(TransferViewModel transferViewModel) {
        super(diffCallback);
        this.viewModel = transferViewModel;
    }

    public final class WifiDeviceViewHolder extends RecyclerView.a0_2 {
        public final ff0 binding;

        public WifiDeviceViewHolder(ff0 binding) {
            super((LinearLayout) binding.t);
            this.binding = binding;
        }
    }

    @Override
    public final void d(RecyclerView.a0_2 holder, int i) {
        WifiDeviceViewHolder wifiDeviceViewHolder = (WifiDeviceViewHolder) holder;
        Object item = g(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        WifiP2pDevice wifiP2pDevice = (WifiP2pDevice) item;
        ((TextView) wifiDeviceViewHolder.binding.u).setText(wifiP2pDevice.deviceName);
        ((LinearLayout) wifiDeviceViewHolder.binding.t).setOnClickListener(new WifiDeviceClickListener(this, wifiP2pDevice));
    }

    @Override
    public final RecyclerView.a0_2 e(RecyclerView parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_device, parent, false);
        int i2 = R.id.name;
        TextView textView = (TextView) u0_2.n(inflate, R.id.name);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) inflate;
            return new WifiDeviceViewHolder(new ff0(linearLayout, textView));
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
