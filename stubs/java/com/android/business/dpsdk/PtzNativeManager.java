/*
 * Stand-in for the PTZ part of the video platform's native client: moves and camera operations
 * are sent to the in-memory platform (VideoPlatform), which keeps each channel's last command;
 * presets are listed, called, set and removed there. Directions 1-8 and 35 (cruise), camera
 * operations 0-5; preset operations 1 call, 2 set, 3 remove.
 */
package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.QueryPtzPrePointResp;
import com.android.business.entity.PtzPrePointInfo;

import java.util.ArrayList;
import java.util.Map;

public class PtzNativeManager {

    public static int operatePtzDirection(int direction, String channelId, int speed, boolean stop) {
        VideoPlatform.Channel channel = VideoPlatform.channels.get(channelId);
        if (channel == null) {
            return VideoPlatform.NOT_FOUND;
        }
        if ((direction < 1 || direction > 8) && direction != 35) {
            return VideoPlatform.BAD_PARAM;
        }
        channel.lastPtzCommand = "direction " + direction + " speed " + speed + (stop ? " stop" : "");
        return VideoPlatform.OK;
    }

    public static int operatePtzCamera(int cameraType, String channelId, int speed, boolean stop) {
        VideoPlatform.Channel channel = VideoPlatform.channels.get(channelId);
        if (channel == null) {
            return VideoPlatform.NOT_FOUND;
        }
        if (cameraType < 0 || cameraType > 5) {
            return VideoPlatform.BAD_PARAM;
        }
        channel.lastPtzCommand = "camera " + cameraType + " speed " + speed + (stop ? " stop" : "");
        return VideoPlatform.OK;
    }

    /** The last PTZ command the platform carried out on the channel, or null. */
    public static String lastPtzCommand(String channelId) {
        VideoPlatform.Channel channel = VideoPlatform.channels.get(channelId);
        return channel == null ? null : channel.lastPtzCommand;
    }

    public static QueryPtzPrePointResp queryPtzPrePoints(String channelId) {
        QueryPtzPrePointResp resp = new QueryPtzPrePointResp();
        VideoPlatform.Channel channel = VideoPlatform.channels.get(channelId);
        if (channel == null) {
            resp.result = VideoPlatform.NOT_FOUND;
            return resp;
        }
        resp.prePonits = new ArrayList<>();
        for (Map.Entry<Integer, String> e : channel.presets.entrySet()) {
            resp.prePonits.add(new PtzPrePointInfo(e.getKey(), e.getValue()));
        }
        return resp;
    }

    public static int operatePtzPrePoint(int operation, String channelId, int index, String name, String prePointXml) {
        VideoPlatform.Channel channel = VideoPlatform.channels.get(channelId);
        if (channel == null) {
            return VideoPlatform.NOT_FOUND;
        }
        switch (operation) {
            case 1:
                if (!channel.presets.containsKey(index)) {
                    return VideoPlatform.NOT_FOUND;
                }
                channel.lastPtzCommand = "preset " + index;
                return VideoPlatform.OK;
            case 2:
                if (index <= 0) {
                    return VideoPlatform.BAD_PARAM;
                }
                channel.presets.put(index, name);
                return VideoPlatform.OK;
            case 3:
                return channel.presets.remove(index) == null ? VideoPlatform.NOT_FOUND : VideoPlatform.OK;
            default:
                return VideoPlatform.BAD_PARAM;
        }
    }

    /** Asks the platform for a channel's status; 0 when the platform knows the channel. */
    public static int queryChannelStatus(String channelId, int status) {
        return VideoPlatform.channels.containsKey(channelId) ? VideoPlatform.OK : VideoPlatform.NOT_FOUND;
    }
}
