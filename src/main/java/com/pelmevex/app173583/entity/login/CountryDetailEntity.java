/*
 * Serializable pair of a country name and its mobile_prefix string, both read through getters.
 */
package com.pelmevex.app173583.entity.login;

import java.io.Serializable;

public class CountryDetailEntity implements Serializable {

    public String country;
    public String mobile_prefix;

    public String getCountry() {
        return country;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }
}
