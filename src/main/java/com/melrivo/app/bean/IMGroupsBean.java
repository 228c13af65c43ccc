/*
 * Pairs groupId with ImGroupId, both Strings. The setter writes the capitalised field without
 * this, because its parameter name differs in case.
 */
package com.melrivo.app.bean;

public class IMGroupsBean {
    private String groupId;
    private String ImGroupId;

    public String getGroupId() {
        return groupId;
    }

    public String getImGroupId() {
        return ImGroupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImGroupId(String imGroupId) {
        ImGroupId = imGroupId;
    }


}
