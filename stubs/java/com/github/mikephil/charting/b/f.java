// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): formats a
// data value for display.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.f.j;

public interface f {
    String a(float value, Entry entry, int dataSetIndex, j viewPortHandler);
}
