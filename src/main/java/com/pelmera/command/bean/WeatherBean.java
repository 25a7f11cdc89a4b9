/*
 * Read-only record of one weather station reading: six upper-case string fields with getters only.
 * Every reading stays a string, so any number must be parsed by the caller, and a field never
 * filled reads as null.
 */
package com.pelmera.command.bean;

/**
 * 园区气象站的实时数据(DAServer method=weather 返回数组的一项)
 */
public class WeatherBean {
    private String TEMPERATURE;
    private String HUMIDITY;
    private String WINDDIRECTION;
    private String WINDSPEED;
    private String PRESS;
    private String RAINFALL;

    public String getTEMPERATURE() {
        return TEMPERATURE;
    }

    public String getHUMIDITY() {
        return HUMIDITY;
    }

    public String getWINDDIRECTION() {
        return WINDDIRECTION;
    }

    public String getWINDSPEED() {
        return WINDSPEED;
    }

    public String getPRESS() {
        return PRESS;
    }

    public String getRAINFALL() {
        return RAINFALL;
    }
}
