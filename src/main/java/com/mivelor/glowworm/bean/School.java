/*
 * Data holder for one province in a nested school list: a province holds cities, and each city
 * holds schools with a name and an id. There are only getters, so every value comes from parsing
 * rather than from code here.
 */
package com.mivelor.glowworm.bean;

import java.util.List;

/**
 * assets/school.json中的省：省 → 市 → 学校
 */
public class School {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<SchoolBean> school;

        public String getName() {
            return name;
        }

        public List<SchoolBean> getSchool() {
            return school;
        }

        public static class SchoolBean {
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
