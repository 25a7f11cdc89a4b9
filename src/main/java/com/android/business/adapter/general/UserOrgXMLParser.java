/*
 * Reads the user-organization reply in one pass and copies the attributes of the User and Org
 * start tags into a single PltOrgUserInfo. If a tag appears more than once, the last one wins. A
 * missing tag or attribute leaves the matching fields null.
 */
package com.android.business.adapter.general;

import android.util.Xml;

import com.android.business.entity.PltOrgUserInfo;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析用户组织, 如:
 * <UserOrg><User id="1" name="admin"/><Org coding="001001" name="生产区"/></UserOrg>
 */
public class UserOrgXMLParser {

    public PltOrgUserInfo parse(InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        PltOrgUserInfo info = new PltOrgUserInfo();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                // Any other tag, the root included, is skipped.
                if ("User".equals(parser.getName())) {
                    info.userId = parser.getAttributeValue(null, "id");
                    info.userName = parser.getAttributeValue(null, "name");
                } else if ("Org".equals(parser.getName())) {
                    info.orgCode = parser.getAttributeValue(null, "coding");
                    info.orgName = parser.getAttributeValue(null, "name");
                }
            }
            event = parser.next();
        }
        return info;
    }
}
