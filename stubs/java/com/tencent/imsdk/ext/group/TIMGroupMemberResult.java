// Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.group), backed by LocalImServer.
package com.tencent.imsdk.ext.group;

/** Result per user: 0 failed, 1 done, 2 already a member. */
public class TIMGroupMemberResult {
    private final String user;
    private final long result;

    public TIMGroupMemberResult(String user, long result) {
        this.user = user;
        this.result = result;
    }

    public String getUser() {
        return user;
    }

    public long getResult() {
        return result;
    }
}
