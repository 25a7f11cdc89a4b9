// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): the
// chart's description text (not drawn).
package com.github.mikephil.charting.components;

public class c {
    public void a(String text) {
    }
}
