/*
 * Wraps a list of DataDetailRespons module entries with five String fields each, stored and
 * returned unchanged.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ProjectModulBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {
        /**
         * dic_module_state and module_states are both Strings, set independently. Nothing here
         * keeps them in step or parses module_states.
         */
        private String dic_module_state;
        private String module_description;
        /**
         * module_id is a String here, unlike the int id fields in some other Project beans, so
         * comparisons must use equals, not ==.
         */
        private String module_id;
        private String module_name;
        private String module_states;

        public String getDic_module_state() {
            return dic_module_state;
        }

        public String getModule_description() {
            return module_description;
        }

        public String getModule_id() {
            return module_id;
        }

        public String getModule_name() {
            return module_name;
        }

        public String getModule_states() {
            return module_states;
        }

        public void setDic_module_state(String dic_module_state) {
            this.dic_module_state = dic_module_state;
        }

        public void setModule_description(String module_description) {
            this.module_description = module_description;
        }

        public void setModule_id(String module_id) {
            this.module_id = module_id;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }

        public void setModule_states(String module_states) {
            this.module_states = module_states;
        }
    }
}
