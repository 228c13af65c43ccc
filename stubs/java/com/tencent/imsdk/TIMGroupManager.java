// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;

import java.util.ArrayList;
import java.util.List;

/** Group operations of the logged-in user. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        final String type;
        final String name;
        String groupId;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
    }

    public static class DeleteMemberParam {
        final String groupId;
        final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = new ArrayList<>(members);
        }
    }

    private static String user() throws LocalImServer.Failure {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            throw new LocalImServer.Failure(LocalImServer.ERR_NOT_LOGGED_IN, "not logged in");
        }
        return user;
    }

    /** Creates a group owned by the logged-in user; cb gets the group id. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> cb) {
        try {
            LocalImServer.succeed(cb, LocalImServer.getInstance().createGroup(param.groupId, param.type, param.name, user()));
        } catch (LocalImServer.Failure f) {
            LocalImServer.fail(cb, f);
        }
    }

    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        try {
            LocalImServer.succeed(cb, LocalImServer.getInstance().deleteMembers(param.groupId, user(), param.members));
        } catch (LocalImServer.Failure f) {
            LocalImServer.fail(cb, f);
        }
    }

    public void inviteGroupMember(String groupId, List<String> members, TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        try {
            LocalImServer.succeed(cb, LocalImServer.getInstance().inviteMembers(groupId, user(), members));
        } catch (LocalImServer.Failure f) {
            LocalImServer.fail(cb, f);
        }
    }

    /** The groups the logged-in user is a member of. */
    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        try {
            LocalImServer.succeed(cb, LocalImServer.getInstance().groupsOf(user()));
        } catch (LocalImServer.Failure f) {
            LocalImServer.fail(cb, f);
        }
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        try {
            LocalImServer.succeed(cb, LocalImServer.getInstance().members(groupId, user()));
        } catch (LocalImServer.Failure f) {
            LocalImServer.fail(cb, f);
        }
    }
}
