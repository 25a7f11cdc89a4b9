/*
 * Pairs the platform result code with the preset points; each point is an index and a name.
 */
package com.android.business.dpsdk.entity;

import com.android.business.entity.PtzPrePointInfo;

import java.util.List;

/** 查询预置点的应答: result 为平台错误码, 0 成功 */
public class QueryPtzPrePointResp {

    public int result;
    public List<PtzPrePointInfo> prePonits;
}
