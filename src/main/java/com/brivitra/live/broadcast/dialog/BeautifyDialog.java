/*
 * Shows a bottom sheet of filter radio buttons, pre-checks the id from setBeautifyId and relays
 * each later selection to the registered listener; the dismiss button only closes the sheet. Both
 * setters should be called before the view is bound.
 */
package com.brivitra.live.broadcast.dialog;

import android.view.View;
import android.widget.RadioGroup;

import com.brivitra.live.R;
import com.brivitra.live.util.BaseBottomDialog;

public class BeautifyDialog extends BaseBottomDialog {
    private RadioGroup radioGroup;
    private int beautifyId;
    private OnCheckedChangeListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.live_dialog_beautify;
    }

    @Override
    public void bindView(View view) {
        view.findViewById(R.id.btn_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_filter);
        // The check is applied before the listener is attached, so restoring the saved choice is
        // not reported back to the caller as a change.
        radioGroup.check(beautifyId);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // There is no null check here, so a listener must be set before the user picks an
                // option.
                listener.onCheckedChanged(group, checkedId);
            }
        });
    }

    public void setBeautifyId(int beautifyId) {
        this.beautifyId = beautifyId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.listener = listener;
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(RadioGroup group, int checkedId);
    }
}
