/*
 * Holds the PtzOperation enum that PtzAdapterInterface.operatePTZ takes. Cruise is the only
 * constant that is not a direction, zoom, focus or aperture step.
 */
package com.android.business.entity;

public class ChannelInfo {

    /** 云台操作: 方向转动, 变倍, 聚焦, 光圈 */
    public enum PtzOperation {
        up, down, left, right, leftUp, leftDown, rightUp, rightDown, Cruise,
        zoomAdd, zoomReduce, focusAdd, focusReduce, apertureAdd, apertureReduce
    }
}
