/*
 * Wraps a response whose data field is a list of HomeSearchBean.ListDetailRespons items; the list
 * is null until setData is called.
 */
package com.melrivo.app.bean.entitiy;

import com.melrivo.app.bean.HomeSearchBean;

import java.util.List;

public class NewsCollectBean {
    /**
     * data : []
     */

    private List<HomeSearchBean.ListDetailRespons> data;

    public List<HomeSearchBean.ListDetailRespons> getData() {
        return data;
    }

    public void setData(List<HomeSearchBean.ListDetailRespons> data) {
        this.data = data;
    }
}
