/*
 * A password box drawn as a row of square cells, showing one filled dot for each entered digit
 * instead of the digit itself. Digits arrive from a bound PwdInputMethodView, whose receiver adds
 * digits to inputList up to count, removes the last one on "-1", redraws, and fires InputCallBack
 * once the list is full. Touching the view or giving it focus shows that keypad, and losing focus
 * hides it, so setInputMethodView must be called before the view can be touched or focused. The
 * view also reports itself as a text editor and hands the system keyboard a numeric
 * InputConnection.
 */
package com.brivitra.jksh.ui.pay;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.brivitra.jksh.R;

import java.util.ArrayList;

/**
 * 自定义支付密码输入框
 *
 */
public class PayPwdView extends View {
    /**
     * Entered digits in order, one String per key; its size sets how many dots are drawn and when
     * input is complete.
     */
    private ArrayList<String> inputList;
    private int mBorderColor;
    private Paint mBorderPaint;
    private RectF mRoundRect;
    private PwdInputMethodView inputMethodView;
    /**
     * Number of cells, which is also the most digits accepted; defaults to 6.
     */
    private int count;
    /**
     * Side length of one cell in pixels; it starts at 82dp and onMeasure replaces it whenever one
     * dimension is derived from the other.
     */
    private int size;
    private Paint dotPaint;
    private int dotColor;
    private int gap;
    /**
     * May stay null, in which case a completed entry notifies nobody.
     */
    private InputCallBack callBack;

    public PayPwdView(Context context) {
        super(context);
        initAttrs(null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public PayPwdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * Reads the border color, dot color and cell count from the PayPwdView styleable. A missing
     * attribute set or attribute falls back to the grey border color, opaque black dots and 6
     * cells.
     */
    void initAttrs(AttributeSet attrs) {

        float density = getResources().getDisplayMetrics().density;// 获得当前屏幕密度
        setFocusable(true);
        setFocusableInTouchMode(true);//仅当View可获得焦点时能够接收到按键事件
        inputList = new ArrayList<>();

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PayPwdView);
            mBorderColor = typedArray.getColor(R.styleable.PayPwdView_border_color, getResources().getColor(R.color.color_FFD8D8D8));
            dotColor = typedArray.getColor(R.styleable.PayPwdView_dot_color, 0xff000000);
            count = typedArray.getInt(R.styleable.PayPwdView_count, 6);
            typedArray.recycle();
        } else {
            mBorderColor = getResources().getColor(R.color.color_FFD8D8D8);
            dotColor = 0xff000000;
            count = 6;
        }

        // At density 2 this gives 164px cells.
        size = (int) (82 * density);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//画直线的画笔
        mBorderPaint.setStrokeWidth(6);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStrokeWidth(3);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);

        mRoundRect = new RectF();// RectF在平面上定义一个矩形
        gap = (int) (5 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measureWidth and measureHeight return the spec size for EXACTLY or UNSPECIFIED and -1
        // for AT_MOST, so -1 marks a wrap_content side.
        int widthMode = measureWidth(widthMeasureSpec);
        int heightMode = measureHeight(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //自适应wrap_content
        if (widthMode == -1) {
            // Only the width wraps, so cells take the height. For example, a height of 100 with 6
            // cells gives a width of 600 and size 100.
            if (heightMode != -1) {
                widthMode = heightMode * count;
                size = heightMode;
            } else {
                // Both sides wrap, so the default cell size sets the height and the width is count
                // cells: 164 by 984 at density 2.
                heightMode = size;
                widthMode = heightMode * count;
            }
        } else if (heightMode == -1) {
            // Only the height wraps, so each cell is one count-th of the width. A width of 600
            // with 6 cells gives a height and size of 100.
            heightMode = widthMode / count;
            size = heightMode;
        }
        // Each side is capped at its spec size, so a wrapped 984px width under an AT_MOST limit of
        // 720 measures as 720.
        setMeasuredDimension(Math.min(widthMode, widthSize), Math.min(heightMode, heightSize));
    }

    /**
     * 测量宽度
     */
    private int measureWidth(int measureSpec) {
        int result = -1;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = -1;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    /**
     * 测量高度
     */
    private int measureHeight(int measureSpec) {
        int result = -1;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = -1;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed. Only ACTION_DOWN takes focus and shows the keypad.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            inputMethodView.setVisibility(VISIBLE);
            return true;
        }
        return true;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Keypad visibility follows focus, so moving focus elsewhere hides it.
        if (gainFocus) {
            inputMethodView.setVisibility(VISIBLE);
        } else {
            inputMethodView.setVisibility(GONE);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - 2;
        int height = getHeight() - 2;

        mRoundRect.set(0, 0, width, height);     // set the border rect
        canvas.drawRoundRect(mRoundRect, 0, 0, mBorderPaint);

        // Draws count - 1 separators at multiples of size, splitting the border into count cells.
        for (int i = 1; i < count; i++) {
            float startx = i * size;
            float stopx = startx;
            float starty = 0;
            float stopy = height;
            canvas.drawLine(startx, starty, stopx, stopy, mBorderPaint);
        }

        // Dot i is centred at ((i + 0.5) * size, size / 2) with radius size / 8. For example, with
        // size 164 the third dot sits at x = 410, y = 82, with radius 20.
        int radius = size / 8;
        for (int i = 0; i < inputList.size(); i++) {
            canvas.drawCircle((float) (size * (i + 0.5)), size / 2, radius, dotPaint);
        }
    }

    // new delete commit 侦测功能
    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets the system input method attach to this view.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Requests a numeric keyboard with a Done action. The connection is created with
        // fullEditor false.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new MyInputConnection(this, false);
    }

    // 需要给View配合键盘
    private class MyInputConnection extends BaseInputConnection {

        public MyInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // Passes the text straight to the default handling.
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A one-character backspace from the soft keyboard is replayed as a DEL down and a DEL
            // up, returning true only if both are sent. Other deletions use the default handling.
            if (beforeLength == 1 && afterLength == 0) {
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public void setInputCallBack(InputCallBack callBack) {
        this.callBack = callBack;
    }

    public void clearInput() {
        // Redraws with no dots. It neither hides the keypad nor notifies the callback.
        inputList.clear();
        invalidate();
    }

    /**
     * 绑定自定义键盘
     */
    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        this.inputMethodView = inputMethodView;
        // Installs this view's receiver on the keypad, replacing any receiver it had before.
        this.inputMethodView.setInputReceiver(new PwdInputMethodView.InputReceiver() {
            @Override
            public void onKeyInput(String num) {
                // "-1" is the delete key; pressing it with nothing entered does nothing.
                if (num.equals("-1")) {
                    if (!inputList.isEmpty()) {
                        inputList.remove(inputList.size() - 1);
                        invalidate();
                    }
                } else {
                    //不能大于最大数量
                    if (inputList.size() < count) {
                        // Keys pressed after count digits are dropped, and the check below runs
                        // only after a digit has been added.
                        inputList.add(num);
                        invalidate();
                        notifyIfComplete();
                    }
                }
            }
        });
    }

    //当输入完成的时候回调
    void notifyIfComplete() {
        // Fires only when exactly count digits are present and concatenates them in entry order,
        // so 1,2,3,4,5,6 gives "123456".
        if (inputList.size() == count) {
            if (callBack != null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (String s : inputList) {
                    stringBuffer.append(s);
                }
                callBack.onPasswordComplete(stringBuffer.toString());
            }
        }
    }

    public String getInputText() {
        // Returns null until all count digits have been entered.
        if (inputList.size() == count) {
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : inputList) {
                stringBuffer.append(s);
            }
            return stringBuffer.toString();
        }
        return null;
    }

    /**
     * Receives the concatenated digits once the last cell is filled.
     */
    public interface InputCallBack {
        void onPasswordComplete(String psw);
    }
}
