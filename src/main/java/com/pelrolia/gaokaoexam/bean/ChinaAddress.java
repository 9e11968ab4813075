/*
 * A province read from assets/china_address.json, with its cities and each city's areas. Field
 * names are the JSON keys: province/provinceid, city/cityid/areas, area/areaid.
 */
package com.pelrolia.gaokaoexam.bean;

import java.util.List;

/**
 * Every field is private with only a getter and the implicit no-argument constructor, so instances
 * are filled by field name from the JSON; renaming any field breaks its match with the key.
 */
public class ChinaAddress {

    private String province;
    private String provinceid;
    /**
     * A list of CityInfo despite the singular name, because it mirrors the province's city key; it
     * is null when the key is absent.
     */
    private List<CityInfo> city;

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public List<CityInfo> getCity() {
        return city;
    }

    public static class CityInfo {

        private String city;
        private String cityid;
        /**
         * Each city's districts come under the key areas, while each district's own name sits
         * under area.
         */
        private List<RegionInfo> areas;

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public List<RegionInfo> getAreas() {
            return areas;
        }
    }

    public static class RegionInfo {

        private String area;
        /**
         * Ids are kept as strings, so any lookup or comparison by id must be done as text, not as
         * numbers.
         */
        private String areaid;

        public String getArea() {
            return area;
        }

        public String getAreaid() {
            return areaid;
        }
    }
}
