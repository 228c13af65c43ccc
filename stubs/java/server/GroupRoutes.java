// Part of the replacement server (see ReplacementServer): the IM groups' routes (appgroup/*).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.LocalImServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * IM groups: the seed's {@code groups}, each with its IM group id, an optional {@code project_id}/{@code module_id},
 * its {@code owner}, its {@code members} ({@code user_id}, {@code if_upd} 1 = may change the group, {@code if_top}
 * 1 = pinned by that member, {@code read} = how many of the messages the member has read) and the
 * {@code messages} that the IM server hands over (see ImLink). Users of type 2 may create groups; the owner
 * cannot be removed.
 */
final class GroupRoutes {

    private static final String[] LAST_MESSAGE = {"", "", "[图片]", "[语音]", "[文件]", "[视频]"};

    private GroupRoutes() {
    }

    static void register(ReplacementServer server) {
        LocalImServer.getInstance().link(new ImLink(server));
        server.route("appgroup/grouplist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return groupList(server, data);
            }
        });
        server.route("appgroup/messagelist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONArray messages = group(server, data).getJSONArray("messages");
                JSONArray rows = new JSONArray();
                // newest first, a page at a time
                List<Object> newest = new ArrayList<>(messages);
                Collections.reverse(newest);
                for (Object message : ReplacementServer.page(newest, data)) {
                    JSONObject row = server.withUrls((JSONObject) message, "file_url", "thumb_url");
                    JSONObject sender = server.userById(row.getIntValue("user_id"));
                    row.put("user_id", row.getString("user_id"));
                    row.put("user_nick_name", sender.getString("user_nick_name"));
                    row.put("head_img", server.withUrls(sender, "head_img").getString("head_img"));
                    rows.add(row);
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appgroup/groupdetail", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                JSONObject self = memberOf(server, group, data);
                JSONObject info = new JSONObject(true);
                info.put("group_id", group.getString("group_id"));
                info.put("group_img", server.withUrls(group, "group_img").getString("group_img"));
                info.put("group_name", group.getString("group_name"));
                info.put("if_top", self.getIntValue("if_top"));
                info.put("if_upd_group", self.getIntValue("if_upd"));
                info.put("userNum", group.getJSONArray("members").size());
                JSONArray users = new JSONArray();
                for (Object item : group.getJSONArray("members")) {
                    JSONObject user = server.userById(((JSONObject) item).getIntValue("user_id"));
                    JSONObject row = new JSONObject(true);
                    row.put("g_u_id", group.getString("group_id") + "_" + user.getString("user_id"));
                    row.put("pk_user", user.getString("user_id"));
                    row.put("user_nick_name", user.getString("user_nick_name"));
                    row.put("head_img", server.withUrls(user, "head_img").getString("head_img"));
                    users.add(row);
                }
                JSONObject detail = new JSONObject(true);
                detail.put("groupInfo", info);
                detail.put("userInfos", users);
                return detail;
            }
        });
        server.route("appgroup/updgroupinfo", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                JSONObject self = memberOf(server, group, data);
                if (data.containsKey("if_top")) {
                    self.put("if_top", data.getIntValue("if_top"));
                    return "设置成功";
                }
                mayChange(self);
                if (data.getString("group_name") == null || data.getString("group_name").trim().isEmpty()) {
                    throw new ReplacementServer.Failure(0, "群名称不能为空", null);
                }
                group.put("group_name", data.getString("group_name").trim());
                return "修改成功";
            }
        });
        server.route("appgroup/updgroupimg", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                mayChange(memberOf(server, group, data));
                group.put("group_img", keepPhoto(server, data, group.getString("group_id")));
                return "修改成功";
            }
        });
        server.route("appgroup/savegroup", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return createGroup(server, data);
            }
        });
        server.route("appgroup/toaddgroupuser", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                JSONArray rows = new JSONArray();
                for (Object item : server.seed.getJSONArray("users")) {
                    JSONObject user = (JSONObject) item;
                    rows.add(personRow(server, user, member(group, user.getIntValue("user_id")) == null));
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appgroup/groupuserlist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                JSONArray rows = new JSONArray();
                for (Object item : group.getJSONArray("members")) {
                    int userId = ((JSONObject) item).getIntValue("user_id");
                    rows.add(personRow(server, server.userById(userId), userId != group.getIntValue("owner")));
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appgroup/savegroupuser", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                mayChange(memberOf(server, group, data));
                for (JSONObject user : groupUsers(server, data)) {
                    if (member(group, user.getIntValue("user_id")) == null) {
                        group.getJSONArray("members").add(newMember(user.getIntValue("user_id"), 0,
                                group.getJSONArray("messages").size()));
                    }
                }
                return "添加成功";
            }
        });
        server.route("appgroup/delgroupuser", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject group = group(server, data);
                mayChange(memberOf(server, group, data));
                List<JSONObject> users = groupUsers(server, data);
                for (JSONObject user : users) {
                    if (user.getIntValue("user_id") == group.getIntValue("owner")) {
                        throw new ReplacementServer.Failure(0, "不能移除群主", null);
                    }
                }
                for (JSONObject user : users) {
                    group.getJSONArray("members").remove(member(group, user.getIntValue("user_id")));
                }
                return "移除成功";
            }
        });
    }

    /** The groups of the user in the module's, else the project's, else every scope: pinned first, then the latest. */
    private static Object groupList(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        JSONObject user = server.user(data);
        String scopeKey = data.getString("module_id") != null ? "module_id" : data.getString("project_id") != null ? "project_id" : null;
        String mayCreate = user.getIntValue("user_type") == 2 ? "1" : "0";
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : server.seed.getJSONArray("groups")) {
            JSONObject group = (JSONObject) item;
            JSONObject self = member(group, user.getIntValue("user_id"));
            if (self == null || scopeKey != null && !data.getString(scopeKey).equals(group.getString(scopeKey))) {
                continue;
            }
            JSONArray messages = group.getJSONArray("messages");
            JSONObject last = messages.isEmpty() ? null : messages.getJSONObject(messages.size() - 1);
            int unread = 0;
            for (int i = self.getIntValue("read"); i < messages.size(); i++) {
                unread += messages.getJSONObject(i).getIntValue("user_id") == user.getIntValue("user_id") ? 0 : 1;
            }
            JSONObject row = new JSONObject(true);
            row.put("groupId", group.getString("im_group_id"));
            row.put("group_id", group.getString("group_id"));
            row.put("group_img", server.withUrls(group, "group_img").getString("group_img"));
            row.put("group_name", group.getString("group_name"));
            row.put("if_add_group", mayCreate);
            row.put("lately_message", last == null ? "" : last.getIntValue("message_type") == 1
                    ? last.getString("message_content") : LAST_MESSAGE[last.getIntValue("message_type")]);
            row.put("lately_time", last == null ? "" : last.getString("create_date"));
            row.put("no_read_number", unread);
            row.put("if_top", self.getIntValue("if_top"));
            rows.add(row);
        }
        rows.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return a.getIntValue("if_top") != b.getIntValue("if_top") ? b.getIntValue("if_top") - a.getIntValue("if_top")
                        : b.getString("lately_time").compareTo(a.getString("lately_time"));
            }
        });
        JSONObject answer = ReplacementServer.wrap(ReplacementServer.page(rows, data));
        answer.put("if_add_group", Integer.valueOf(mayCreate));
        return answer;
    }

    /** A new group of the creator (a user of type 2), in the project or module that the request names. */
    private static Object createGroup(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        JSONObject user = server.user(data);
        if (user.getIntValue("user_type") != 2) {
            throw new ReplacementServer.Failure(0, "没有创建群组的权限", null);
        }
        String name = data.getString("group_name");
        if (name == null || name.trim().isEmpty()) {
            throw new ReplacementServer.Failure(0, "群名称不能为空", null);
        }
        JSONArray groups = server.seed.getJSONArray("groups");
        int id = ReplacementServer.nextId(groups, "group_id");
        JSONObject group = new JSONObject(true);
        group.put("group_id", String.valueOf(id));
        group.put("im_group_id", "@TGS#melrivo_g" + id);
        group.put("group_name", name.trim());
        group.put("group_img", keepPhoto(server, data, String.valueOf(id)));
        group.put("project_id", data.getString("project_id"));
        group.put("module_id", data.getString("module_id"));
        group.put("owner", user.getIntValue("user_id"));
        JSONArray members = new JSONArray();
        members.add(newMember(user.getIntValue("user_id"), 1, 0));
        group.put("members", members);
        group.put("messages", new JSONArray());
        groups.add(group);
        JSONObject answer = new JSONObject(true);
        answer.put("groupId", group.getString("group_id"));
        answer.put("ImGroupId", group.getString("im_group_id"));
        return answer;
    }

    /** Keeps the uploaded photo (the multipart part group_img) in the seed's uploads, served at the path returned. */
    private static String keepPhoto(ReplacementServer server, JSONObject data, String groupId) throws ReplacementServer.Failure {
        JSONObject image = data.getJSONObject("group_img");
        if (image == null || image.getString("base64").isEmpty()) {
            throw new ReplacementServer.Failure(0, "请选择群头像", null);
        }
        JSONObject uploads = server.seed.getJSONObject("uploads");
        String path = "upload/group_" + groupId + "_" + (uploads.size() + 1) + ".png";
        uploads.put(path, image);
        return path;
    }

    private static JSONObject newMember(int userId, int mayChange, int read) {
        JSONObject member = new JSONObject(true);
        member.put("user_id", userId);
        member.put("if_upd", mayChange);
        member.put("if_top", 0);
        member.put("read", read);
        return member;
    }

    /** A row of the member pickers; if_del 0 locks it. */
    private static JSONObject personRow(ReplacementServer server, JSONObject user, boolean free) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", user.getString("user_id"));
        row.put("user_nick_name", user.getString("user_nick_name"));
        row.put("head_img", server.withUrls(user, "head_img").getString("head_img"));
        row.put("if_del", free ? 1 : 0);
        return row;
    }

    /** The seed group that the request's {@code group_id} names. */
    private static JSONObject group(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        for (Object item : server.seed.getJSONArray("groups")) {
            if (((JSONObject) item).getString("group_id").equals(data.getString("group_id"))) {
                return (JSONObject) item;
            }
        }
        throw new ReplacementServer.Failure(0, "群组不存在", null);
    }

    static JSONObject member(JSONObject group, int userId) {
        for (Object item : group.getJSONArray("members")) {
            if (((JSONObject) item).getIntValue("user_id") == userId) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The requesting user's member row; a user outside the group is refused. */
    private static JSONObject memberOf(ReplacementServer server, JSONObject group, JSONObject data) throws ReplacementServer.Failure {
        JSONObject member = member(group, server.user(data).getIntValue("user_id"));
        if (member == null) {
            throw new ReplacementServer.Failure(0, "您不在该群中", null);
        }
        return member;
    }

    private static void mayChange(JSONObject member) throws ReplacementServer.Failure {
        if (member.getIntValue("if_upd") != 1) {
            throw new ReplacementServer.Failure(0, "没有修改群组的权限", null);
        }
    }

    /** The users of {@code group_users} ("1, 2"); an unknown id is refused. */
    private static List<JSONObject> groupUsers(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        List<JSONObject> users = new ArrayList<>();
        for (String id : String.valueOf(data.getString("group_users")).split(",")) {
            JSONObject user = id.trim().matches("\\d+") ? server.userById(Integer.parseInt(id.trim())) : null;
            if (user == null) {
                throw new ReplacementServer.Failure(0, "没有该用户: " + id.trim(), null);
            }
            users.add(user);
        }
        return users;
    }
}
