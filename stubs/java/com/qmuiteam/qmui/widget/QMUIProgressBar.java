/*
 * Stand-in for QMUI's QMUIProgressBar (com.qmuiteam:qmui, no support-library release served): a bar
 * that draws its progress and the text its generator makes for it.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class QMUIProgressBar extends View {

    public interface QMUIProgressBarTextGenerator {
        String generateText(QMUIProgressBar progressBar, int value, int maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private QMUIProgressBarTextGenerator textGenerator;
    private int maxValue = 100;
    private int value;

    /**
     * The bar's own XML attributes, which QMUI's bar reads from attrs, are ignored here; the text
     * size is fixed and the max value starts at 100.
     */
    public QMUIProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32);
    }

    public void setQMUIProgressBarTextGenerator(QMUIProgressBarTextGenerator generator) {
        textGenerator = generator;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgress(int progress) {
        value = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float done = maxValue > 0 ? Math.min(1f, (float) value / maxValue) : 0f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 0, getWidth() * done, getHeight(), paint);
        if (textGenerator != null && maxValue > 0) {
            paint.setColor(Color.BLACK);
            canvas.drawText(textGenerator.generateText(this, value, maxValue), 8, getHeight() / 2f, paint);
        }
    }
}
