package com.mm.Api;

/**
 * A camera reached over RTSP.
 */
public class RTSPCamera extends Camera {
}
