/*
 * Queries recordings and recording dates through RecordNativeManager and converts the replies into
 * RecordInfo objects. Each query maps the RecordResource, RecordEventType and StreamType enums to
 * the integer codes the native call takes, and throws a BusinessException when the native result
 * is non-zero. convertDssRecordToBean maps the codes in each returned record back to the same
 * enums. queryRecord results are sorted by start time through MyRecordComparator; alarm records
 * keep native order and get a camera id built from the device id and channel number.
 */
package com.android.business.adapter.record;

import android.text.TextUtils;

import com.android.business.dpsdk.RecordNativeManager;
import com.android.business.dpsdk.entity.QueryRecordDateResp;
import com.android.business.dpsdk.entity.QueryRecordResp;
import com.android.business.entity.RecordInfo;
import com.android.business.entity.RecordInfo.RecordEventType;
import com.android.business.entity.RecordInfo.RecordResource;
import com.android.business.entity.RecordInfo.StreamType;
import com.android.business.exception.BusinessException;
import com.android.business.util.ErrorCodeConvertor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordAdapterImpl implements RecordAdapterInterface {

    private RecordAdapterImpl(){}

    /**
     * Single instance, created when the holder class is first initialized on the first getInstance
     * call.
     */
    static class Instance{
        static RecordAdapterImpl instance = new RecordAdapterImpl();
    }

    public static RecordAdapterImpl getInstance() {
        return Instance.instance;
    }

    @Override
    public List<RecordInfo> queryRecord(String id,
                                        RecordResource source,
                                        RecordEventType eventType,
                                        long start, long end, StreamType streamType) throws BusinessException {
        // The overload without an index passes rec_index 0.
        return queryRecord(id, source, eventType, start, end, streamType, 0);
    }

    @Override
    public List<RecordInfo> queryRecord(String id,
                                        RecordResource source,
                                        RecordEventType eventType,
                                        long start, long end, StreamType streamType, int rec_index) throws BusinessException {
        // The default label shares the All branch, so any source not listed is sent as 1, like
        // All.
        int intSource = 1;
        switch (source) {
            default:
            case All:
                intSource = 1;
                break;
            case Device:
                intSource = 2;
                break;
            case Platform:
                intSource = 3;
                break;
        }

        // default is stacked on Manual, so unlisted event types are sent as 1, the same as Manual.
        int type = 1;
        switch (eventType) {
            case All:
                type = 0;
                break;
            case Alarm:
                type = 2;
                break;
            default:
            case Manual:
                type = 1;
                break;
            case Motion_Detect:
                type = 3;
                break;
            case Video_Lost:
                type = 4;
                break;
            case Video_Shelter:
                type = 5;
                break;
            case Timer:
                type = 6;
                break;
            case All_Day:
                type = 7;
                break;
        }

        // Unlisted stream types fall into Main_Type and are sent as 1; All_Type is sent as 0.
        int stream = 1;
        switch (streamType){
            default:
            case Main_Type:
                stream = 1;
                break;
            case Assist_Type:
                stream = 2;
                break;
            case All_Type:
                stream = 0;
                break;
        }

        QueryRecordResp resp = RecordNativeManager.queryRecord(id, intSource, type, start, end, stream, rec_index);
        // The exception carries both the converted code and the raw native result.
        if(resp.result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result), resp.result);
        }
        List<QueryRecordResp.DSSRecordInfo> tmpList = resp.records;
        List<RecordInfo> list = new ArrayList<>();
        for (QueryRecordResp.DSSRecordInfo r : tmpList) {
            list.add(convertDssRecordToBean(r));
        }
        // Sorted ascending by start time. Records with equal start times compare as equal, and
        // Collections.sort is stable, so they keep native order.
        Collections.sort(list, new MyRecordComparator());

        return list;
    }

    @Override
    public List<RecordInfo> QueryAlarmRecord(String id) throws BusinessException {
        QueryRecordResp resp = RecordNativeManager.QueryAlarmRecord(id);
        if(resp.result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result), resp.result);
        }
        List<QueryRecordResp.DSSRecordInfo> tmpList = resp.records;
        List<RecordInfo> list = new ArrayList<>();

        for (QueryRecordResp.DSSRecordInfo r : tmpList) {
            RecordInfo record = convertDssRecordToBean(r);
            // boxID
            String devID = r.getDevId();
            // channno
            long channo = r.getChannelNo();

            // A camera id is set only when the record has a device id and a non-negative channel
            // number. It is built as device$1$0$channel, so device "D1" and channel 3 give
            // "D1$1$0$3". Records that fail the check are still added, without a camera id.
            if(!TextUtils.isEmpty(devID) && channo >= 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(devID).append("$").append("1").append("$").append("0").append("$").append(channo);
                record.setCameraId(sb.toString());
            }
            list.add(record);
        }
        // Unlike queryRecord, this list is not sorted.
        return list;
    }

    private RecordInfo convertDssRecordToBean(
            QueryRecordResp.DSSRecordInfo info) {
        RecordInfo record = new RecordInfo();
        record.setStartTime(info.getStartTime());
        record.setEndTime(info.getEndTime());
        record.setFileName(info.getName());
        record.setFileLength(info.getLength());
        // Codes not matched below keep these All defaults; for example, a record type of 9 becomes
        // RecordEventType.All.
        RecordEventType eventType = RecordEventType.All;
        RecordResource source = RecordResource.All;
        StreamType streamType = StreamType.All_Type;

        // Source codes 1, 2 and 3 mirror the ones queryRecord sends for All, Device and Platform.
        switch (info.getSource()) {
            case 1:
                source = RecordResource.All;
                break;
            case 2:
                source = RecordResource.Device;
                break;
            case 3:
                source = RecordResource.Platform;
                break;
        }
        record.setRecordResource(source);

        // Record type codes 0 to 7 mirror the event-type mapping used when querying.
        switch (info.getRecordType()) {
            case 0:
                eventType = RecordEventType.All;
                break;
            case 1:
                eventType = RecordEventType.Manual;
                break;
            case 2:
                eventType = RecordEventType.Alarm;
                break;
            case 3:
                eventType = RecordEventType.Motion_Detect;
                break;
            case 4:
                eventType = RecordEventType.Video_Lost;
                break;
            case 5:
                eventType = RecordEventType.Video_Shelter;
                break;
            case 6:
                eventType = RecordEventType.Timer;
                break;
            case 7:
                eventType = RecordEventType.All_Day;
                break;
        }
        record.setEventType(eventType);

        // Stream codes 0, 1 and 2 map back to All_Type, Main_Type and Assist_Type, the reverse of
        // queryRecord's mapping.
        switch (info.getStreamType()) {
            case 0:
                streamType = StreamType.All_Type;
                break;
            case 1:
                streamType = StreamType.Main_Type;
                break;
            case 2:
                streamType = StreamType.Assist_Type;
                break;
        }
        record.setStreamType(streamType);
        record.setSsId(info.getSsId());
        record.setDiskId(info.getDiskId());
        record.setFileHandle(info.getFileHandle());
        return record;
    }

    @Override
    public String QueryRecordDate(String id,
                                  RecordResource source,
                                  RecordEventType eventType,
                                  long time) throws BusinessException {
        // Same source and event-type mapping as queryRecord, including the defaults; no stream
        // type is sent.
        int int_source = 1;
        switch (source) {
            default:
            case All:
                int_source = 1;
                break;
            case Device:
                int_source = 2;
                break;
            case Platform:
                int_source = 3;
                break;
        }

        int type = 1;
        switch (eventType) {
            case All:
                type = 0;
                break;
            case Alarm:
                type = 2;
                break;
            default:
            case Manual:
                type = 1;
                break;
            case Motion_Detect:
                type = 3;
                break;
            case Video_Lost:
                type = 4;
                break;
            case Video_Shelter:
                type = 5;
                break;
            case Timer:
                type = 6;
                break;
            case All_Day:
                type = 7;
                break;
        }

        QueryRecordDateResp resp = RecordNativeManager.QueryRecordDate(id, int_source, type, time);
        if(resp.result != 0) {
            throw new BusinessException(ErrorCodeConvertor.convert(resp.result), resp.result);
        }
        // The dates string is returned exactly as the native layer gives it, with no parsing.
        return resp.dates;
    }

    /**
     * Orders records by start time using the sign of the long difference, so large gaps are never
     * narrowed to an int. It returns -1 whenever either argument is null.
     */
    class MyRecordComparator implements Comparator<RecordInfo> {

        @Override
        public int compare(RecordInfo lhs, RecordInfo rhs) {
            if (lhs == null || rhs == null) {
                return -1;
            }
            long result = lhs.getStartTime() - rhs.getStartTime();
            if (result == 0) {
                return 0;
            } else if (result > 0){
                return 1;
            } else {
                return -1;
            }
        }
    }
}
