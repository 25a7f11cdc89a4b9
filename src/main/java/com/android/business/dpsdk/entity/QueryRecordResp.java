/*
 * The platform's reply to a record query: a result value and the record files as DSSRecordInfo.
 * RecordInfo holds the same codes as enums instead of numbers. DSSRecordInfo cannot be changed
 * after construction: the constructor sets every field, and only getters follow.
 */
package com.android.business.dpsdk.entity;

import java.util.List;

/** 查询录像的应答 */
public class QueryRecordResp {

    /** 平台上的一个录像文件。时间为秒; source 1 全部 2 设备 3 平台; recordType 0-7; streamType 0 全部 1 主码流 2 辅码流 */
    public static class DSSRecordInfo {
        private String devId;
        private int channelNo;
        private long startTime;
        private long endTime;
        private String name;
        private long length;
        /**
         * source runs from 1 to 3, one above RecordResource's ordinals. For example, 2 (device)
         * corresponds to Device, whose ordinal is 1.
         */
        private int source;
        /**
         * recordType 0 to 7 covers eight values, the same number as RecordEventType's constants.
         */
        private int recordType;
        /**
         * streamType equals StreamType's ordinal directly. For example, 2 is Assist_Type.
         */
        private int streamType;
        private int ssId;
        private int diskId;
        private String fileHandle;

        /**
         * Arguments follow the field order. Nothing is checked, so an endTime before startTime, or
         * an out-of-range code, is stored as given.
         */
        public DSSRecordInfo(String devId, int channelNo, long startTime, long endTime, String name,
                             long length, int source, int recordType, int streamType, int ssId,
                             int diskId, String fileHandle) {
            this.devId = devId;
            this.channelNo = channelNo;
            this.startTime = startTime;
            this.endTime = endTime;
            this.name = name;
            this.length = length;
            this.source = source;
            this.recordType = recordType;
            this.streamType = streamType;
            this.ssId = ssId;
            this.diskId = diskId;
            this.fileHandle = fileHandle;
        }

        public String getDevId() {
            return devId;
        }

        public int getChannelNo() {
            return channelNo;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public long getLength() {
            return length;
        }

        public int getSource() {
            return source;
        }

        public int getRecordType() {
            return recordType;
        }

        public int getStreamType() {
            return streamType;
        }

        public int getSsId() {
            return ssId;
        }

        public int getDiskId() {
            return diskId;
        }

        public String getFileHandle() {
            return fileHandle;
        }
    }

    public int result;
    public List<DSSRecordInfo> records;
}
