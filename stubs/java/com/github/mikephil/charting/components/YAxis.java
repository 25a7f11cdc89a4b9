// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): a y axis.
// Its settings are accepted and not drawn.
package com.github.mikephil.charting.components;

public class YAxis extends a {
    public enum AxisDependency {
        /**
         * The library also has RIGHT.
         */
        LEFT
    }

    public void a(boolean value) {
    }

    public void b(boolean value) {
    }

    public void c(boolean value) {
    }

    public void e(boolean value) {
    }
}
