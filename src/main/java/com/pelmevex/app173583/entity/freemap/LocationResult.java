/*
 * Serializable result holding a list of places, each with a name, an address and a lonlat string;
 * the getters return fields unchanged.
 */
package com.pelmevex.app173583.entity.freemap;

import java.io.Serializable;
import java.util.List;

public class LocationResult implements Serializable {

    public List<PoisDTO> pois;

    /**
     * Returns the stored list itself, which stays null if it was never assigned.
     */
    public List<PoisDTO> getPois() {
        return pois;
    }

    public static class PoisDTO implements Serializable {

        public String name;
        public String address;
        public String lonlat;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLonlat() {
            return lonlat;
        }
    }
}
