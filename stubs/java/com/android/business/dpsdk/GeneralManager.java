/*
 * Stand-in for the general part of the video platform's native client, answering from the
 * in-memory platform (VideoPlatform): sessions, the FTP server entry, general JSON requests
 * ({"method":..,"params":..}; the platform knows "channel.getInfo" with params {"id":channelId}),
 * the logged-in user's organisation as XML, the organisation tree as XML
 * (Organization/Department[coding,name]/Device[id,sort], Channel[id], child Departments) and
 * device details as XML (Organization/Devices/Device[attributes]/UnitNodes/channel[attributes]).
 */
package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.FtpQueryResponse;
import com.android.business.dpsdk.entity.GenJsonResp;
import com.android.business.dpsdk.entity.LoadDevicesResp;
import com.android.business.dpsdk.entity.UserOrgResp;
import com.android.business.entity.FtpServerInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GeneralManager {

    private static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    /** Opens a session with the platform and gives its handle (greater than 0). */
    public static int createSession() {
        return ++VideoPlatform.sessions;
    }

    public static FtpQueryResponse getFtpServerInfo() {
        FtpQueryResponse resp = new FtpQueryResponse();
        resp.ftpServerInfo = new FtpServerInfo();
        resp.ftpServerInfo.url = VideoPlatform.ftp[0];
        resp.ftpServerInfo.userName = VideoPlatform.ftp[1];
        resp.ftpServerInfo.password = VideoPlatform.ftp[2];
        return resp;
    }

    public static GenJsonResp generalJsonReq(String json, int timeout, int retry) {
        GenJsonResp resp = new GenJsonResp();
        try {
            JSONObject req = new JSONObject(json);
            String method = req.optString("method");
            JSONObject answer = new JSONObject();
            if (!"channel.getInfo".equals(method)) {
                answer.put("result", false).put("error", new JSONObject()
                        .put("code", VideoPlatform.UNSUPPORTED).put("message", "unknown method " + method));
            } else {
                JSONObject params = req.optJSONObject("params");
                VideoPlatform.Channel c = VideoPlatform.channels.get(params == null ? null : params.optString("id"));
                if (c == null) {
                    answer.put("result", false).put("error", new JSONObject()
                            .put("code", VideoPlatform.NOT_FOUND).put("message", "unknown channel"));
                } else {
                    answer.put("result", true).put("params", new JSONObject()
                            .put("id", c.id).put("name", c.name).put("status", c.status));
                }
            }
            resp.respJson = answer.toString();
        } catch (JSONException e) {
            resp.result = VideoPlatform.BAD_PARAM;
        }
        return resp;
    }

    public static UserOrgResp getUserOrg() {
        UserOrgResp resp = new UserOrgResp();
        VideoPlatform.Department org = VideoPlatform.departments.get(VideoPlatform.user[2]);
        resp.xml = XML_HEAD + "<UserOrg><User id=\"" + VideoPlatform.user[0] + "\" name=\"" + VideoPlatform.user[1]
                + "\"/><Org coding=\"" + org.coding + "\" name=\"" + org.name + "\"/></UserOrg>";
        return resp;
    }

    /**
     * The organisation tree from the department with this coding, depth levels deep (-1: all),
     * or null when the platform has no such department. flag is 0 for the video tree.
     */
    public static String getOrgXMLSnapShot(String coding, int flag, int depth) {
        VideoPlatform.Department department = VideoPlatform.departments.get(coding);
        if (department == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(XML_HEAD).append("<Organization>");
        appendDepartment(sb, department, depth);
        return sb.append("</Organization>").toString();
    }

    private static void appendDepartment(StringBuilder sb, VideoPlatform.Department d, int depth) {
        sb.append("<Department coding=\"").append(d.coding).append("\" name=\"").append(d.name).append("\">");
        int sort = 1;
        for (VideoPlatform.Device device : d.devices) {
            sb.append("<Device id=\"").append(device.id).append("\" sort=\"").append(sort++).append("\"/>");
        }
        for (VideoPlatform.Device device : d.devices) {
            for (VideoPlatform.Channel c : device.channels) {
                sb.append("<Channel id=\"").append(c.id).append("\"/>");
            }
        }
        if (depth != 1) {
            for (VideoPlatform.Department child : d.children) {
                appendDepartment(sb, child, depth - 1);
            }
        }
        sb.append("</Department>");
    }

    /** Details of the devices with these comma-separated ids; NOT_FOUND when one is unknown. */
    public static LoadDevicesResp getDevicesInfoXML(String devIds) {
        LoadDevicesResp resp = new LoadDevicesResp();
        StringBuilder sb = new StringBuilder(XML_HEAD);
        if (devIds.isEmpty()) {
            resp.xml = sb.toString();
            return resp;
        }
        sb.append("<Organization><Devices>");
        for (String id : devIds.split(",")) {
            VideoPlatform.Device d = VideoPlatform.devices.get(id);
            if (d == null) {
                resp.result = VideoPlatform.NOT_FOUND;
                return resp;
            }
            sb.append("<Device id=\"").append(d.id).append("\" type=\"1\" name=\"").append(d.name)
                    .append("\" ip=\"").append(d.ip).append("\" port=\"").append(d.port)
                    .append("\" status=\"1\"><UnitNodes type=\"1\" index=\"0\" channelnum=\"")
                    .append(d.channels.size()).append("\">");
            for (VideoPlatform.Channel c : d.channels) {
                sb.append("<channel id=\"").append(c.id).append("\" name=\"").append(c.name)
                        .append("\" Status=\"").append(c.status).append("\"/>");
            }
            sb.append("</UnitNodes></Device>");
        }
        resp.xml = sb.append("</Devices></Organization>").toString();
        return resp;
    }
}
