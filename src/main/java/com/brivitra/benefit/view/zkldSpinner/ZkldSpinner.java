/*
 * A TextView that acts as a drop-down: it shows the selected item's text, and a tap builds a fresh
 * popup list over the current items. Choosing a row closes the popup, updates the text, then calls
 * the listener; setting items or an index changes only the text and never calls the listener.
 */
package com.brivitra.benefit.view.zkldSpinner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * A drop-down choice: shows the selected item (its toString()); a tap lists every item below it,
 * and choosing one selects it and tells the listener.
 */
public class ZkldSpinner extends TextView {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(ZkldSpinner view, int position, long id, T item);
    }

    /**
     * Starts empty, so a tap before setItems opens an empty list.
     */
    private List<?> items = Arrays.asList();
    private int dropdownHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private OnItemSelectedListener listener;

    public ZkldSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropdown());
    }

    public void setDropdownHeight(int height) {
        dropdownHeight = height;
    }

    public void setItems(String... items) {
        setItems(Arrays.asList(items));
    }

    /** Shows the first item as selected. */
    public <T> void setItems(List<T> items) {
        this.items = items;
        // With an empty list the index check fails and the old text stays.
        setSelectedIndex(0);
    }

    public void setSelectedIndex(int position) {
        if (position >= 0 && position < items.size()) {
            setText(String.valueOf(items.get(position)));
        }
    }

    public <T> void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /**
     * The listener is stored without a type, so the item passed on is cast to whatever T the
     * caller chose; it must match the items' type.
     */
    @SuppressWarnings("unchecked")
    private void showDropdown() {
        final PopupWindow popup = new PopupWindow(getContext());
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setSelectedIndex(position);
            if (listener != null) {
                listener.onItemSelected(this, position, id, items.get(position));
            }
        });
        popup.setContentView(list);
        // The popup is as wide as the spinner at tap time.
        popup.setWidth(getWidth());
        popup.setHeight(dropdownHeight);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setFocusable(true);
        popup.showAsDropDown(this);
    }
}
