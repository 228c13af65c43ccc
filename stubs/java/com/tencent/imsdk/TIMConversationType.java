// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
