// Stand-in for the MPAndroidChart chart library (shortened names as the app calls them): the view
// port handed to value formatters.
package com.github.mikephil.charting.f;

public class j {
}
