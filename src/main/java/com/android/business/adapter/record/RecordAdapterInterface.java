/*
 * Record queries for one id: files in a start-to-end range filtered by source, event type and
 * stream type, alarm records for an id, and the dates that have records around a given time. Times
 * are in seconds, as RecordInfo states. The second queryRecord overload also takes a rec_index.
 */
package com.android.business.adapter.record;

import com.android.business.entity.RecordInfo;
import com.android.business.entity.RecordInfo.RecordEventType;
import com.android.business.entity.RecordInfo.RecordResource;
import com.android.business.entity.RecordInfo.StreamType;
import com.android.business.exception.BusinessException;

import java.util.List;

public interface RecordAdapterInterface {

    List<RecordInfo> queryRecord(String id, RecordResource source, RecordEventType eventType,
                                 long start, long end, StreamType streamType) throws BusinessException;

    List<RecordInfo> queryRecord(String id, RecordResource source, RecordEventType eventType,
                                 long start, long end, StreamType streamType, int rec_index)
            throws BusinessException;

    List<RecordInfo> QueryAlarmRecord(String id) throws BusinessException;

    String QueryRecordDate(String id, RecordResource source, RecordEventType eventType, long time)
            throws BusinessException;
}
