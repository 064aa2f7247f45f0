/*
 * Wraps an IM message of text for the chat list. It can be built from a received message, from
 * typed text as one text element, or from a saved draft with the draft's elements copied in order.
 * getSummary joins the text of every text element through getString, and showMessage puts that
 * string into a single TextView in the bubble.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(CharSequence text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        // toString keeps only the characters, so any spans on the typed text are dropped.
        elem.setText(text.toString());
        message.addElement(elem);
    }

    public TextMessage(TIMMessageDraft draft) {
        message = new TIMMessage();
        // Draft elements are added as they are, non-text ones included, but only text elements
        // ever reach the summary.
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /** The text of the text parts among elems. */
    public static CharSequence getString(List<TIMElem> elems, Context context) {
        StringBuilder text = new StringBuilder();
        // Non-text elements are skipped: text "hi", an image, then text "!" gives "hi!".
        for (TIMElem elem : elems) {
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text;
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // White text on the user's own messages, black on others'.
        textView.setTextColor(context.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(getSummary());
        getBubbleView(viewHolder, 0).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        List<TIMElem> elems = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            elems.add(message.getElement(i));
        }
        // getString builds the text from elems alone, so no context is needed here.
        return getString(elems, null).toString();
    }

    @Override
    public void save() {
    }
}
