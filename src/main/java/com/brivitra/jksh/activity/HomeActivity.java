/*
 * Shows the IM conversations with their last message and keeps the list current by observing
 * MessageEvent and RefreshEvent, where each notice rebuilds it through refresh. refresh wraps each
 * SDK conversation and asks it for one message to fill in the last message. Only when every
 * request has answered does it sort the new list with Conversation's ordering and swap it into the
 * adapter's backing list. A tap opens the conversation, marks it read and redraws the rows.
 */
package com.brivitra.jksh.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ConversationAdapter;
import com.brivitra.jksh.event.MessageEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.brivitra.jksh.model.Conversation;
import com.brivitra.jksh.model.MessageFactory;
import com.brivitra.jksh.model.NomalConversation;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表: the IM user's conversations, newest first, read again whenever a message arrives or is
 * sent, and after each login. Tapping one opens its chat and marks it read.
 */
@Route(path = "/jksh/home")
public class HomeActivity extends Activity implements Observer {

    /**
     * Backing list shared with the adapter; show only replaces its contents in place, so the
     * adapter keeps holding this same list.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private ConversationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jksh_home);
        ListView list = findViewById(R.id.list);
        adapter = new ConversationAdapter(this, R.layout.item_conversation, conversations);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = adapter.getConversation(position);
                conversation.navToDetail(HomeActivity.this);
                // Marked read after opening; the redraw below makes the row show the new unread
                // count at once.
                conversation.readAllMessage();
                adapter.notifyDataSetChanged();
            }
        });
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // unread counts are read live: show what changed while a chat was open
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Both events are singletons that outlive this activity, so the observer has to be removed
        // here.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    /** Reads every conversation with its last message, then shows them all at once. */
    private void refresh() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();
        final List<Conversation> fresh = new ArrayList<>();
        // A one-element array lets the callbacks count down; it starts at the number of requests.
        // With 3 conversations, the third answer brings it to 0 and shows the list.
        final int[] pending = {list.size()};
        // With no conversations no callback would ever fire, so the empty list is shown here
        // instead.
        if (list.isEmpty()) {
            show(fresh);
        }
        for (TIMConversation timConversation : list) {
            final NomalConversation conversation = new NomalConversation(timConversation);
            fresh.add(conversation);
            timConversation.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    // A failed request still counts, so one error does not hold back the list;
                    // that conversation simply keeps no last message.
                    done();
                }

                @Override
                public void onSuccess(List<TIMMessage> messages) {
                    // A conversation with no message yet leaves its last message unset.
                    if (!messages.isEmpty()) {
                        conversation.setLastMessage(MessageFactory.getMessage(messages.get(0)));
                    }
                    done();
                }

                private void done() {
                    if (--pending[0] == 0) {
                        show(fresh);
                    }
                }
            });
        }
    }

    private void show(List<Conversation> fresh) {
        // Newest first, by the time of each conversation's last message.
        Collections.sort(fresh);
        conversations.clear();
        conversations.addAll(fresh);
        adapter.notifyDataSetChanged();
    }
}
