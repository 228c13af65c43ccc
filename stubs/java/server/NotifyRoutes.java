// Part of the replacement server (see ReplacementServer): the notifications area's routes.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Notices: the seed's {@code notices} holds one row {@code {messageId, receiver, type, title, content, send_time, state}}
 * a notice, {@code receiver} the user it is for, {@code type} 1 system, 2 project, 3 other, {@code state} 1 once read.
 */
final class NotifyRoutes {

    private NotifyRoutes() {
    }

    static void register(ReplacementServer server) {
        // One page of the receiver's notices of one type, newest first.
        server.route("appmessage/list", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int receiver = receiver(server, data, "receiver");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject notice : notices(server)) {
                    if (notice.getIntValue("receiver") == receiver && notice.getIntValue("type") == data.getIntValue("type")) {
                        rows.add(notice);
                    }
                }
                rows.sort(new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return b.getString("send_time").compareTo(a.getString("send_time"));
                    }
                });
                JSONArray page = new JSONArray();
                for (JSONObject notice : ReplacementServer.page(rows, data)) {
                    page.add(NotifyRoutes.answer(notice, "messageId", "title", "content", "send_time", "state"));
                }
                return ReplacementServer.wrap(page);
            }
        });
        server.route("appmessage/batchMsgState", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = receiver(server, data, "user_id");
                for (JSONObject notice : notices(server)) {
                    if (notice.getIntValue("receiver") == userId && notice.getIntValue("type") == data.getIntValue("type")) {
                        notice.put("state", 1);
                    }
                }
                return "已全部标为已读";
            }
        });
        server.route("appmessage/msgDetails", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject notice = notice(server, data.getString("messageId"));
                if (notice.getIntValue("receiver") != receiver(server, data, "receiver")) {
                    throw new ReplacementServer.Failure(0, "消息不存在", null);
                }
                JSONArray list = new JSONArray();
                list.add(NotifyRoutes.answer(notice, "title", "content", "send_time", "type", "state"));
                return ReplacementServer.wrap(list);
            }
        });
        server.route("appmessage/updMsgState", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                notice(server, data.getString("dataId")).put("state", data.getIntValue("read_state"));
                return "操作成功";
            }
        });
        // The home tab's dot: how many of the user's notices are unread, as a string.
        server.route("appindex/indexreddot", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = receiver(server, data, "user_id");
                int unread = 0;
                for (JSONObject notice : notices(server)) {
                    if (notice.getIntValue("receiver") == userId && notice.getIntValue("state") != 1) {
                        unread++;
                    }
                }
                return ReplacementServer.wrap(String.valueOf(unread));
            }
        });
    }

    private static List<JSONObject> notices(ReplacementServer server) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : server.seed.getJSONArray("notices")) {
            rows.add((JSONObject) item);
        }
        return rows;
    }

    /** The id of the seed user that the request names under {@code key}; an unknown user is refused. */
    private static int receiver(ReplacementServer server, JSONObject data, String key) throws ReplacementServer.Failure {
        if (server.userById(data.getIntValue(key)) == null) {
            throw new ReplacementServer.Failure(0, "no such user: " + data.get(key), null);
        }
        return data.getIntValue(key);
    }

    private static JSONObject notice(ReplacementServer server, String messageId) throws ReplacementServer.Failure {
        for (JSONObject notice : notices(server)) {
            if (notice.getString("messageId").equals(messageId)) {
                return notice;
            }
        }
        throw new ReplacementServer.Failure(0, "消息不存在", null);
    }

    private static JSONObject answer(JSONObject notice, String... keys) {
        JSONObject copy = new JSONObject(true);
        for (String key : keys) {
            copy.put(key, notice.get(key));
        }
        return copy;
    }
}
