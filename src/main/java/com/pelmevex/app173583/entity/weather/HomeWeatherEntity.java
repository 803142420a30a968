/*
 * Serializable weather holder with a city name, weather text, a picture string and an int weather
 * type. Each getter returns its public field.
 */
package com.pelmevex.app173583.entity.weather;

import java.io.Serializable;

public class HomeWeatherEntity implements Serializable {

    public String city_name;
    public String weather;
    public String weather_pic;
    public int weather_type;

    public String getCity_name() {
        return city_name;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeather_pic() {
        return weather_pic;
    }

    public int getWeather_type() {
        return weather_type;
    }
}
