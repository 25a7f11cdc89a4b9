/*
 * Holds the AlarmSources that SchemeFileXMLParser reads and turns them into an AlarmSchemeDetail.
 */
package com.android.business.dpsdk.entity;

import com.android.business.entity.AlarmSchemeDetail;

import java.util.ArrayList;
import java.util.List;

/** 预案文件解析结果 */
public class SchemeInfoXML {

    public List<AlarmSchemeDetail.AlarmSource> sources = new ArrayList<>();

    /**
     * Copies the source references into a new detail's list. The number, state, name and template
     * keep their defaults of 0 and null for the caller to set.
     */
    public AlarmSchemeDetail covSchemeXMLBeanToDetail() {
        AlarmSchemeDetail detail = new AlarmSchemeDetail();
        detail.sources.addAll(sources);
        return detail;
    }
}
