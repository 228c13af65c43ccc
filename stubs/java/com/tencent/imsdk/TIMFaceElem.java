// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

public class TIMFaceElem extends TIMElem {
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Face;
    }
}
