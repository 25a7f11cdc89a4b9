// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): the x axis.
// Its settings are accepted and not drawn.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.b.d;

public class XAxis extends a {
    public void a(float value) {
    }

    public void b(boolean draw) {
    }

    public void a(d formatter) {
    }
}
