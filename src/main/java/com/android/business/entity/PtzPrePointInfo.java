/*
 * The constructor sets index and name together. PtzPrePointOperation lists the operations passed
 * to PtzAdapterInterface.operatePtzPrePoint.
 */
package com.android.business.entity;

/**
 * 云台预置点: 序号和名称。
 */
public class PtzPrePointInfo {

    /** 预置点操作: 转到, 设置, 删除 */
    public enum PtzPrePointOperation {
        locate, add, delete
    }

    public int index;
    public String name;

    public PtzPrePointInfo(int index, String name) {
        this.index = index;
        this.name = name;
    }
}
