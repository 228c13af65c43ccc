/*
 * Holds a three-level area tree. Top-level DataDetailRespons entries hold SubListDetailResponsX
 * entries, which in turn hold SubListDetailRespons leaves; every level has area_id and area_name.
 * Only the top level implements IPickerViewData, which supplies the text a picker shows. Lower
 * levels link to their parent only through a stored parent_id int, which nothing checks against
 * the enclosing area_id.
 */
package com.melrivo.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CountryProviceCityBean {

    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons implements IPickerViewData {

        private int area_id;
        private String area_name;
        /**
         * May be null or empty for an area with no subdivisions; it is returned as stored.
         */
        private List<SubListDetailResponsX> subList;

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        @Override
        public String getPickerViewText() {
            return area_name;
        }

        public List<SubListDetailResponsX> getSubList() {
            return subList;
        }

        public void setArea_id(int area_id) {
            this.area_id = area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setSubList(List<SubListDetailResponsX> subList) {
            this.subList = subList;
        }

        public static class SubListDetailResponsX {

            private int area_id;
            private String area_name;
            /**
             * Stored as given; it is not checked against the area_id of the entry whose subList
             * contains this one.
             */
            private int parent_id;
            private List<SubListDetailRespons> subList;

            public int getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public List<SubListDetailRespons> getSubList() {
                return subList;
            }

            public void setArea_id(int area_id) {
                this.area_id = area_id;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setSubList(List<SubListDetailRespons> subList) {
                this.subList = subList;
            }

            /**
             * The leaf level has no subList, which ends the tree at three levels.
             */
            public static class SubListDetailRespons {

                private int area_id;
                private String area_name;
                private int parent_id;

                public int getArea_id() {
                    return area_id;
                }

                public String getArea_name() {
                    return area_name;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setArea_id(int area_id) {
                    this.area_id = area_id;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }
            }
        }
    }
}
