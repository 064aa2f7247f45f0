/*
 * Builds a comment bar in code and lays it over the bottom of the activity's content view when
 * add2Window runs. The bar stays GONE until show, which records the user being answered, focuses
 * the field and opens the keyboard. send trims the text, hands it with that user to the send
 * listener, clears the field and hides the bar. After add2Window, every layout pass measures the
 * keyboard from the visible window frame. When the height for the current orientation changes, it
 * is stored and passed to the height listener.
 */
package com.brivitra.live.util.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A comment bar laid over the bottom of a screen: a text field, an emoji button and a send button.
 * It stays hidden until {@link #show}. While it is on the window it measures the soft keyboard and
 * reports a height that differs from the one it knows for the orientation.
 */
public class InputView {

    public interface ClickCallback {
        void onEmojiClick();
    }

    public interface SendMsgClickListener {
        void onSendClick(String msg, InputUser user);
    }

    public interface KeyboardHeightListener {
        void onHeightReceived(int orientation, int height);
    }

    private final LinearLayout bar;
    private final EditText editText;
    /**
     * Indexed by Configuration orientation values (portrait 1, landscape 2), so slot 0 is unused;
     * the constructor seeds both slots.
     */
    private final int[] keyboardHeights = new int[3];
    private ClickCallback clickCallback;
    private SendMsgClickListener sendListener;
    private KeyboardHeightListener heightListener;
    private InputUser user;

    public InputView(Activity activity, int portraitKeyboardHeight, int landscapeKeyboardHeight) {
        keyboardHeights[Configuration.ORIENTATION_PORTRAIT] = portraitKeyboardHeight;
        keyboardHeights[Configuration.ORIENTATION_LANDSCAPE] = landscapeKeyboardHeight;
        bar = new LinearLayout(activity);
        bar.setBackgroundColor(0xFFFFFFFF);
        bar.setVisibility(View.GONE);
        editText = new EditText(activity);
        editText.setHint("说点什么…");
        // Width 0 with weight 1 makes the field take whatever room the two buttons leave.
        bar.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button emoji = new Button(activity);
        emoji.setText("表情");
        emoji.setOnClickListener(v -> {
            if (clickCallback != null) {
                clickCallback.onEmojiClick();
            }
        });
        bar.addView(emoji);
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
    }

    public void add2Window(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Runs on every global layout of the content view from now on.
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> measureKeyboard(content));
    }

    private void measureKeyboard(View content) {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // Keyboard height is the root view's height minus the bottom of the visible frame. For
        // example, a root of 1920 with a visible bottom of 1200 gives 720.
        int height = content.getRootView().getHeight() - visible.bottom;
        int orientation = content.getResources().getConfiguration().orientation;
        // Only a positive height for an orientation that fits the array and differs from the
        // stored one is kept and reported. Repeated layouts with the same keyboard therefore
        // report nothing.
        if (height > 0 && orientation < keyboardHeights.length && height != keyboardHeights[orientation]) {
            keyboardHeights[orientation] = height;
            if (heightListener != null) {
                heightListener.onHeightReceived(orientation, height);
            }
        }
    }

    private void send() {
        String msg = editText.getText().toString().trim();
        // Empty or whitespace-only text sends nothing and leaves the bar open.
        if (msg.isEmpty()) {
            return;
        }
        if (sendListener != null) {
            sendListener.onSendClick(msg, user);
        }
        // The field is cleared and the bar hidden even when no listener is set.
        editText.setText("");
        dismiss();
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setOnSendClickListener(SendMsgClickListener listener) {
        this.sendListener = listener;
    }

    public void setOnHeightReceivedListener(KeyboardHeightListener listener) {
        this.heightListener = listener;
    }

    /** The most characters a comment may have. */
    public void setLimitNo(int limitNo) {
        // Replaces any filters on the field; a limit of 30 keeps at most 30 characters, and 0
        // allows none.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limitNo)});
    }

    /** Shows the bar with the keyboard (there is no emoji panel to open with showEmoji). */
    public void show(boolean showEmoji, InputUser user) {
        // Kept until the next show, and passed with every send in between.
        this.user = user;
        bar.setVisibility(View.VISIBLE);
        editText.requestFocus();
        keyboard().showSoftInput(editText, 0);
    }

    public void dismiss() {
        // The keyboard is hidden through the field's window token before the bar goes.
        keyboard().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        bar.setVisibility(View.GONE);
    }

    private InputMethodManager keyboard() {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
