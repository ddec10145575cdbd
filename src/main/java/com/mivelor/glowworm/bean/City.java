/*
 * Holds one province from the city data as a three-level tree: a province lists its cities, and
 * each city lists its counties with names and ids. The fields have no setters or constructors, so
 * they can only be filled reflectively by field name, and renaming one breaks that mapping. Any
 * level can be null when its key is absent.
 */
package com.mivelor.glowworm.bean;

import java.util.List;

/**
 * assets/city.json中的省：省 → 市 → 县
 */
public class City {
    private String name;
    /**
     * The field name city must match the data's key even though it holds a list.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private String id;
        /**
         * Counties sit under each city; this list is null if the city has none listed.
         */
        private List<CountyBean> county;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<CountyBean> getCounty() {
            return county;
        }

        public static class CountyBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
