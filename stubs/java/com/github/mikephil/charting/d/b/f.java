// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): a line
// data set as the chart reads it.
package com.github.mikephil.charting.d.b;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface f {
    List<Entry> getEntries();

    int getColor();
}
