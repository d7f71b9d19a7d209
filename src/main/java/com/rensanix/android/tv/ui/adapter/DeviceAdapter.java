/*
 * Keeps an ordered list of cast devices with no entries equal to each other, and shows each device
 * by its name. addAll adds only new devices, while remove and clear take them out; each of these
 * redraws every row. A click passes the device to the listener. A long click removes the device
 * from this list only and reports the press as handled.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemDeviceBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CastDevice;
import unnamed.LongClickDispatcher;
import unnamed.SwitchClickListener;

/**
 * The devices to cast to, each by its name: a click chooses one, a long press drops it from the list
 * (until the next refresh).
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {

    public interface OnClickListener {

        void onItemClick(CastDevice device);
    }

    private final OnClickListener listener;
    /**
     * Devices keep the order in which they first arrived; equality is decided by the device's
     * equals.
     */
    private final List<CastDevice> devices = new ArrayList<>();

    public DeviceAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /** Adds the devices not listed yet. */
    public void addAll(List<CastDevice> items) {
        // The contains check runs against the growing list, so an input of [A, A] adds A only
        // once. Each check is a linear scan.
        for (CastDevice device : items) if (!devices.contains(device)) devices.add(device);
        notifyDataSetChanged();
    }

    public void remove(CastDevice device) {
        // Removes the first equal entry. An absent device leaves the list unchanged, but the rows
        // are still redrawn.
        devices.remove(device);
        notifyDataSetChanged();
    }

    public void clear() {
        devices.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CastDevice device = devices.get(position);
        holder.binding.name.setText(device.name);
        // Both listeners use kind 1, which is paired here with this row's device.
        holder.binding.getRoot().setOnClickListener(new SwitchClickListener(this, device, 1));
        holder.binding.getRoot().setOnLongClickListener(new LongClickDispatcher(this, device, 1));
    }

    public static void onItemClick(DeviceAdapter adapter, CastDevice device, View view) {
        adapter.listener.onItemClick(device);
    }

    /**
     * Returning true marks the long press as consumed by the view.
     */
    public static boolean onDeviceLongClick(DeviceAdapter adapter, CastDevice device, View view) {
        adapter.remove(device);
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemDeviceBinding binding;

        public ViewHolder(@NonNull ItemDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
