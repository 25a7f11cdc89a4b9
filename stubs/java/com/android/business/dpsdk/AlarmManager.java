/*
 * Stand-in for the alarm-scheme part of the video platform's native client: the schemes (id,
 * name, time template, state 1 on / 0 off, scheme file XML) are kept by the in-memory platform
 * (VideoPlatform), listed, read, enabled, saved and deleted there.
 */
package com.android.business.dpsdk;

import com.android.business.dpsdk.entity.SchemeDetailResp;
import com.android.business.entity.SchemeBaseInfo;

import java.util.ArrayList;
import java.util.List;

public class AlarmManager {

    public static List<SchemeBaseInfo> getSchemeList() {
        List<SchemeBaseInfo> list = new ArrayList<>();
        for (VideoPlatform.Scheme s : VideoPlatform.schemes.values()) {
            SchemeBaseInfo info = new SchemeBaseInfo();
            info.id = s.id;
            info.name = s.name;
            info.state = s.state;
            info.timeTemplate = s.templateId;
            list.add(info);
        }
        return list;
    }

    public static SchemeDetailResp getSchemeFile(int id) {
        SchemeDetailResp resp = new SchemeDetailResp();
        VideoPlatform.Scheme s = VideoPlatform.schemes.get(id);
        if (s == null) {
            resp.result = VideoPlatform.NOT_FOUND;
            return resp;
        }
        resp.mSchemeXML = s.xml;
        resp.mDBID = s.id;
        resp.mState = s.state;
        resp.mName = s.name;
        resp.mTemplateId = s.templateId;
        return resp;
    }

    public static int setSchemeEnable(String schemeId) {
        VideoPlatform.Scheme s;
        try {
            s = VideoPlatform.schemes.get(Integer.parseInt(schemeId));
        } catch (NumberFormatException e) {
            return VideoPlatform.BAD_PARAM;
        }
        if (s == null) {
            return VideoPlatform.NOT_FOUND;
        }
        s.state = 1;
        return VideoPlatform.OK;
    }

    /** Updates the scheme with this id, or adds it when the platform does not hold it yet. */
    public static int saveScheme(int id, String name, int timeTemplate, int enable, String schemeFileXml, String assistFileXml) {
        if (id <= 0 || name == null || schemeFileXml == null) {
            return VideoPlatform.BAD_PARAM;
        }
        VideoPlatform.Scheme s = VideoPlatform.schemes.get(id);
        if (s == null) {
            s = new VideoPlatform.Scheme();
            s.id = id;
            VideoPlatform.schemes.put(id, s);
        }
        s.name = name;
        s.templateId = timeTemplate;
        s.state = enable;
        s.xml = schemeFileXml;
        return VideoPlatform.OK;
    }

    public static int delScheme(int id) {
        return VideoPlatform.schemes.remove(id) == null ? VideoPlatform.NOT_FOUND : VideoPlatform.OK;
    }
}
