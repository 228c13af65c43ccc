/*
 * Two-level tree: areaList holds the top-level entries, each with an int id, a name and a sublist
 * of second-level entries that carry only an id and a name.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * Region tree for the requirement form (appdemand/tosavedemand1): countries, each with its
 * provinces. RegionPickListener sends the picked entries' ids as country_id and province_id.
 */
public class RegionBean {

    private List<AreaListDetailRespons> areaList;

    public List<AreaListDetailRespons> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<AreaListDetailRespons> areaList) {
        this.areaList = areaList;
    }

    public static class AreaListDetailRespons {

        /**
         * An int, so an entry without an id reads as 0 rather than null.
         */
        private int id;
        private String name;
        /**
         * Null until set, so code walking the tree should check it before iterating a top-level
         * entry's children.
         */
        private List<SublistDetailRespons> sublist;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SublistDetailRespons> getSublist() {
            return sublist;
        }

        public void setSublist(List<SublistDetailRespons> sublist) {
            this.sublist = sublist;
        }

        public static class SublistDetailRespons {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
