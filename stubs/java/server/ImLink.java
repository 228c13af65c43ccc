// Part of the replacement server (see ReplacementServer): its link with the IM stand-in (com.tencent.imsdk.LocalImServer).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.LocalImServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The IM server asks the backend for the groups' members, the users' profiles and the app's key for user
 * sigs, and hands it every group message sent: kept in the seed group's {@code messages}, whose last one is
 * the group's last message, and counted unread for each member after the member's {@code read} mark.
 */
final class ImLink implements LocalImServer.Link {

    /** The IM app of BaseApplication, and the backend's secret key for its user sigs. */
    static final long SDK_APP_ID = 1400286143L;
    private static final String SECRET_KEY = "melrivo-replacement-im-key";
    /** A sig is valid for 7 days after it is made, as the app's own UserSigUtil makes them. */
    static final long SIG_EXPIRE_SECONDS = 7 * 24 * 3600;

    private final ReplacementServer server;

    ImLink(ReplacementServer server) {
        this.server = server;
    }

    /** A user sig for the IM identifier, made at the given unix time. */
    static String userSig(String identifier, long time) {
        return LocalImServer.genUserSig(SDK_APP_ID, SECRET_KEY, identifier, time, SIG_EXPIRE_SECONDS);
    }

    /** The seed group with that IM group id, or null. */
    private JSONObject group(String imGroupId) {
        for (Object item : server.seed.getJSONArray("groups")) {
            if (((JSONObject) item).getString("im_group_id").equals(imGroupId)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private JSONObject userByIdentifier(String identifier) {
        for (Object item : server.seed.getJSONArray("users")) {
            if (((JSONObject) item).getString("user_str").equals(identifier)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    private JSONObject member(JSONObject group, String identifier) {
        JSONObject user = userByIdentifier(identifier);
        return user == null ? null : GroupRoutes.member(group, user.getIntValue("user_id"));
    }

    @Override
    public List<String> members(String imGroupId) throws LocalImServer.Failure {
        synchronized (server) {
            JSONObject group = group(imGroupId);
            if (group == null) {
                throw new LocalImServer.Failure(LocalImServer.ERR_GROUP_NOT_FOUND, "group not found: " + imGroupId);
            }
            List<String> identifiers = new ArrayList<>();
            for (Object item : group.getJSONArray("members")) {
                identifiers.add(server.userById(((JSONObject) item).getIntValue("user_id")).getString("user_str"));
            }
            return identifiers;
        }
    }

    /** One history row an element, as {@code appgroup/messagelist} answers it: 1 text, 2 image, 3 voice, 4 file, 5 video. */
    @Override
    public void keep(String imGroupId, String sender, long timeMillis, List<Map<String, Object>> elements) {
        synchronized (server) {
            JSONObject group = group(imGroupId);
            JSONObject user = userByIdentifier(sender);
            JSONArray messages = group.getJSONArray("messages");
            for (Map<String, Object> element : elements) {
                JSONObject row = new JSONObject(true);
                row.put("user_id", user.getIntValue("user_id"));
                row.put("message_type", 1 + Arrays.asList("Text", "Image", "Sound", "File", "Video").indexOf(element.get("type")));
                row.put("message_content", element.get("text"));
                row.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis)));
                row.put("file_url", element.get("url"));
                row.put("thumb_url", element.get("thumb"));
                row.put("file_name", element.get("name"));
                row.put("size", element.get("size"));
                row.put("file_second", element.get("seconds"));
                messages.add(row);
            }
            GroupRoutes.member(group, user.getIntValue("user_id")).put("read", messages.size());
        }
    }

    @Override
    public long unread(String user, String imGroupId) {
        synchronized (server) {
            JSONObject group = group(imGroupId);
            JSONObject member = group == null ? null : member(group, user);
            if (member == null) {
                return 0;
            }
            JSONArray messages = group.getJSONArray("messages");
            int self = userByIdentifier(user).getIntValue("user_id");
            long n = 0;
            for (int i = member.getIntValue("read"); i < messages.size(); i++) {
                if (messages.getJSONObject(i).getIntValue("user_id") != self) {
                    n++;
                }
            }
            return n;
        }
    }

    @Override
    public void markRead(String user, String imGroupId) {
        synchronized (server) {
            JSONObject group = group(imGroupId);
            JSONObject member = group == null ? null : member(group, user);
            if (member != null) {
                member.put("read", group.getJSONArray("messages").size());
            }
        }
    }

    @Override
    public String[] profile(String identifier) {
        synchronized (server) {
            JSONObject user = userByIdentifier(identifier);
            return user == null ? null : new String[]{user.getString("user_nick_name"),
                    server.withUrls(user, "head_img").getString("head_img")};
        }
    }

    @Override
    public String secretKey(long sdkAppId) {
        return sdkAppId == SDK_APP_ID ? SECRET_KEY : null;
    }
}
