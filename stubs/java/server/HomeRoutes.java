// Part of the replacement server (see ReplacementServer): the home area's routes and its article pages.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The home tab, the channel lists, the find tab, the lecture hall, search and the customer-service tab, from the
 * seed's {@code banners}, {@code channels}, {@code news} (news_type 1 news, 3 related introduction, 5 find,
 * 6 lecture hall), {@code questions} and {@code service_contacts}. A record's {@code user_type} 0 is for every
 * role, 1 or 2 for that side only; guests (3, 4) see what 1 and 2 see.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(ReplacementServer server) {
        server.route("appindex/getIndex", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int role = role(data);
                JSONArray banners = new JSONArray();
                for (JSONObject banner : select(server, "banners", role, new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject item) {
                        return true;
                    }
                })) {
                    banners.add(server.withUrls(banner, "img_path", "link_path"));
                }
                JSONObject index = new JSONObject(true);
                index.put("bannelList", banners);
                index.put("list1", items(server, select(server, "news", role, type(3)), INDEX_NAMES));
                List<JSONObject> latest = select(server, "news", role, type(1));
                index.put("list2", items(server, latest.subList(0, Math.min(5, latest.size())), INDEX_NAMES));
                return index;
            }
        });
        server.route("appindex/getIndexSearch", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                String keyword = keyword(data);
                if (keyword.isEmpty()) {
                    throw new ReplacementServer.Failure(0, "请输入搜索内容", null);
                }
                List<JSONObject> found = ReplacementServer.page(select(server, "news", role(data), new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject item) {
                        return item.getString("news_title").contains(keyword) || item.getString("news_remark").contains(keyword);
                    }
                }), data);
                JSONObject result = new JSONObject(true);
                result.put("list", items(server, found, INDEX_NAMES));
                return result;
            }
        });
        server.route("appnews/channeltype", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONArray channels = new JSONArray();
                for (Object item : server.seed.getJSONArray("channels")) {
                    JSONObject channel = (JSONObject) item;
                    if (channel.getIntValue("channel_type") == data.getIntValue("channel_type")) {
                        JSONObject answer = new JSONObject(true);
                        answer.put("channel_name", channel.getString("channel_name"));
                        answer.put("dataId", channel.getIntValue("dataId"));
                        channels.add(answer);
                    }
                }
                return ReplacementServer.wrap(channels);
            }
        });
        server.route("appnews/getnewsbychannel", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int channelId = data.getIntValue("channel_id");
                boolean known = false;
                for (Object item : server.seed.getJSONArray("channels")) {
                    known |= ((JSONObject) item).getIntValue("dataId") == channelId;
                }
                if (!known) {
                    throw new ReplacementServer.Failure(0, "频道不存在", null);
                }
                return ReplacementServer.wrap(items(server, ReplacementServer.page(select(server, "news", role(data),
                        new Predicate<JSONObject>() {
                            @Override
                            public boolean test(JSONObject item) {
                                return item.getIntValue("channel_id") == channelId;
                            }
                        }), data), LIST_NAMES));
            }
        });
        server.route("appnews/getnewsdata", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return ReplacementServer.wrap(items(server,
                        ReplacementServer.page(select(server, "news", role(data), type(data.getIntValue("news_type"))), data), LIST_NAMES));
            }
        });
        server.route("appcustomservice/getdatalist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                String keyword = keyword(data);
                JSONArray rows = new JSONArray();
                for (JSONObject question : ReplacementServer.page(select(server, "questions", role(data), new Predicate<JSONObject>() {
                    @Override
                    public boolean test(JSONObject item) {
                        return item.getString("question").contains(keyword) || item.getString("answer").contains(keyword);
                    }
                }), data)) {
                    JSONObject row = new JSONObject(true);
                    row.put("question", question.getString("question"));
                    row.put("answer", question.getString("answer"));
                    rows.add(row);
                }
                return ReplacementServer.wrap(rows);
            }
        });
        server.route("appcustomservice/getcustomservice", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return ReplacementServer.wrap(server.seed.getJSONArray("service_contacts"));
            }
        });
        // The article pages that the news page opens: appnews/<t_n_id>.
        server.download("appnews/", new ReplacementServer.Download() {
            @Override
            public byte[] fetch(String id) {
                for (Object item : server.seed.getJSONArray("news")) {
                    JSONObject news = (JSONObject) item;
                    if (news.getString("t_n_id").equals(id)) {
                        return ReplacementServer.html(news.getString("news_title"),
                                news.containsKey("content") ? news.getString("content") : "<p>" + news.getString("news_remark") + "</p>");
                    }
                }
                return null;
            }
        });
    }

    /** The role whose content the request gets: guests see their side's, a missing role the demand side's. */
    private static int role(JSONObject data) {
        int role = data.getIntValue("user_type");
        return role == 2 || role == 4 ? 2 : 1;
    }

    private static String keyword(JSONObject data) {
        return data.getString("keyword") == null ? "" : data.getString("keyword").trim();
    }

    private static Predicate<JSONObject> type(int newsType) {
        return new Predicate<JSONObject>() {
            @Override
            public boolean test(JSONObject item) {
                return item.getIntValue("news_type") == newsType;
            }
        };
    }

    /** The seed records of that kind for the role that match, news newest first. */
    private static List<JSONObject> select(ReplacementServer server, String kind, int role, Predicate<JSONObject> filter) {
        List<JSONObject> selected = new ArrayList<>();
        for (Object item : server.seed.getJSONArray(kind)) {
            JSONObject record = (JSONObject) item;
            int userType = record.getIntValue("user_type");
            if ((userType == 0 || userType == role) && filter.test(record)) {
                selected.add(record);
            }
        }
        if ("news".equals(kind)) {
            selected.sort(new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return b.getString("create_time").compareTo(a.getString("create_time"));
                }
            });
        }
        return selected;
    }

    /** The home page and search name a news item's id, title and remark so (HomeIndexBean / HomeSearchBean rows). */
    static final String[] INDEX_NAMES = {"t_n_id", "news_title", "news_remark"};
    /** The channel and article lists name them so (ChannelDetailBean / TaxiClassRoomBean rows). */
    private static final String[] LIST_NAMES = {"dataId", "title", "introduction"};

    /** News as the app reads them, under the names given for id, title and remark. */
    static JSONArray items(ReplacementServer server, List<JSONObject> news, String[] names) {
        JSONArray items = new JSONArray();
        for (JSONObject item : news) {
            JSONObject answer = new JSONObject(true);
            answer.put(names[0], item.getIntValue("t_n_id"));
            answer.put(names[1], item.getString("news_title"));
            answer.put(names[2], item.getString("news_remark"));
            images(server, item, answer);
            items.add(answer);
        }
        return items;
    }

    /** The fields both shapes share: time, label, source, the item's own link, and its images (absolute) with their count. */
    private static void images(ReplacementServer server, JSONObject item, JSONObject answer) {
        answer.put("create_time", item.getString("create_time"));
        answer.put("lable_name", item.getString("lable_name"));
        answer.put("source", item.getString("source"));
        answer.put("link_path", item.getString("link_path") == null ? "" : server.withUrls(item).getString("link_path"));
        List<String> urls = new ArrayList<>();
        for (String path : item.getString("img_path").split(",")) {
            if (!path.isEmpty()) {
                JSONObject image = new JSONObject();
                image.put("img_path", path);
                urls.add(server.withUrls(image, "img_path").getString("img_path"));
            }
        }
        answer.put("img_path", String.join(",", urls));
        answer.put("img_type", Math.min(3, urls.size()));
    }
}
