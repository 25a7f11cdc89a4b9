/*
 * Manages alarm schemes. It lists scheme summaries, fetches one scheme's detail, saves a scheme
 * from its name, time template, enable flag and two XML files, enables a scheme and deletes one.
 * Ids are int everywhere except in setSchemeEnable, which takes a String.
 */
package com.android.business.adapter.alarm;

import com.android.business.entity.AlarmSchemeDetail;
import com.android.business.entity.SchemeBaseInfo;
import com.android.business.exception.BusinessException;

import java.util.List;

public interface SchemeDataAdapterInterface {

    List<SchemeBaseInfo> getSchemeList() throws BusinessException;

    AlarmSchemeDetail getSchemeDetail(int id) throws BusinessException;

    void setSchemeEnable(String schemeId) throws BusinessException;

    int saveScheme(int id, String name, int timeTemplate, int enable, String schemeFileXml,
                   String assistFileXml) throws BusinessException;

    int delScheme(int id) throws BusinessException;
}
