/*
 * Built in two steps. SchemeInfoXML.covSchemeXMLBeanToDetail fills sources, while the number,
 * state, name and template stay at 0 and null until they are set separately.
 */
package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警预案详情: 预案文件中的报警源及平台记录的编号, 状态, 名称, 时间模板。
 */
public class AlarmSchemeDetail {

    /** 报警源: 通道编号和报警类型 */
    public static class AlarmSource {
        public String sourceId;
        public int alarmType;
    }

    public int schemeDBId;
    public int enumState;
    public String schemeName;
    public int timeTemplate;
    public List<AlarmSource> sources = new ArrayList<>();
    private String schemeXmlData;

    public void setSchemeXmlData(String schemeXmlData) {
        this.schemeXmlData = schemeXmlData;
    }
}
