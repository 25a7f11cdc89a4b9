/*
 * Settings of one DSS real-time stream, stored for the JSON description of a DPSRTCamera. Several
 * fields have only setters, so their values leave this class through Gson's field reflection.
 */
package com.mm.Api;

public class DPSRTCameraParam {
    /**
     * Unset strings stay null and Gson drops them from the JSON, while unset ints appear as 0 and
     * the boolean as false.
     */
    private String cameraID;
    private String dpHandle;
    private int streamType;
    private int mediaType;
    private boolean checkPermission;
    /**
     * Gson writes field names as keys, so renaming this or any other field changes the JSON.
     */
    private int startChannleIndex;
    private int separateNum;
    private String trackID;

    public String getCameraID() {
        return cameraID;
    }

    public void setCameraID(String cameraID) {
        this.cameraID = cameraID;
    }

    public void setDpHandle(String dpHandle) {
        this.dpHandle = dpHandle;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setCheckPermission(boolean checkPermission) {
        this.checkPermission = checkPermission;
    }

    public void setStartChannleIndex(int startChannleIndex) {
        this.startChannleIndex = startChannleIndex;
    }

    public void setSeparateNum(int separateNum) {
        this.separateNum = separateNum;
    }

    public void setTrackID(String trackID) {
        this.trackID = trackID;
    }
}
