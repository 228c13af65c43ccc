/*
 * Pairs a name with a list of city strings and exposes the name as the text a picker row shows.
 */
package com.melrivo.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {
    public JsonBean() {
    }

    public JsonBean(String name, List<String> citys) {
        this.name = name;
        this.citys = citys;
    }

    private String name;
    private List<String> citys;

    public List<String> getCitys() {
        return citys;
    }

    public void setCitys(List<String> citys) {
        this.citys = citys;
    }

    /**
     * Returns name as it is, so a null name gives null, and citys plays no part in this text.
     */
    @Override
    public String getPickerViewText() {
        //这里还可以判断文字超长截断再提供显示
        return this.name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
