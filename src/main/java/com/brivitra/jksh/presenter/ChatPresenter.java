package com.brivitra.jksh.presenter;

import com.brivitra.jksh.event.MessageEvent;
import com.brivitra.jksh.event.RefreshEvent;
import com.brivitra.jksh.viewfeatures.ChatView;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMValueCallBack;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面逻辑: one conversation's history, sends, draft and read mark, and the new messages of
 * the conversation while the chat is open.
 */
public class ChatPresenter implements Observer {

    /** Messages per page of history. */
    private static final int LAST_MESSAGE_NUM = 20;

    private final ChatView view;
    private final TIMConversation conversation;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /** Listens for messages and logins, loads the newest page and shows the draft. */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
        if (conversation.hasDraft()) {
            view.showDraft(conversation.getDraft());
        }
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * @param message the oldest message shown; null for the newest page
     */
    public void getMessage(TIMMessage message) {
        conversation.getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                view.showMessages(messages);
            }
        });
    }

    /**
     * The message is shown at once, as sending; when the IM service has answered, the list shows
     * its new status, and a refusal goes to onSendMessageFail.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
                MessageEvent.getInstance().notifyMessage(null);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                MessageEvent.getInstance().notifyMessage(null);
            }
        });
        MessageEvent.getInstance().notifyMessage(message);
    }

    /** Sends without keeping or showing the message (such as the typing notice). */
    public void sendOnlineMessage(TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    /**
     * @param message the unsent input, null for none
     */
    public void saveDraft(TIMMessage message) {
        TIMMessageDraft draft = null;
        if (message != null) {
            draft = new TIMMessageDraft();
            for (int i = 0; i < message.getElementCount(); i++) {
                draft.addElem(message.getElement(i));
            }
        }
        conversation.setDraft(draft);
    }

    public void readMessages() {
        conversation.setReadMessage();
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof RefreshEvent) {
            view.clearAllMessage();
            getMessage(null);
        } else if (data == null) {
            view.showMessage(null);
        } else {
            TIMMessage message = (TIMMessage) data;
            if (message.getConversation().getType() == conversation.getType()
                    && message.getConversation().getPeer().equals(conversation.getPeer())) {
                view.showMessage(message);
            }
        }
    }
}
