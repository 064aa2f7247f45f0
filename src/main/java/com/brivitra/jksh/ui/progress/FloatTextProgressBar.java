/*
 * Draws a rounded track in the bottom fifth of the view, filled from the left edge up to the
 * inherited progressX. Above the track it draws a label box with a downward-pointing triangle,
 * holding currentTime. The box follows progressX but is pinned to the left or right edge whenever
 * it would come within rectWidth + margin of that edge. drawBackground and drawText apply the same
 * three-way test, so the text stays centred in whichever box was drawn. Every size is a fraction
 * of the view height and is recomputed by getDimension on each draw.
 */
package com.brivitra.jksh.ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.brivitra.jksh.R;

public class FloatTextProgressBar extends CustomProgressBar {

    private float rectWidth;
    private float rectHeight;
    private float triangleWidth;
    private float margin;
    private float textSize;
    protected int fillColor;
    private int rectColor;
    private int triangleColor;
    private float barHeight;

    public FloatTextProgressBar(Context context) {
        // Without attributes the three colors take their defaults.
        super(context);
        initAttrs(null);
    }

    public FloatTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public FloatTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    @Override
    protected void getDimension() {
        super.getDimension();
        // With a height of 90, this gives a bar height of 18, a box of 72 by 40, a triangle width
        // of about 25.7 and a text size of 22.5.
        barHeight = height / 5;
        rectWidth = height / 5 * 4;
        rectHeight = height / 9 * 4;
        triangleWidth = height / 7 * 2;
        margin = dp2px(3);
        textSize = height / 4;
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.floatTextProgressBar);
        fillColor = a.getColor(R.styleable.floatTextProgressBar_fillColor, 0xFFFF0000);
        triangleColor = a.getColor(R.styleable.floatTextProgressBar_triangleColor, 0xFFFF0000);
        rectColor = a.getColor(R.styleable.floatTextProgressBar_rectColor, 0xFFFF0000);
        a.recycle();
    }

    @Override
    public void drawBackground(Canvas canvas) {
        paint.setColor(backgroundColor);
        RectF rectF = new RectF(0, height - barHeight, width, height);
        // A corner radius of half the bar height rounds both ends of the track.
        canvas.drawRoundRect(rectF, barHeight / 2, barHeight / 2, paint);

        paint.setColor(fillColor);
        // The filled part runs from the left edge to progressX, drawn over the track.
        RectF progressRect = new RectF(0, height - barHeight, progressX, height);
        canvas.drawRoundRect(progressRect, barHeight / 2, barHeight / 2, paint);

        drawFloatText(canvas);
    }

    private void drawFloatText(Canvas canvas) {
        // Left pin: with a box width of 72 and a margin of 6.5, any progressX below 78.5 keeps the
        // box at x = 6.5 to 78.5. The triangle starts at three sevenths of the height, points down
        // rectWidth / 4 below that, and is centred under the box.
        if (progressX < rectWidth + margin) {
            paint.setColor(rectColor);
            RectF rect = new RectF(margin, 0, rectWidth + margin, rectHeight);
            canvas.drawRoundRect(rect, dp2px(2), dp2px(2), paint);

            paint.setColor(triangleColor);
            Path path = new Path();
            path.moveTo(margin + rectWidth / 2 - triangleWidth / 2, height / 7 * 3);
            path.lineTo(margin + rectWidth / 2 + triangleWidth / 2, height / 7 * 3);
            path.lineTo(margin + rectWidth / 2, height / 7 * 3 + rectWidth / 4);
            path.close();
            canvas.drawPath(path, paint);
        } else if (width - progressX < rectWidth + margin) {
            paint.setColor(rectColor);
            RectF rect2 = new RectF(width - rectWidth - margin, 0, width - margin, rectHeight);
            canvas.drawRoundRect(rect2, dp2px(2), dp2px(2),  paint);

            paint.setColor(triangleColor);
            Path path2 = new Path();
            path2.moveTo(width - margin - rectWidth / 2 - triangleWidth / 2, height / 7 * 3);
            path2.lineTo(width - margin - rectWidth / 2 + triangleWidth / 2, height / 7 * 3);
            path2.lineTo(width - margin - rectWidth / 2, height / 7 * 3 + rectWidth / 4);
            path2.close();
            canvas.drawPath(path2, paint);
        } else {
            paint.setColor(rectColor);
            // Otherwise the box is centred on progressX, spanning progressX ± rectWidth / 2, with
            // the triangle tip directly above the fill end.
            RectF rect3 = new RectF(progressX - rectWidth / 2, 0,
                    progressX + rectWidth / 2, rectHeight);
            canvas.drawRoundRect(rect3, dp2px(2), dp2px(2), paint);

            paint.setColor(triangleColor);
            Path path3 = new Path();
            path3.moveTo(progressX - triangleWidth / 2, height / 7 * 3);
            path3.lineTo(progressX + triangleWidth / 2, height / 7 * 3);
            path3.lineTo(progressX, height / 7 * 3 + rectWidth / 4);
            path3.close();
            canvas.drawPath(path3, paint);
        }
    }

    @Override
    public void drawText(Canvas canvas) {
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        // The text width is measured so the label can be centred horizontally in the box.
        float strWidth = paint.measureText(currentTime);

        if (progressX < rectWidth + margin) {
            // The baseline is rectHeight / 2 + textSize / 4; with a box height of 40 and a text
            // size of 22.5 it lies at about 25.6, placing the text near the box's vertical centre.
            canvas.drawText(currentTime, margin + rectWidth / 2 - strWidth / 2, rectHeight / 2 + textSize / 4, paint);
        } else if (width - progressX < rectWidth + margin) {
            canvas.drawText(currentTime, width - margin - rectWidth / 2 - strWidth / 2, rectHeight / 2 + textSize / 4, paint);
        } else {
            canvas.drawText(currentTime, progressX - strWidth / 2, rectHeight / 2 + textSize / 4, paint);
        }
    }

    /**
     * These color setters only store the value; the change is seen on the next draw.
     */
    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setRectColor(int color) {
        this.rectColor = color;
    }

    public void setTriangleColor(int color) {
        this.triangleColor = color;
    }
}
