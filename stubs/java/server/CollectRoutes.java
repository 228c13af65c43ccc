// Part of the replacement server (see ReplacementServer): the collections that several areas share.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Stars on news (their news type), projects (2), products (3) and project chances (4): the seed's
 * {@code collections} holds one row {@code {user_id, action_type, action}} a starred item.
 */
final class CollectRoutes {

    private CollectRoutes() {
    }

    static void register(ReplacementServer server) {
        server.route("appuser/isCollect", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return find(server, data) != null;
            }
        });
        server.route("appuser/addUserCollect", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject row = find(server, data);
                JSONArray rows = server.seed.getJSONArray("collections");
                if (data.getIntValue("flag") == 1 && row == null) {
                    row = new JSONObject(true);
                    row.put("user_id", server.user(data).getIntValue("user_id"));
                    row.put("action_type", data.getIntValue("action_type"));
                    row.put("action", data.getString("action"));
                    rows.add(row);
                } else if (data.getIntValue("flag") == 0) {
                    rows.remove(row);
                }
                return data.getIntValue("flag") == 1 ? "收藏成功" : "取消收藏";
            }
        });
    }

    /** The user's row for the item that the request names, or null. */
    static JSONObject find(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        int userId = server.user(data).getIntValue("user_id");
        for (Object item : server.seed.getJSONArray("collections")) {
            JSONObject row = (JSONObject) item;
            if (row.getIntValue("user_id") == userId && row.getIntValue("action_type") == data.getIntValue("action_type")
                    && row.getString("action").equals(data.getString("action"))) {
                return row;
            }
        }
        return null;
    }
}
