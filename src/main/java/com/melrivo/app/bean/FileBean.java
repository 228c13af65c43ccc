/*
 * Wraps a list of directory records, each an id and name pair held as Strings. The list is stored
 * by reference and stays null until setData runs, so callers must check it before iterating.
 */
package com.melrivo.app.bean;

import java.util.List;

public class FileBean {


    private List<DataDetailRespons> data;
    public List<DataDetailRespons> getData() {
        return data;
    }
    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }
    public static class DataDetailRespons {
        private String directory_id;
        private String directory_name;

        public String getDirectory_id() {
            return directory_id;
        }

        public String getDirectory_name() {
            return directory_name;
        }

        public void setDirectory_id(String directory_id) {
            this.directory_id = directory_id;
        }

        public void setDirectory_name(String directory_name) {
            this.directory_name = directory_name;
        }

    }
}
