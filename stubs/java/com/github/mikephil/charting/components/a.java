// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): an axis.
package com.github.mikephil.charting.components;

public class a extends b {
}
