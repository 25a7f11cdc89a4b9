// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): a line
// data set, its points and its line colour. Label, axis dependency, circle and highlight colours
// and sizes are accepted and not drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.d.b.f;

import java.util.List;

public class LineDataSet implements f {
    private final List<Entry> entries;
    /**
     * This starts black, unlike the library, whose data sets start a light blue.
     */
    private int color = Color.BLACK;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return color;
    }

    /** line colour */
    public void b(int color) {
        this.color = color;
    }

    public void a(YAxis.AxisDependency dependency) {
    }

    public void c(int color) {
    }

    public void a(float size) {
    }

    public void g(int color) {
    }
}
