// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

public enum TIMImageType {
    Original, Thumb, Large
}
