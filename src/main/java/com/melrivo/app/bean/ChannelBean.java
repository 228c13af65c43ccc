/*
 * Holds a list of channels, each a name string and an int dataId, read and written through plain
 * accessors.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ChannelBean {


    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {

        private String channel_name;
        /**
         * Defaults to 0 when never set.
         */
        private int dataId;

        public String getChannel_name() {
            return channel_name;
        }

        public int getDataId() {
            return dataId;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }
    }
}
