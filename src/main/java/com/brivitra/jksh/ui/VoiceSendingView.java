/*
 * Image view showing the right_voice drawable, whose animation showRecording starts and release
 * stops.
 */
package com.brivitra.jksh.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivitra.jksh.R;

/**
 * 发送语音提示: shown while a voice note is recorded.
 */
public class VoiceSendingView extends ImageView {

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.right_voice);
    }

    /**
     * right_voice must be an animation drawable; any other type makes the cast throw.
     */
    public void showRecording() {
        ((AnimationDrawable) getDrawable()).start();
    }

    public void release() {
        ((AnimationDrawable) getDrawable()).stop();
    }
}
