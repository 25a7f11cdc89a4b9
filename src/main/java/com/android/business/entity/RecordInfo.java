/*
 * A record file as callers see it, with source, event type and stream type held as enums instead
 * of the platform's numbers. Times are seconds since the epoch are not implied; they are simply
 * seconds, as the class comment says, and the file spans startTime to endTime.
 */
package com.android.business.entity;

/**
 * 录像文件信息。时间为秒。cameraId 只在报警录像中设置。
 */
public class RecordInfo {

    /** 录像来源 */
    public enum RecordResource {
        /**
         * Ordinals 0 to 2 are one below DSSRecordInfo's source numbers 1 to 3.
         */
        All, Device, Platform
    }

    /** 录像事件类型 */
    public enum RecordEventType {
        /**
         * Eight constants, as many as the values 0 to 7 of DSSRecordInfo's recordType.
         */
        All, Manual, Alarm, Motion_Detect, Video_Lost, Video_Shelter, Timer, All_Day
    }

    /** 码流类型 */
    public enum StreamType {
        /**
         * Ordinals 0 to 2 equal DSSRecordInfo's streamType numbers.
         */
        All_Type, Main_Type, Assist_Type
    }

    private long startTime;
    private long endTime;
    private String fileName;
    private long fileLength;
    private RecordResource recordResource;
    private RecordEventType eventType;
    private StreamType streamType;
    private int ssId;
    private int diskId;
    private String fileHandle;
    /**
     * Stays null unless setCameraId is called.
     */
    private String cameraId;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public RecordResource getRecordResource() {
        return recordResource;
    }

    public void setRecordResource(RecordResource recordResource) {
        this.recordResource = recordResource;
    }

    public RecordEventType getEventType() {
        return eventType;
    }

    public void setEventType(RecordEventType eventType) {
        this.eventType = eventType;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public void setSsId(int ssId) {
        this.ssId = ssId;
    }

    public void setDiskId(int diskId) {
        this.diskId = diskId;
    }

    public void setFileHandle(String fileHandle) {
        this.fileHandle = fileHandle;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }
}
