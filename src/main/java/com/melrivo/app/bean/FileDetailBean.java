/*
 * Wraps a list of file records that mix text fields from the data source with two numeric fields.
 * The list reference is stored as given and is null until setData is called. Each record keeps its
 * size twice, once as the file_size String and once as the size long, and the two are set
 * independently. The progress int defaults to 0 and is changed only through its setter.
 */
package com.melrivo.app.bean;

import java.util.List;

public class FileDetailBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {

        private String create_date;
        private String file_name;
        /**
         * Text form of the size; setting it does not touch the numeric size field below, so the
         * two can disagree.
         */
        private String file_size;
        private String file_type;
        private String file_url;
        private String fileid;
        /**
         * A primitive int, so it reads 0 until set; a reader cannot tell an unset progress from a
         * progress of zero.
         */
        private int progress;
        /**
         * A primitive long that defaults to 0; it is not parsed from file_size or derived from it.
         */
        private long size;
        private String user_nick_name;

        public String getCreate_date() {
            return create_date;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getFile_type() {
            return file_type;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFileid() {
            return fileid;
        }

        public int getProgress() {
            return progress;
        }

        public long getSize() {
            return size;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
