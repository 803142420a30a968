/*
 * Serializable weather block: city, icon and tips strings, an int weather_type and a direct
 * string. Setters cover every field except direct, which is written through the public field.
 */
package com.pelmevex.app173583.entity.infoflowmodule;

import java.io.Serializable;

public class InfoFlowWeatherEntity implements Serializable {

    public String city;
    public String icon;
    public String tips;
    /**
     * Reads 0 when never set.
     */
    public int weather_type;
    public String direct;

    public void setCity(String city) {
        this.city = city;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setWeather_type(int weather_type) {
        this.weather_type = weather_type;
    }
}
