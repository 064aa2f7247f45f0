package com.lansaza.common.base.constant;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.lansaza.validator.Validator;

/**
 * A "send code" button: a click validates the phone input, the validator's listener sends the
 * request, and the button then counts down 60 seconds before it can send again.
 */
public class VerifyCodeUtil {

    private static final long WAIT_MILLIS = 60_000;

    public void VerifyCode(final Button button, Context context, final Validator validator) {
        final CharSequence label = button.getText();
        final CountDownTimer timer = new CountDownTimer(WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(label);
            }
        };
        button.setOnClickListener(v -> {
            if (validator.validate()) {
                button.setEnabled(false);
                timer.start();
            }
        });
    }
}
