// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): a chart
// component (legend, axis); the chart draws none, so switching one off changes nothing.
package com.github.mikephil.charting.components;

public class b {
    public void d(boolean enabled) {
    }
}
