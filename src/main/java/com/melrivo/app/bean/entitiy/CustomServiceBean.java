package com.melrivo.app.bean.entitiy;

import java.util.List;

/**
 * One page of customer-service questions with their answers. data is null when the response carries none.
 */
public class CustomServiceBean {

    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public static class DataDetailRespons {

        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
