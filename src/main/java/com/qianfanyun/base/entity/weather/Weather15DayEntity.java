/*
 * Holds forecast entries as DataEntity, each a date, weather and temperature string read through
 * getters.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

/**
 * 15-day weather forecast.
 */
public class Weather15DayEntity implements Serializable {
    public static class DataEntity implements Serializable {
        public String date;
        public String weather;
        /**
         * temperature is text, so it is shown as given rather than converted.
         */
        public String temperature;

        public String getDate() {
            return date;
        }

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
