/*
 * Shows one filter's values and records the choice in each value's flag, reusing TypeAdapter's
 * holder and tab layout. The list is the filter's own, not a copy, so the flags stay set on the
 * filter after this adapter is gone. A click flags only the clicked value, rebinds all rows, then
 * passes the filter's key and the value to setFilter.
 */
package com.rensanix.android.tv.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanix.android.tv.databinding.ItemTypeBinding;

import java.util.List;

import unnamed.Filter;
import unnamed.NamedValue;
import unnamed.SwitchClickListener;

/**
 * One filter's values in a row, the chosen one (its flag) selected; none chosen, the first stands. A
 * click (SwitchClickListener mode 20) chooses the value and tells the listener the filter's key with it.
 */
public class ValueAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

    public interface OnClickListener {

        void setFilter(String key, NamedValue value);
    }

    private final OnClickListener mListener;
    private final String mKey;
    private final List<NamedValue> mItems;

    public ValueAdapter(OnClickListener listener, Filter filter) {
        mListener = listener;
        mKey = filter.getKey();
        mItems = filter.getValue();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public TypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeAdapter.ViewHolder(ItemTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TypeAdapter.ViewHolder holder, int position) {
        NamedValue item = mItems.get(position);
        holder.binding.text.setText(item.getName());
        // With no flag set, position 0 shows as selected without being flagged. chosen() scans the
        // whole list on every bind, so a full rebind costs the list's size squared.
        holder.binding.text.setSelected(item.flag || position == 0 && !chosen());
        holder.binding.text.setOnClickListener(new SwitchClickListener(this, item, 20));
    }

    private boolean chosen() {
        for (NamedValue item : mItems) if (item.flag) return true;
        return false;
    }

    public static void onItemClick(ValueAdapter adapter, NamedValue item, View view) {
        // Compared by identity: with values A, B and C and B clicked, the flags become false,
        // true, false.
        for (NamedValue value : adapter.mItems) value.flag = value == item;
        adapter.notifyDataSetChanged();
        adapter.mListener.setFilter(adapter.mKey, item);
    }
}
