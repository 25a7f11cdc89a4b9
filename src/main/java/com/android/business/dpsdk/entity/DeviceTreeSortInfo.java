/*
 * Pairs a coding string with an int sort value. Devices and channels each hold a list of these.
 */
package com.android.business.dpsdk.entity;

public class DeviceTreeSortInfo {

    public String coding;
    public int sort;
}
