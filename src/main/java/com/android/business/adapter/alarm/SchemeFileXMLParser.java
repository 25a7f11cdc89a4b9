/*
 * Reads a scheme file in one forward pass of a pull parser and turns every Source start tag into
 * an AlarmSource, in document order. The root element's name is never checked, so a Source at any
 * depth counts. A file without a Source tag yields an empty SchemeInfoXML.
 */
package com.android.business.adapter.alarm;

import android.util.Xml;

import com.android.business.dpsdk.entity.SchemeInfoXML;
import com.android.business.entity.AlarmSchemeDetail;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 解析预案文件, 如:
 * <Scheme><Source id="1000$1$0$0" alarmType="1"/></Scheme>
 */
public class SchemeFileXMLParser {

    public SchemeInfoXML parse(InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(is, "UTF-8");
        SchemeInfoXML scheme = new SchemeInfoXML();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "Source".equals(parser.getName())) {
                AlarmSchemeDetail.AlarmSource source = new AlarmSchemeDetail.AlarmSource();
                source.sourceId = parser.getAttributeValue(null, "id");
                // alarmType must be an integer. When the attribute is absent, getAttributeValue
                // returns null and parseInt throws NumberFormatException, which propagates out of
                // parse.
                source.alarmType = Integer.parseInt(parser.getAttributeValue(null, "alarmType"));
                scheme.sources.add(source);
            }
            event = parser.next();
        }
        return scheme;
    }
}
