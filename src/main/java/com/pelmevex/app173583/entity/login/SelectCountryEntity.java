/*
 * The outer class has no members; its nested type groups CountryDetailEntity rows under one
 * letter.
 */
package com.pelmevex.app173583.entity.login;

import java.io.Serializable;
import java.util.List;

public class SelectCountryEntity implements Serializable {

    /** The countries whose names start with one letter. */
    public static class CountryDataEntity implements Serializable {
        /**
         * Has no getter, unlike list.
         */
        public String letter;
        /**
         * Null until assigned; getList returns this same reference.
         */
        public List<CountryDetailEntity> list;

        public List<CountryDetailEntity> getList() {
            return list;
        }
    }
}
