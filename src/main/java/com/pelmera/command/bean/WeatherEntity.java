/*
 * Mirrors a nested weather answer as read-only getters. The top level holds a list of
 * HeWeather5Bean items, and each item pairs the current conditions in NowBean with a list of
 * DailyForecastBean days. There are no setters, so the values come only from outside this class.
 * Every value is a string and every level can be null, so a reader walks getHeWeather5(), picks an
 * item, then calls getNow() or getDaily_forecast() with a null check at each step.
 */
package com.pelmera.command.bean;

import java.util.List;

/**
 * 实况天气与逐日预报
 */
public class WeatherEntity {
    /**
     * A null or empty list leaves no current weather and no forecast to read, so check it before
     * taking an item.
     */
    private List<HeWeather5Bean> HeWeather5;

    public List<HeWeather5Bean> getHeWeather5() {
        return HeWeather5;
    }

    public static class HeWeather5Bean {
        private NowBean now;
        private List<DailyForecastBean> daily_forecast;

        public NowBean getNow() {
            return now;
        }

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public static class NowBean {
            private String tmp;
            private String hum;
            private String pres;
            private String pcpn;
            /**
             * Condition and wind are nested objects rather than flat strings, so reading the text
             * takes getCond().getTxt(), and either step can give null.
             */
            private CondBean cond;
            private WindBean wind;

            public String getTmp() {
                return tmp;
            }

            public String getHum() {
                return hum;
            }

            public String getPres() {
                return pres;
            }

            public String getPcpn() {
                return pcpn;
            }

            public CondBean getCond() {
                return cond;
            }

            public WindBean getWind() {
                return wind;
            }

            public static class CondBean {
                private String txt;

                public String getTxt() {
                    return txt;
                }
            }

            public static class WindBean {
                private String dir;
                private String sc;

                public String getDir() {
                    return dir;
                }

                public String getSc() {
                    return sc;
                }
            }
        }

        public static class DailyForecastBean {
            private String date;
            private TmpBean tmp;

            public String getDate() {
                return date;
            }

            public TmpBean getTmp() {
                return tmp;
            }

            /**
             * Minimum and maximum are kept as strings, so comparing them needs a numeric parse: as
             * strings, "9" sorts after "10".
             */
            public static class TmpBean {
                private String min;
                private String max;

                public String getMin() {
                    return min;
                }

                public String getMax() {
                    return max;
                }
            }
        }
    }
}
