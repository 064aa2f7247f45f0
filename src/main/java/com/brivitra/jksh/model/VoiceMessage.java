/*
 * Builds and shows a voice chat message around a TIMMessage whose first element is a TIMSoundElem.
 * The message either wraps a stored TIMMessage or is created from recorded bytes or a file path
 * plus a duration. showMessage places a speaker icon and a duration label in the bubble, ordered
 * by sender side, and makes the bubble clickable. A click fetches the sound bytes, writes them to
 * a new audio file, plays that file through the MediaUtil instance and runs the icon animation
 * until playback stops.
 */
package com.brivitra.jksh.model;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.jksh.R;
import com.brivitra.jksh.adapters.ChatAdapter;
import com.brivitra.jksh.utils.FileUtil;
import com.brivitra.jksh.utils.MediaUtil;
import com.brivitra.jksh.utils.TimeUtil;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMValueCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceMessage extends Message {

    /**
     * Tags the log of a sound that could not be fetched, saved or played.
     */
    private static final String TAG = "VoiceMessage";

    private Context context;

    /**
     * 消息来自于存储
     *
     * @param message
     */
    public VoiceMessage(TIMMessage message) {
        // The message is used as given; showMessage and playAudio both assume element 0 is a
        // TIMSoundElem.
        this.message = message;
    }

    /**
     * 消息来自于用户发送，这里需要构造一个soundElement
     */
    public VoiceMessage(long duration, byte[] data) {
        // Builds an unsent message holding only the sound element, so getElement(0) later finds
        // it.
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setData(data);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    /**
     * 消息来自于用户发送，这里需要构造一个soundElement
     */
    public VoiceMessage(long duration, String path) {
        // Same as the byte overload, except the element refers to a file path instead of holding
        // the data in memory.
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(path);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     * @param activity   显示消息的activity
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context activity) {
        context = activity;
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        final ImageView imageView = new ImageView(activity);
        // The cast on the next line requires this background to be an AnimationDrawable; own
        // messages use the right-facing icon and others the left-facing one.
        imageView.setBackgroundResource(message.isSelf() ? R.drawable.right_voice : R.drawable.left_voice);
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(activity.getResources().getColor(isSelf() ? R.color.white : R.color.black));
        // The raw duration is followed by a mark, so a duration of 5 shows as 5’.
        textView.setText(((TIMSoundElem) message.getElement(0)).getDuration() + "’");
        // An 18 by 14 dp icon converted to pixels; at a density of 2.0 that is 36 by 28 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, activity.getResources().getDisplayMetrics());
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, height);
        // Own messages put the label before the icon, others put the icon first; the 10 px left
        // margin goes on the second view to keep a gap between the two.
        if (message.isSelf()) {
            linearLayout.addView(textView);
            imageParams.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(imageParams);
            linearLayout.addView(imageView);
        } else {
            imageView.setLayoutParams(imageParams);
            linearLayout.addView(imageView);
            textParams.setMargins(10, 0, 0, 0);
            textView.setLayoutParams(textParams);
            linearLayout.addView(textView);
        }
        // Empties the recycled bubble first, so a reused view holder does not keep the previous
        // message's views.
        clearView(viewHolder);
        getBubbleView(viewHolder, 0).addView(linearLayout);
        getBubbleView(viewHolder, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(animationDrawable);
            }
        });

        showStatus(viewHolder);
    }

    /**
     * 获取消息摘要
     *
     * @return 摘要
     */
    @Override
    public String getSummary() {
        return TimeUtil.context.getString(R.string.summary_voice);
    }

    /**
     * 保存消息
     */
    @Override
    public void save() {

    }

    /**
     * Fetches the sound asynchronously and plays it from a new file. A failure to fetch, create
     * the file or write it is only logged, and the animation is not started.
     */
    private void playAudio(final AnimationDrawable animationDrawable) {
        ((TIMSoundElem) message.getElement(0)).getSound(new TIMValueCallBack<byte[]>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "get sound error: " + desc);
            }

            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    File file = FileUtil.createFile(FileUtil.FileType.AUDIO);
                    if (file == null) {
                        Log.e(TAG, "create audio file error");
                        return;
                    }
                    // Try-with-resources closes the output stream, so all bytes are written before
                    // the file is opened again for reading.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(bytes);
                    }
                    FileInputStream inputStream = new FileInputStream(file);
                    MediaUtil.getInstance().play(inputStream);
                    // The animation starts once play has been requested; the onStop listener
                    // registered next stops it again.
                    animationDrawable.start();
                    MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                        @Override
                        public void onStop() {
                            animationDrawable.stop();
                            // Shows the first frame again so the icon returns to its resting look
                            // after playback.
                            animationDrawable.selectDrawable(0);
                        }
                    });
                } catch (IOException e) {
                    Log.e(TAG, "play audio error", e);
                }

            }
        });
    }
}
