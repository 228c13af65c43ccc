package com.melrivo.app.bean;

import java.util.List;

/**
 * The customer-service adverts: data holds one entry per ad line. data is null when the response carries none.
 */
public class AdvertyBean {

    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public static class DataDetailRespons {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
