package com.brivitra.live.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The broadcast's chat: the comments sent from the room, newest last.
 */
public class ChatFragment extends Fragment {

    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** This chat has one kind; the broadcast asks for (0, false). */
    public static ChatFragment newInstance(int type, boolean flag) {
        return new ChatFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, messages);
        list.setAdapter(adapter);
        return list;
    }

    /** Adds a comment of the given type (1: text) to the chat. */
    public void performSend(String msg, int type) {
        messages.add(msg);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
