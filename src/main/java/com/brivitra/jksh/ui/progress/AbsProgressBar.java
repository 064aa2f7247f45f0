/*
 * A base progress view that keeps progress as a whole percent and a label text produced by
 * TCUtils.dP from the raw progress value. Each onDraw records the current size into width and
 * height, then calls drawBackground and drawText between a canvas save and restore; both do
 * nothing here and are meant to be overridden. The constructors read the styled attributes first,
 * which already sets the percent and label through updateProgress, and then prepare the paint.
 */
package com.brivitra.jksh.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brivitra.jksh.R;
import com.brivitra.jksh.utils.TCUtils;

public class AbsProgressBar extends View {

    protected Paint paint;
    protected float width;
    protected float height;
    protected String currentTime;
    protected int backgroundColor;
    protected int progress;
    protected int textColor;
    protected Context context;

    public AbsProgressBar(Context context) {
        super(context);
        this.context = context;
        // Without attributes the colors and the progress take their defaults.
        init(context, null);
        initPaint();
    }

    public AbsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs);
        initPaint();
    }

    public AbsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
        initPaint();
    }

    private void init(Context context, AttributeSet attrs) {
        // With a null attribute set, every read below returns its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.absProgressBar);
        progress = a.getInteger(R.styleable.absProgressBar_progress, 0);
        backgroundColor = a.getColor(R.styleable.absProgressBar_pbackgroundColor, 0xFFF4F4F4);
        textColor = a.getColor(R.styleable.absProgressBar_ptextColor, 0xFFFFFFFF);
        // The styled progress is a percent, so it is passed out of a total of 100.
        updateProgress(progress, 100);
        a.recycle();
    }

    /**
     * 初始化画笔
     */
    protected void initPaint() {
        // Reuses an existing paint by resetting it, which also clears any color or text size set
        // earlier.
        if (paint == null)
            paint = new Paint();
        else
            paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * 获取View尺寸
     */
    protected void getDimension() {
        width = this.getWidth();
        height = this.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are re-read on every draw so the drawing methods always see the current layout.
        getDimension();
        // Restoring to the saved count discards any canvas transforms or clips the drawing methods
        // leave behind.
        int sc = canvas.save();
        drawBackground(canvas);
        drawText(canvas);
        canvas.restoreToCount(sc);
    }

    /**
     * dp转化px
     */
    public float dp2px(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 is a rounding bias, so 3dp at density 2 returns 6.5.
        return dp * scale + 0.5f;
    }

    /**
     * 绘制进度和背景
     */
    public void drawBackground(Canvas canvas) {

    }

    /**
     * 绘制时间
     */
    public void drawText(Canvas canvas) {

    }

    public void updateProgress(long progress, long total) {
        // The label is built from the raw progress value, not from the percent.
        currentTime = TCUtils.dP(progress);
        // Progress 30 of a total of 120 stores 25. Float division followed by the cast truncates
        // toward zero.
        this.progress = (int) (progress * 100.0f / total);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color){
        // Stores the color without calling invalidate, so the change shows on the next redraw.
        this.backgroundColor=color;
    }

    public void setTextColor(int color){
        this.textColor=color;
    }
}
