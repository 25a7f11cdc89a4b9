// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): a line
// chart that keeps its data and draws each data set as a plain line in its colour, scaled to the
// view. Legend, axes and description are kept as components and not drawn; it handles no touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.b;
import com.github.mikephil.charting.components.c;
import com.github.mikephil.charting.d.b.f;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.j;

public class LineChart extends View {
    private j data;
    private final b legend = new b();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(j data) {
        this.data = data;
    }

    public j getData() {
        return data;
    }

    public b getLegend() {
        return legend;
    }

    /**
     * Ignored: no description is drawn, unlike the library, which draws its text on the chart.
     */
    public void setDescription(c description) {
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignored: this chart never handles touch, while the library's chart pans and zooms on touch.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No data draws nothing, whereas the library shows a no-data message.
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (f set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float pad = 10f;
        float w = getWidth() - 2 * pad;
        float h = getHeight() - 2 * pad;
        // Lines are scaled to the data's own range inside a fixed 10-pixel margin, and no circles
        // or value labels are drawn.
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;
        paint.setStrokeWidth(3f);
        for (f set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = pad + (e.getX() - minX) / spanX * w;
                float y = pad + h - (e.getY() - minY) / spanY * h;
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
