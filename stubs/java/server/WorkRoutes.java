// Part of the replacement server (see ReplacementServer): requirements, job postings and the my tab's routes.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * A buyer's requirements (seed {@code requirements}: state 1 waiting for an answer, 2 answered by a supplier and
 * waiting for the buyer's confirmation, 3 confirmed; the answer's items in {@code items}), the regions of the
 * requirement form (the profile's {@code areas}), job postings ({@code job_posts}, salaries named in {@code salaries}),
 * suggestions ({@code suggestions}), and the my tab's reads of points ({@code integral_log} and each user's
 * {@code integral}) and collections.
 */
final class WorkRoutes {

    private static final String PHONE = "1[3-9]\\d{9}";
    private static final String EMAIL = "[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}";

    private WorkRoutes() {
    }

    static void register(ReplacementServer server) {
        server.route("appdemand/tosavedemand1", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject regions = new JSONObject(true);
                regions.put("areaList", server.seed.getJSONArray("areas"));
                return regions;
            }
        });
        server.route("appdemand/savedemand", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return new ReplacementServer.Said("发布成功", ReplacementServer.wrap(saveDemand(server, data)));
            }
        });
        server.route("appdemand/demandlist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = server.user(data).getIntValue("user_id");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject demand : newestFirst(server.seed.getJSONArray("requirements"), "create_time")) {
                    if (demand.getIntValue("user_id") == userId) {
                        rows.add(listed(server, demand));
                    }
                }
                return ReplacementServer.wrap(ReplacementServer.page(rows, data));
            }
        });
        server.route("appdemand/demanddetail", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject demand = demand(server, data.getString("dataId"));
                JSONObject info = listed(server, demand);
                for (String key : new String[]{"demand_number", "demand_tickling_number", "demand_money", "pay_sta"}) {
                    info.put(key, demand.get(key));
                }
                info.put("demand_sta", demand.getIntValue("demand_sta"));
                JSONArray items = new JSONArray();
                if (demand.getString("demand_tickling_id") != null && demand.getString("demand_tickling_id").equals(data.getString("demand_tickling_id"))) {
                    items = contents(demand.getJSONArray("items"));
                }
                JSONObject detail = new JSONObject(true);
                detail.put("demandInfo", one(info));
                detail.put("iteamList", items);
                return detail;
            }
        });
        server.route("appdemand/upddemandsta", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject demand = demand(server, data.getString("dataId"));
                if (data.getIntValue("demand_sta") != 3 || demand.getIntValue("demand_sta") != 2) {
                    throw new ReplacementServer.Failure(0, "该需求当前不能确认", null);
                }
                demand.put("demand_sta", "3");
                return "确认成功";
            }
        });
        server.route("apprecruit/hirePost", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject post : newestFirst(server.seed.getJSONArray("job_posts"), "create_time")) {
                    rows.add(post(server, post, "dataId", "position", "salary", "number_of_recruits", "position_requirements",
                            "position_highlights"));
                }
                return ReplacementServer.wrap(ReplacementServer.page(rows, data));
            }
        });
        server.route("apprecruit/detailinfo", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                for (Object item : server.seed.getJSONArray("job_posts")) {
                    JSONObject post = (JSONObject) item;
                    if (post.getIntValue("dataId") == data.getIntValue("dataId")) {
                        JSONObject detail = ReplacementServer.wrap(one(post(server, post, "dataId", "position", "salary",
                                "number_of_recruits", "position_requirements", "position_highlights", "create_time", "work_metro", "work_transit")));
                        detail.put("zwList", contents(post.getJSONArray("duties")));
                        detail.put("jrList", contents(post.getJSONArray("join")));
                        return detail;
                    }
                }
                throw new ReplacementServer.Failure(0, "该职位已下线", null);
            }
        });
        server.route("appmessagesuggestion/addms", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = server.user(data);
                if (blank(data.getString("ms_name")) || !String.valueOf(data.getString("ms_phone")).matches(PHONE)
                        || blank(data.getString("ms_content"))) {
                    throw new ReplacementServer.Failure(0, "请填写姓名、正确的手机号和反馈内容", null);
                }
                JSONObject row = new JSONObject(true);
                row.put("user_id", user.getIntValue("user_id"));
                for (String key : new String[]{"ms_name", "ms_phone", "ms_content"}) {
                    row.put(key, data.getString(key).trim());
                }
                row.put("create_time", now());
                server.seed.getJSONArray("suggestions").add(row);
                return "提交成功";
            }
        });
        server.route("appintegral/integrallist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return integral(server, data);
            }
        });
        server.route("appuser/myCollect", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return ReplacementServer.wrap(collected(server, data));
            }
        });
        server.route("applogin/upduserinfo", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                if (blank(data.getString("user_nick_name"))) {
                    throw new ReplacementServer.Failure(0, "昵称不能为空", null);
                }
                return AuthRoutes.saveProfile(server, server.user(data), data);
            }
        });
        server.route("applogin/updusercontact", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = server.user(data);
                boolean email = !blank(data.getString("email"));
                String key = email ? "email" : "telphone";
                String contact = String.valueOf(data.getString(key));
                if (!contact.matches(email ? EMAIL : PHONE)) {
                    throw new ReplacementServer.Failure(0, email ? "邮箱格式错误" : "手机号格式错误", null);
                }
                AuthRoutes.checkCode(server, contact, AuthRoutes.FLAG_CONTACT, data.getString(email ? "email_code" : "tel_code"));
                JSONObject holder = AuthRoutes.byLoginName(server, contact);
                if (holder != null && holder != user) {
                    throw new ReplacementServer.Failure(0, "该手机号或邮箱已被其他账号使用", null);
                }
                user.put(key, contact);
                return ReplacementServer.wrap(server.userAnswer(user));
            }
        });
    }

    /** The items the user starred of one kind (action_type "1" news, "2" projects, "3" products), newest star first. */
    private static JSONArray collected(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        int userId = server.user(data).getIntValue("user_id");
        int type = data.getIntValue("action_type");
        String[] source = type == 1 ? new String[]{"news", "t_n_id"} : type == 2 ? new String[]{"projects", "project_id"}
                : new String[]{"products", "product_id", "product_img"};
        JSONArray items = server.seed.getJSONArray(source[0]);
        List<JSONObject> found = new ArrayList<>();
        for (Object star : server.seed.getJSONArray("collections")) {
            JSONObject row = (JSONObject) star;
            for (Object item : items == null || row.getIntValue("user_id") != userId || row.getIntValue("action_type") != type
                    ? new JSONArray() : items) {
                if (((JSONObject) item).getString(source[1]).equals(row.getString("action"))) {
                    found.add(0, source.length > 2 ? server.withUrls((JSONObject) item, source[2]) : (JSONObject) item);
                }
            }
        }
        return type == 1 ? HomeRoutes.items(server, found, HomeRoutes.INDEX_NAMES) : new JSONArray(new ArrayList<Object>(found));
    }

    /** Files a new requirement of the user after the server's own checks; the answer is its number. */
    private static String saveDemand(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        JSONObject user = server.user(data);
        String start = data.getString("start_time");
        String end = data.getString("end_time");
        if (blank(data.getString("demand_title")) || day(start) == null || day(end) == null) {
            throw new ReplacementServer.Failure(0, "请填写需求标题和计划日期", null);
        }
        if (day(start).after(day(end))) {
            throw new ReplacementServer.Failure(0, "结束日期不能早于开始日期", null);
        }
        if (!String.valueOf(data.getString("demand_email")).matches(EMAIL) || !String.valueOf(data.getString("demand_phone")).matches(PHONE)) {
            throw new ReplacementServer.Failure(0, "请填写正确的邮箱和手机号", null);
        }
        if (!inRegions(server, data.getIntValue("country_id"), data.getIntValue("province_id"))) {
            throw new ReplacementServer.Failure(0, "请选择地区", null);
        }
        JSONArray demands = server.seed.getJSONArray("requirements");
        int id = ReplacementServer.nextId(demands, "demand_id");
        JSONObject demand = new JSONObject(true);
        demand.put("demand_id", id);
        demand.put("user_id", user.getIntValue("user_id"));
        demand.put("demand_title", data.getString("demand_title").trim());
        demand.put("demand_remark", data.getString("demand_content"));
        demand.put("start_time", start);
        demand.put("end_time", end);
        for (String key : new String[]{"demand_email", "demand_phone", "country_id", "province_id"}) {
            demand.put(key, data.get(key));
        }
        demand.put("demand_sta", "1");
        demand.put("create_time", now());
        demand.put("demand_number", String.format("R%s%02d", new SimpleDateFormat("yyyyMMdd").format(new Date()), id));
        demands.add(demand);
        return demand.getString("demand_number");
    }

    /** Whether the country is one of the regions and the province one of its own (0 where it has none). */
    private static boolean inRegions(ReplacementServer server, int countryId, int provinceId) {
        for (Object item : server.seed.getJSONArray("areas")) {
            JSONObject country = (JSONObject) item;
            if (country.getIntValue("id") == countryId) {
                JSONArray provinces = country.getJSONArray("sublist");
                for (Object province : provinces) {
                    if (((JSONObject) province).getIntValue("id") == provinceId) {
                        return true;
                    }
                }
                return provinces.isEmpty() && provinceId == 0;
            }
        }
        return false;
    }

    /** A requirement as the list shows it. */
    private static JSONObject listed(ReplacementServer server, JSONObject demand) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"demand_id", "demand_tickling_id", "demand_title", "demand_remark", "demand_sta", "create_time"}) {
            row.put(key, demand.getString(key));
        }
        row.put("dic_demand_sta", server.seed.getJSONObject("demand_states").getString(demand.getString("demand_sta")));
        return row;
    }

    private static JSONObject demand(ReplacementServer server, String demandId) throws ReplacementServer.Failure {
        for (Object item : server.seed.getJSONArray("requirements")) {
            if (((JSONObject) item).getString("demand_id").equals(demandId)) {
                return (JSONObject) item;
            }
        }
        throw new ReplacementServer.Failure(0, "该需求不存在", null);
    }

    /** The keys of a job posting, with its salary named. */
    private static JSONObject post(ReplacementServer server, JSONObject post, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String key : keys) {
            row.put(key, post.get(key));
        }
        row.put("dic_salary", server.seed.getJSONObject("salaries").getString(post.getString("salary")));
        return row;
    }

    /** The points of the user: the totals and a page of the history, newest first. */
    private static JSONObject integral(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        JSONObject user = server.user(data);
        List<JSONObject> rows = new ArrayList<>();
        long earned = 0;
        long spent = 0;
        JSONArray log = server.seed.getJSONArray("integral_log");
        for (JSONObject row : newestFirst(log == null ? new JSONArray() : log, "create_date")) {
            if (row.getIntValue("user_id") == user.getIntValue("user_id")) {
                rows.add(row);
                if ("1".equals(row.getString("integral_type"))) {
                    earned += row.getLongValue("integral_value");
                } else {
                    spent += row.getLongValue("integral_value");
                }
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("total_integral", String.valueOf(user.getIntValue("integral")));
        info.put("get_total_integral", String.valueOf(earned));
        info.put("use_total_integral", String.valueOf(spent));
        JSONObject answer = ReplacementServer.wrap(ReplacementServer.page(rows, data));
        answer.put("integralInfo", info);
        return answer;
    }

    private static List<JSONObject> newestFirst(JSONArray rows, String timeKey) {
        List<JSONObject> sorted = new ArrayList<>();
        for (Object row : rows) {
            sorted.add(0, (JSONObject) row);
        }
        // Rows of the same time: the one added last comes first.
        sorted.sort(new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString(timeKey).compareTo(a.getString(timeKey));
            }
        });
        return sorted;
    }

    private static JSONArray one(JSONObject row) {
        JSONArray rows = new JSONArray();
        rows.add(row);
        return rows;
    }

    /** Lines of text as the app's {@code [{content}]} lists. */
    private static JSONArray contents(JSONArray lines) {
        JSONArray rows = new JSONArray();
        for (Object line : lines == null ? new JSONArray() : lines) {
            JSONObject row = new JSONObject();
            row.put("content", line);
            rows.add(row);
        }
        return rows;
    }

    private static Date day(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
