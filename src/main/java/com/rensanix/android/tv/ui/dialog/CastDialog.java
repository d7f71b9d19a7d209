package com.rensanix.android.tv.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.DeviceRegistryImpl;
import com.rensanix.android.tv.App;
import com.rensanix.android.tv.cast.ScanTask;
import com.rensanix.android.tv.databinding.DialogCastBinding;
import com.rensanix.android.tv.ui.adapter.DeviceAdapter;

import org.fourthline.cling.model.meta.Device;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import unnamed.CastDialogClickListener;
import unnamed.CastDevice;
import unnamed.DeviceTask;
import unnamed.DialogToastHelper;
import unnamed.SwitchRunnable;

/**
 * Casts what plays to another device: the DLNA renderers of the device registry and the app on the
 * other devices of the network (ScanTask) are listed; a chosen renderer is handed the url and title,
 * a chosen app gets the url at its local server's action route (do=transmit, type=push), as
 * TransmitDialog sends a link, and the dialog closes; a failed send is told. Refresh lists them anew.
 */
public class CastDialog extends BaseDialog implements DeviceAdapter.OnClickListener, DeviceRegistryImpl.OnDeviceRegistryListener, ScanTask.Listener {

    private DialogCastBinding binding;
    private DeviceAdapter adapter;
    private String title = "";
    private String url = "";

    public static CastDialog create() {
        return new CastDialog();
    }

    public CastDialog title(String title) {
        this.title = title;
        return this;
    }

    public CastDialog url(String url) {
        this.url = url;
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    @Override
    protected ViewBinding getBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return binding = DialogCastBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycler.setAdapter(adapter = new DeviceAdapter(this));
        // The dialog becomes the registry's only listener until onDestroyView sets it back to
        // null.
        DLNACastManager.getInstance().getRegistry().setOnDeviceRegistryListener(this);
        refresh(this);
    }

    @Override
    protected void initEvent() {
        binding.refresh.setOnClickListener(new CastDialogClickListener(this, 0));
        binding.cancel.setOnClickListener(new CastDialogClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes, so the registry never calls a dialog without an adapter.
        DLNACastManager.getInstance().getRegistry().setOnDeviceRegistryListener(null);
        super.onDestroyView();
    }

    private static CastDevice toDevice(Device device) {
        // The UDN is what onItemClick later matches against the registry.
        return CastDevice.create(device.getUdn(), device.getFriendlyName(), null, CastDevice.TYPE_DLNA);
    }

    @Override
    public void onDeviceAdded(Device device) {
        // The listener gets one device per call, wrapped as a one-item list.
        adapter.addAll(List.of(toDevice(device)));
    }

    @Override
    public void onDeviceRemoved(Device device) {
        adapter.remove(toDevice(device));
    }

    @Override
    public void onFind(List<CastDevice> devices) {
        adapter.addAll(devices);
    }

    @Override
    public void onItemClick(CastDevice device) {
        if (device.isDLNA()) {
            // The registry holds the devices, and the row holds only the UDN. Every device with
            // that UDN is cast to.
            for (Device item : DLNACastManager.getInstance().getRegistry().getDevices()) if (item.getUdn().equals(device.uuid)) DLNACastManager.getInstance().cast(item, url, title);
        } else {
            // The send is asynchronous and the dialog closes at once. A failure is posted to the
            // main thread for the toast.
            TransmitDialog.transmit(device.ip, "push", url).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    App.post(new SwitchRunnable(e, 7));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    // A non-2xx reply counts as a failure. Its message is the code and the reason,
                    // for example "404 Not Found".
                    if (!response.isSuccessful()) App.post(new SwitchRunnable(new IOException(response.code() + " " + response.message()), 7));
                    // Closed in every case so the connection is freed.
                    response.close();
                }
            });
        }
        // Closes without waiting for either kind of cast to finish.
        dismiss();
    }

    /** A cast to the app on another device failed (the dialog is closed by then). */
    public static void onError(IOException e) {
        // A null message shows as "null" instead of failing.
        DialogToastHelper.showToastText(String.valueOf(e.getMessage()));
    }

    /** Refresh */
    public static void onRefreshClick(CastDialog dialog, View view) {
        refresh(dialog);
    }

    /** Cancel */
    public static void onCancelClick(CastDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The list anew: the registry's renderers, then the app's devices as the scan finds them. */
    public static void refresh(CastDialog dialog) {
        // Cleared first, so devices from an earlier refresh do not stay. Renderers come next, then
        // whatever the scan finds.
        dialog.adapter.clear();
        refreshDevices();
        // A new scan on each refresh; its results arrive through onFind.
        new ScanTask(dialog).start();
    }

    /** The registry's listener hears of each renderer it knows (there is no discovery to start). */
    public static void refreshDevices() {
        DeviceRegistryImpl registry = DLNACastManager.getInstance().getRegistry();
        // Each known renderer is posted for the registry's listener, which adds it to the list.
        for (Device device : registry.getDevices()) App.post(new DeviceTask(registry, device, 0));
    }
}
