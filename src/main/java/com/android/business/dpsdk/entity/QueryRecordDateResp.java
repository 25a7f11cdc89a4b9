/*
 * Carries the result and the days string. Splitting "3,17" on commas gives days 3 and 17.
 */
package com.android.business.dpsdk.entity;

/** 查询录像日期的应答: dates 为当月有录像的日期, 以逗号分隔, 如 "3,17" */
public class QueryRecordDateResp {

    public int result;
    public String dates;
}
