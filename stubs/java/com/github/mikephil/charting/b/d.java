// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): formats an
// axis label.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.components.a;

public interface d {
    String a(float value, a axis);
}
