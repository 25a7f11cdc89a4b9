/*
 * Constant string arrays of column names, one array per kind of record; the class holds only data
 * and no behaviour.
 */
package com.pelmera.command.util;

public class ColumnNames {
    /**
     * 结点信息
     */
    public static final String[] nodeColumns = {"UNIT_CODE", "NODE_NAME", "NODE_ALIAS",
            "PRES", "USE_FLAG", "DES", "NODE_ID", "CAIZHI",
            "GQID", "STKHS_FLAG", "FPZ", "TANK_HGT", "SFBWG", "FPQG", "GGCRJ", "FDZDD",
            "GAQGD", "GDGD", "BZ", "GLXID", "SSQYBH", "COMPANY", "DIA", "WZZT","SJYL","SJWD",
            "GZYL","GZWD","lifetime","TCSJ","JCLFS","HX_NAME","HXS"};
    /**
     * Holds the same five names in the same order as simpleNameColumns.
     */
    public static final String[] companyNameColumns = {"NAME", "UNIT_CODE", "SSQYBH", "COMPANY", "DES"};
    /**
     * 管段信息
     */
    public static final String[] lineColumns = {"UNIT_CODE", "NAME", "DIA", "FAMEN",
            "LL", "TYPE", "PARENT_ID", "COLOR", "DES", "SSQYBH", "COMPANY"};
    /**
     * 检漏点信息
     */
    public static final String[] pointColumns = {"ID", "UNIT_NAME", "LOCATION", "MONGAS", "UNIT_CODE"};
    /**
     * 阀室信息
     */
    public static final String[] valveColumns = {"UNIT_CODE", "UNIT_NAME", "UNIT_ID", "UNIT_ALIAS",
            "ZZLXID", "ZZQID", "CAPACITY", "USE_FLAG", "DES", "ZZLXMC", "ZZQBM", "ZZGK", "PFWZ",
            "SSQYBH", "COMPANY","HX_NAME","HXS"};
    /**
     * 视频信息
     */
    public static final String[] cameraColumns = {"UNIT_CODE", "NAME", "SPWZ", "IP", "PORT", "CHANNEL", "USERNAME", "PASSWORD", "TYPE", "SSQYBH", "COMPANY","BIANHAO"};

    /**
     * 登录请求摄像头信息
     */
    public static final String[] deviceLoginColumns = {"UNIT_CODE", "NAME", "IP", "PORT", "CHANNEL", "USERNAME", "PASSWORD"};

    /**
     * 通用名称数据
     */
    public static final String[] simpleNameColumns = {"NAME", "UNIT_CODE", "SSQYBH", "COMPANY","DES"};

    /**
     * No descriptive comment is given for this array; its entries are only the names listed.
     */
    public static final String[] pollutionColumns = {"SSQYBH", "COMPANY", "UNIT_CODE","DES","LOCATION","POLLUTANT"};

    /**
     * 罐信息
     */
    public static final String[] towerColumns = {"UNIT_CODE", "NAME", "GW","ZBQD","ZZ","ZX","SSQYBH","COMPANY"};

    /**
     * 车信息
     */
    public static final String[] vehicleColumns = {"UNIT_CODE","VH","ZZMC","SBMC","XHGG","LC","AZWZ","CCBH","SCCJ","GLJB","BZ","ZQD","COMPANY","SSQYBH","HX_NAME","HXS","UNIT_ID"};
}
