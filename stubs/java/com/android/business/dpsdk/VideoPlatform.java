/*
 * Stand-in for the video platform behind the native client (PtzNativeManager, GeneralManager,
 * AlarmManager, RecordNativeManager): a small platform held in memory, which those managers read
 * and change. An organisation of departments with devices; each device has video channels named
 * "deviceId$1$0$channelNo"; PTZ presets per channel; alarm schemes; an FTP server entry; records
 * per channel (times in seconds). Result codes: 0 success, NOT_FOUND for an unknown id,
 * BAD_PARAM for a bad value, UNSUPPORTED for a request the platform does not know.
 */
package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.QueryRecordResp.DSSRecordInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class VideoPlatform {

    static final int OK = 0;
    static final int NOT_FOUND = 1001;
    static final int BAD_PARAM = 1002;
    static final int UNSUPPORTED = 1003;

    static class Channel {
        String id;
        String name;
        String status;
        // 预置点: 序号 -> 名称
        TreeMap<Integer, String> presets = new TreeMap<>();
        String lastPtzCommand;
        List<DSSRecordInfo> records = new ArrayList<>();

        Channel(String id, String name, String status) {
            this.id = id;
            this.name = name;
            this.status = status;
        }
    }

    static class Device {
        String id;
        String name;
        String ip;
        int port;
        List<Channel> channels = new ArrayList<>();

        Device(String id, String name, String ip, int port) {
            this.id = id;
            this.name = name;
            this.ip = ip;
            this.port = port;
        }
    }

    static class Department {
        String coding;
        String name;
        List<Device> devices = new ArrayList<>();
        List<Department> children = new ArrayList<>();

        Department(String coding, String name) {
            this.coding = coding;
            this.name = name;
        }
    }

    static class Scheme {
        int id;
        String name;
        int templateId;
        int state;
        String xml;
    }

    static final Map<String, Department> departments = new LinkedHashMap<>();
    static final Map<String, Device> devices = new LinkedHashMap<>();
    static final Map<String, Channel> channels = new LinkedHashMap<>();
    static final Map<Integer, Scheme> schemes = new TreeMap<>();
    static final String[] ftp = {"ftp://127.0.0.1:2121/snapshot", "ftpuser", "ftp123"};
    static final String[] user = {"1", "admin", "001"};
    static int sessions;

    // 2024-05-03 00:00 (GMT+8) 的秒数, 录像时间以它为基准
    static final long DAY = 1714665600L;
    static final long HOUR = 3600L;

    static {
        Department park = department("001", "园区", null);
        Department production = department("001001", "生产区", park);
        Department office = department("001002", "办公区", park);
        device(park, "1000", "园区大门", 37777, "大门全景", "大门球机");
        device(production, "1001", "储罐区", 37778, "储罐区高点");
        device(production, "1002", "装置区", 37779, "装置区全景");
        device(office, "1003", "办公楼", 37780, "办公楼大厅");
        channels.get("1002$1$0$0").status = "0";

        channels.get("1000$1$0$1").presets.put(1, "大门");
        channels.get("1000$1$0$1").presets.put(2, "停车场");
        channels.get("1001$1$0$0").presets.put(1, "储罐");

        scheme(1, "夜间防区", 1, 1, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Scheme>"
                + "<Source id=\"1000$1$0$0\" alarmType=\"1\"/><Source id=\"1001$1$0$0\" alarmType=\"3\"/>"
                + "</Scheme>");
        scheme(2, "节假日", 2, 0, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Scheme>"
                + "<Source id=\"1003$1$0$0\" alarmType=\"1\"/></Scheme>");

        // 录像 (未按时间排序): 通道, 开始, 结束, 来源(2 设备 3 平台), 类型, 码流
        record("1000$1$0$0", DAY + 10 * HOUR, DAY + 11 * HOUR, 3, 6, 1);
        record("1000$1$0$0", DAY + 8 * HOUR, DAY + 9 * HOUR, 3, 6, 1);
        record("1000$1$0$0", DAY + 9 * HOUR + 1800, DAY + 9 * HOUR + 2400, 2, 2, 2);
        record("1000$1$0$0", DAY + 14 * 24 * HOUR + 8 * HOUR, DAY + 14 * 24 * HOUR + 9 * HOUR, 3, 1, 1);
        record("1000$1$0$1", DAY + 9 * HOUR + 1860, DAY + 9 * HOUR + 2460, 2, 2, 1);
        record("1001$1$0$0", DAY + 2 * 24 * HOUR, DAY + 2 * 24 * HOUR + HOUR, 3, 3, 1);
    }

    private static Department department(String coding, String name, Department parent) {
        Department d = new Department(coding, name);
        departments.put(coding, d);
        if (parent != null) {
            parent.children.add(d);
        }
        return d;
    }

    private static void device(Department department, String id, String name, int port, String... channelNames) {
        Device d = new Device(id, name, "127.0.0.1", port);
        for (int i = 0; i < channelNames.length; i++) {
            Channel c = new Channel(id + "$1$0$" + i, channelNames[i], "1");
            d.channels.add(c);
            channels.put(c.id, c);
        }
        devices.put(id, d);
        department.devices.add(d);
    }

    private static void scheme(int id, String name, int templateId, int state, String xml) {
        Scheme s = new Scheme();
        s.id = id;
        s.name = name;
        s.templateId = templateId;
        s.state = state;
        s.xml = xml;
        schemes.put(id, s);
    }

    private static void record(String channelId, long start, long end, int source, int type, int stream) {
        Channel c = channels.get(channelId);
        String[] parts = channelId.split("\\$");
        int no = c.records.size() + 1;
        c.records.add(new DSSRecordInfo(parts[0], Integer.parseInt(parts[3]), start, end,
                channelId + "_" + start + ".dav", (end - start) * 4096, source, type, stream,
                1, no, channelId + "#" + no));
    }

    /** 录像是否符合条件: 来源 1, 类型 0, 码流 0 表示全部 */
    static boolean matches(DSSRecordInfo r, int source, int type, int stream) {
        return (source == 1 || r.getSource() == source)
                && (type == 0 || r.getRecordType() == type)
                && (stream == 0 || r.getStreamType() == stream);
    }
}
