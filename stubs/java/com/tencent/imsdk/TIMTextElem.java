// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    void describe(java.util.Map<String, Object> element) {
        element.put("text", text);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
