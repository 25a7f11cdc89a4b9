/*
 * Read-only mirror of a five-day forecast answer. data wraps a list of ForecastBean days, and desc
 * sits beside it at the top level. Each day keeps date, high, low, fengxiang, fengli and type as
 * strings, exactly as filled.
 */
package com.pelmera.command.bean;

import java.util.List;

/**
 * 五日天气预报(weather_mini?citykey= 的返回)
 */
public class WeatherTrendEntity {
    private DataBean data;
    /**
     * desc is read separately from data, so it can still be checked when data or its forecast list
     * is null.
     */
    private String desc;

    public DataBean getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public static class DataBean {
        private List<ForecastBean> forecast;

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        public static class ForecastBean {
            private String date;
            private String high;
            private String low;
            private String fengxiang;
            private String fengli;
            private String type;

            public String getDate() {
                return date;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getFengxiang() {
                return fengxiang;
            }

            public String getFengli() {
                return fengli;
            }

            public String getType() {
                return type;
            }
        }
    }
}
