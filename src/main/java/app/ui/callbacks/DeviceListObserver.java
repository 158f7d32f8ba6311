/*
 * Keeps the transfer screen's peer list in step with Wi-Fi P2P discovery results. Each emitted
 * WifiP2pDeviceList is copied into a new list for the device adapter, and the searching indicator
 * is shown only while that list is empty. It reads the fragment's binding, so values must only
 * arrive after the fragment's view is bound.
 */
package app.ui.callbacks;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.view.View;

import androidx.lifecycle.Observer;

import adapters.WifiDeviceAdapter;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

import app.databinding.FragmentTransferBinding;

public final class DeviceListObserver implements Observer {
    public final WifiDeviceAdapter devicesAdapter;
    public final TransferFragment fragment;

    public DeviceListObserver(WifiDeviceAdapter devicesAdapter, TransferFragment fragment) {
        this.devicesAdapter = devicesAdapter;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        WifiP2pDeviceList list = (WifiP2pDeviceList)value;
        Intrinsics.checkNotNullParameter(devicesAdapter, "$devicesAdapter");
        TransferFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Collection<WifiP2pDevice> deviceList = list.getDeviceList();
        Intrinsics.checkNotNullExpressionValue(deviceList, "it.deviceList");
        // toList builds a new list, so the adapter gets its own list rather than the collection
        // held by the WifiP2pDeviceList.
        devicesAdapter.submitList(CollectionsKt.toList((Iterable) deviceList));
        FragmentTransferBinding binding = fragment.binding;
        // A binding that is still null throws UninitializedPropertyAccessException instead of a
        // plain NullPointerException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View searchingDevices = binding.searchingDevices;
        Intrinsics.checkNotNullExpressionValue(searchingDevices, "binding.searchingDevices");
        searchingDevices.setVisibility(list.getDeviceList().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
