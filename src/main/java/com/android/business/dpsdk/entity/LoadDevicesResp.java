/*
 * Pairs a result value with the device-tree XML text.
 */
package com.android.business.dpsdk.entity;

/** 加载设备信息的应答: xml 为设备树 XML */
public class LoadDevicesResp {

    public int result;
    public String xml;
}
