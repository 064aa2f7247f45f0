package com.lansaza.validator;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * The rules one input must pass, in the order they were added.
 */
public class Regular {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private final EditText editText;
    private boolean required;
    private boolean phone;

    private Regular(EditText editText) {
        this.editText = editText;
    }

    public static Regular with(EditText editText) {
        return new Regular(editText);
    }

    public Regular required() {
        required = true;
        return this;
    }

    public Regular phone() {
        phone = true;
        return this;
    }

    /**
     * @return the message of the first rule the input fails, or null when it passes them all
     */
    String check() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            if (!required) {
                return null;
            }
            CharSequence hint = editText.getHint();
            return TextUtils.isEmpty(hint) ? "输入不能为空" : hint.toString();
        }
        if (phone && !PHONE.matcher(text).matches()) {
            return "请输入正确的手机号";
        }
        return null;
    }
}
