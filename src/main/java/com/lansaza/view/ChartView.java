/*
 * A line chart view drawn from two lists set by the caller: values give each point's height and
 * labels are written under the points. Nothing is drawn until setOnDraw(true) and start() have
 * both been called and values is not empty. Each point gets an equal-width column, and its height
 * is scaled against the largest value, which reaches the top edge.
 */
package com.lansaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line chart: one point per value over its label along the bottom, the highest value at the
 * top. It draws once drawing is on and {@link #start()} has been called.
 */
public class ChartView extends View {

    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> labels = new ArrayList<>();
    private List<Double> values = new ArrayList<>();
    private boolean onDraw;
    private boolean started;

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(0xFF609FE8);
        line.setStrokeWidth(4);
        label.setColor(0xFF999999);
        label.setTextSize(28);
        label.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The list is kept as given, and nothing here redraws the view, so start() or another
     * invalidation is needed to show a change.
     */
    public void setMonthList(List<String> labels) {
        this.labels = labels;
    }

    public void setData(List<Double> values) {
        this.values = values;
    }

    public void setOnDraw(boolean onDraw) {
        this.onDraw = onDraw;
    }

    public void start() {
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!onDraw || !started || values.isEmpty()) {
            return;
        }
        double max = 0;
        for (double value : values) {
            max = Math.max(max, value);
        }
        // Example: width 400 and 4 values give a step of 100, so the points sit at x 50, 150, 250
        // and 350, in the middle of their columns.
        float step = getWidth() / (float) values.size();
        // Reserves one and a half text heights for the labels: a height of 300 with size 28 puts
        // the bottom line at 258.
        float bottom = getHeight() - label.getTextSize() * 1.5f;
        float lastX = 0, lastY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = step * (i + 0.5f);
            // With bottom 258, the largest value lands at y 0 and a value half of it at 129.
            float y = max > 0 ? (float) (bottom - bottom * values.get(i) / max) : bottom;
            canvas.drawCircle(x, y, 6, line);
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, line);
            }
            // Points without a label are left bare, and labels past the last value are never
            // drawn.
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), x, getHeight() - label.getTextSize() / 2, label);
            }
            lastX = x;
            lastY = y;
        }
    }
}
