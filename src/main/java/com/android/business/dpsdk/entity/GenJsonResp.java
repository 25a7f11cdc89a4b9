/*
 * Pairs a result value with the reply's JSON text.
 */
package com.android.business.dpsdk.entity;

/** 通用 JSON 请求的应答: respJson 为平台返回的 JSON 文本 */
public class GenJsonResp {

    public int result;
    public String respJson;
}
