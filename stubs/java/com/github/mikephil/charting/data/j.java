// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): the line
// data of a chart, its data sets. Values are not labelled, so the value formatter is not used.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.b.f;

import java.util.List;

public class j {
    private final List<f> dataSets;

    public j(List<f> dataSets) {
        this.dataSets = dataSets;
    }

    public List<f> getDataSets() {
        return dataSets;
    }

    public void a(com.github.mikephil.charting.b.f valueFormatter) {
    }
}
