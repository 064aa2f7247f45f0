package com.brivitra.jksh.viewfeatures;

import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;

import java.util.List;

/**
 * 聊天界面: what ChatPresenter shows, and what the input panel asks to send.
 */
public interface ChatView {

    /** A new or sent message; null only refreshes the list. */
    void showMessage(TIMMessage message);

    /** A page of history, newest first. */
    void showMessages(List<TIMMessage> messages);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void showDraft(TIMMessageDraft draft);

    void sendImage();

    void sendPhoto();

    void sendText();

    void sendRedPacket();

    void sendFile();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void sendVideo(String fileName);

    void sendTyping();
}
