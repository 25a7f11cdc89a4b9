/*
 * Stand-in for the record part of the video platform's native client: records per channel are
 * kept by the in-memory platform (VideoPlatform), in the order they were stored. Times are seconds;
 * source 1 all / 2 device / 3 platform, record type 0 all / 1-7, stream 0 all / 1 main / 2 assist;
 * record dates are the days of a month (platform time, GMT+8) that hold a matching record.
 */
package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.QueryRecordDateResp;
import com.android.business.dpsdk.entity.QueryRecordResp;
import com.android.business.dpsdk.entity.QueryRecordResp.DSSRecordInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.TreeSet;

public class RecordNativeManager {

    /** The channel's records that match and overlap start..end, from the rec_index-th on. */
    public static QueryRecordResp queryRecord(String id, int source, int type, long start, long end, int stream, int rec_index) {
        QueryRecordResp resp = new QueryRecordResp();
        VideoPlatform.Channel c = VideoPlatform.channels.get(id);
        if (c == null) {
            resp.result = VideoPlatform.NOT_FOUND;
            return resp;
        }
        resp.records = new ArrayList<>();
        for (DSSRecordInfo r : c.records) {
            if (VideoPlatform.matches(r, source, type, stream) && r.getStartTime() < end && r.getEndTime() > start) {
                resp.records.add(r);
            }
        }
        resp.records = resp.records.subList(Math.min(Math.max(rec_index, 0), resp.records.size()), resp.records.size());
        return resp;
    }

    /** The alarm records (type 2) of all channels of the device with this id. */
    public static QueryRecordResp QueryAlarmRecord(String id) {
        QueryRecordResp resp = new QueryRecordResp();
        VideoPlatform.Device d = VideoPlatform.devices.get(id);
        if (d == null) {
            resp.result = VideoPlatform.NOT_FOUND;
            return resp;
        }
        resp.records = new ArrayList<>();
        for (VideoPlatform.Channel c : d.channels) {
            for (DSSRecordInfo r : c.records) {
                if (r.getRecordType() == 2) {
                    resp.records.add(r);
                }
            }
        }
        return resp;
    }

    /** Days of the month of time that hold a matching record on the channel, e.g. "3,17". */
    public static QueryRecordDateResp QueryRecordDate(String id, int source, int type, long time) {
        QueryRecordDateResp resp = new QueryRecordDateResp();
        VideoPlatform.Channel c = VideoPlatform.channels.get(id);
        if (c == null) {
            resp.result = VideoPlatform.NOT_FOUND;
            return resp;
        }
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.setTimeInMillis(time * 1000);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        TreeSet<Integer> days = new TreeSet<>();
        for (DSSRecordInfo r : c.records) {
            cal.setTimeInMillis(r.getStartTime() * 1000);
            if (VideoPlatform.matches(r, source, type, 0) && cal.get(Calendar.YEAR) == year && cal.get(Calendar.MONTH) == month) {
                days.add(cal.get(Calendar.DAY_OF_MONTH));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int day : days) {
            sb.append(sb.length() == 0 ? "" : ",").append(day);
        }
        resp.dates = sb.toString();
        return resp;
    }
}
