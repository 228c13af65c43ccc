// Part of the replacement server (see ReplacementServer): the checkout area's routes (orders, payment, logistics, addresses, invoices).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each user's shipping addresses (seed {@code addresses}, regions from {@code regions}), invoice titles
 * ({@code invoices}) and orders ({@code orders}, with the parcels of {@code logistics}). Order states: 1 to pay,
 * 2 to ship, 3 to receive, 4 done, 5 cancelled, -1 deleted. Payment is not rebuilt: {@code apporder/topayorder}
 * hands out what the payment SDKs take and never marks an order paid.
 */
final class CheckoutRoutes {

    private static final String[] STATE_NAMES = {"", "待付款", "待发货", "待收货", "已完成", "已取消"};
    private static final String[] INVOICE_KEYS = {"invoice_title", "invoice_code", "invoice_type", "fp_type",
            "company_addr", "company_tel", "bank_name", "bank_account", "invoice_remark"};

    private CheckoutRoutes() {
    }

    static void register(ReplacementServer server) {
        registerAddresses(server);
        registerInvoices(server);
        registerOrders(server);
    }

    private static ReplacementServer.Failure refuse(String message) {
        return new ReplacementServer.Failure(0, message, null);
    }

    /** The rows of one seed list that belong to the request's user (by the key that holds the user id). */
    private static List<JSONObject> mine(ReplacementServer server, String list, String userKey, JSONObject data)
            throws ReplacementServer.Failure {
        int userId = server.user(data).getIntValue("user_id");
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : server.seed.getJSONArray(list)) {
            if (((JSONObject) item).getIntValue(userKey) == userId) {
                rows.add((JSONObject) item);
            }
        }
        return rows;
    }

    /** The user's row whose {@code idKey} is the value given, else a Failure. */
    private static JSONObject mineById(ReplacementServer server, String list, String userKey, String idKey, JSONObject data,
                                       String id) throws ReplacementServer.Failure {
        for (JSONObject row : mine(server, list, userKey, data)) {
            if (row.getString(idKey).equals(id)) {
                return row;
            }
        }
        throw refuse("记录不存在");
    }

    private static int nextId(JSONArray rows, String idKey) {
        int max = 0;
        for (Object item : rows) {
            max = Math.max(max, ((JSONObject) item).getIntValue(idKey));
        }
        return max + 1;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- addresses ----

    private static void registerAddresses(ReplacementServer server) {
        server.route("appaddress/toadd", data -> ReplacementServer.wrap(server.seed.getJSONArray("regions")));
        server.route("appaddress/list", data -> {
            JSONArray answer = new JSONArray();
            for (JSONObject row : mine(server, "addresses", "user_id", data)) {
                String[] names = regionNames(server, row);
                JSONObject item = new JSONObject(true);
                item.put("id", row.getString("id"));
                item.put("receive_name", row.getString("receive_name"));
                item.put("receive_phone", row.getString("receive_phone"));
                item.put("province_name", names[0]);
                item.put("city_name", names[1]);
                item.put("area_name", names[2]);
                item.put("address_content", row.getString("address_content"));
                item.put("if_default", row.getString("if_default"));
                item.put("dic_if_default", row.getIntValue("if_default") == 1 ? "默认" : "");
                answer.add(item);
            }
            return ReplacementServer.wrap(answer);
        });
        server.route("appaddress/toupdate", data -> {
            JSONObject row = mineById(server, "addresses", "user_id", "id", data, data.getString("dataId"));
            JSONObject form = new JSONObject(true);
            form.put("id", row.getIntValue("id"));
            form.put("user_id", row.getString("user_id"));
            for (String key : new String[]{"receive_name", "receive_phone", "pk_province", "pk_city", "pk_area", "address_content"}) {
                form.put(key, row.getString(key));
            }
            form.put("if_default", row.getIntValue("if_default"));
            JSONObject answer = ReplacementServer.wrap(form);
            answer.put("areaList", server.seed.getJSONArray("regions"));
            return answer;
        });
        server.route("appaddress/add", data -> {
            JSONObject row = new JSONObject(true);
            row.put("id", nextId(server.seed.getJSONArray("addresses"), "id"));
            row.put("user_id", server.user(data).getIntValue("user_id"));
            boolean first = mine(server, "addresses", "user_id", data).isEmpty();
            fillAddress(server, row, data, first);
            server.seed.getJSONArray("addresses").add(row);
            return ReplacementServer.wrap("添加成功");
        });
        server.route("appaddress/update", data -> {
            fillAddress(server, mineById(server, "addresses", "user_id", "id", data, data.getString("dataId")), data, false);
            return ReplacementServer.wrap("修改成功");
        });
        server.route("appaddress/delete", data -> {
            server.seed.getJSONArray("addresses").remove(
                    mineById(server, "addresses", "user_id", "id", data, data.getString("dataId")));
            return "删除成功";
        });
    }

    /** Checks the form as the app does (name, 11-digit phone, a region of the tree, detail), then stores it. */
    private static void fillAddress(ReplacementServer server, JSONObject row, JSONObject data, boolean makeDefault)
            throws ReplacementServer.Failure {
        String name = data.getString("receive_name");
        String phone = data.getString("receive_phone");
        String detail = data.getString("address_content");
        if (name == null || name.trim().isEmpty()) {
            throw refuse("请输入收货人");
        }
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
            throw refuse("手机号格式不正确");
        }
        JSONObject probe = new JSONObject();
        probe.put("pk_province", data.getIntValue("pk_province"));
        probe.put("pk_city", data.getIntValue("pk_city"));
        probe.put("pk_area", data.getIntValue("pk_area"));
        if (regionNames(server, probe)[2].isEmpty()) {
            throw refuse("请选择所在地区");
        }
        if (detail == null || detail.trim().isEmpty()) {
            throw refuse("请输入详细地址");
        }
        row.put("receive_name", name.trim());
        row.put("receive_phone", phone);
        row.putAll(probe);
        row.put("address_content", detail.trim());
        boolean isDefault = makeDefault || data.getIntValue("if_default") == 1;
        if (isDefault) {
            for (JSONObject other : mine(server, "addresses", "user_id", data)) {
                other.put("if_default", 0);
            }
        }
        row.put("if_default", isDefault ? 1 : 0);
    }

    /** Province, city and area names of an address's ids; the area is "" unless all three are a path of the tree. */
    private static String[] regionNames(ReplacementServer server, JSONObject address) {
        String[] names = {"", "", ""};
        String[] keys = {"pk_province", "pk_city", "pk_area"};
        JSONArray level = server.seed.getJSONArray("regions");
        for (int depth = 0; depth < 3 && level != null; depth++) {
            JSONArray next = null;
            for (Object item : level) {
                JSONObject region = (JSONObject) item;
                if (region.getIntValue("area_id") == address.getIntValue(keys[depth])) {
                    names[depth] = region.getString("area_name");
                    next = region.getJSONArray("subList");
                }
            }
            if (names[depth].isEmpty()) {
                break;
            }
            level = next;
        }
        return names;
    }

    /** The address as checkout and orders show it: receiver, phone, id and the whole address in one line. */
    static JSONObject addressInfo(ReplacementServer server, JSONObject row) {
        String[] names = regionNames(server, row);
        JSONObject info = new JSONObject(true);
        info.put("addr_id", row.getString("id"));
        info.put("receive_name", row.getString("receive_name"));
        info.put("receive_phone", row.getString("receive_phone"));
        info.put("addr_content", names[0] + names[1] + names[2] + row.getString("address_content"));
        return info;
    }

    // ---- invoices ----

    private static void registerInvoices(ReplacementServer server) {
        server.route("appinvoice/list", data -> {
            JSONArray answer = new JSONArray();
            answer.addAll(mine(server, "invoices", "pk_user", data));
            return ReplacementServer.wrap(answer);
        });
        server.route("appinvoice/add", data -> {
            JSONObject row = new JSONObject(true);
            row.put("dataId", String.valueOf(nextId(server.seed.getJSONArray("invoices"), "dataId")));
            row.put("pk_user", server.user(data).getString("user_id"));
            fillInvoice(row, data);
            server.seed.getJSONArray("invoices").add(row);
            return ReplacementServer.wrap("添加成功");
        });
        server.route("appinvoice/update", data -> {
            fillInvoice(mineById(server, "invoices", "pk_user", "dataId", data, data.getString("dataId")), data);
            return ReplacementServer.wrap("修改成功");
        });
    }

    private static void fillInvoice(JSONObject row, JSONObject data) throws ReplacementServer.Failure {
        if (data.getString("invoice_title") == null || data.getString("invoice_title").trim().isEmpty()) {
            throw refuse("发票抬头不能为空");
        }
        if (data.getString("invoice_code") == null || data.getString("invoice_code").trim().isEmpty()) {
            throw refuse("税号不能为空");
        }
        if (!"1".equals(data.getString("invoice_type")) && !"2".equals(data.getString("invoice_type"))
                || !"1".equals(data.getString("fp_type")) && !"2".equals(data.getString("fp_type"))) {
            throw refuse("请选择发票类型");
        }
        for (String key : INVOICE_KEYS) {
            row.put(key, data.getString(key) == null ? "" : data.getString(key).trim());
        }
    }

    // ---- orders ----

    private static void registerOrders(ReplacementServer server) {
        server.route("apporder/myorderlist", data -> {
            int state = data.getIntValue("order_state");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : mine(server, "orders", "user_id", data)) {
                int own = order.getIntValue("order_state");
                if (own > 0 && (state == 0 || own == state)) {
                    rows.add(0, order);
                }
            }
            int count = data.getIntValue("page_count");
            int from = data.getIntValue("page_index") * count;
            JSONArray answer = new JSONArray();
            for (JSONObject order : rows.subList(Math.min(from, rows.size()), Math.min(from + count, rows.size()))) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"order_id", "order_number", "order_money", "fact_money", "yun_fee", "use_jf"}) {
                    item.put(key, order.getString(key));
                }
                item.put("order_state", order.getIntValue("order_state"));
                item.put("dic_order_state", STATE_NAMES[order.getIntValue("order_state")]);
                JSONArray products = new JSONArray();
                for (Object product : order.getJSONArray("proList")) {
                    JSONObject row = server.withUrls((JSONObject) product, "product_img");
                    row.put("current_selling_price", row.remove("product_price"));
                    products.add(row);
                }
                item.put("proList", products);
                answer.add(item);
            }
            return ReplacementServer.wrap(answer);
        });
        server.route("apporder/orderdetail", data -> {
            JSONObject order = order(server, data);
            JSONObject info = new JSONObject(true);
            for (String key : new String[]{"order_id", "order_number", "create_date", "receive_name", "receive_phone",
                    "addr_id", "addr_content", "order_money", "yun_fee", "use_jf", "fact_money", "leave_word", "invoice_id"}) {
                info.put(key, order.getString(key));
            }
            info.put("order_state", order.getString("order_state"));
            info.put("dic_order_state", STATE_NAMES[order.getIntValue("order_state")]);
            for (String key : INVOICE_KEYS) {
                info.put(key, order.getString(key));
            }
            JSONArray products = new JSONArray();
            for (Object product : order.getJSONArray("proList")) {
                products.add(server.withUrls((JSONObject) product, "product_img"));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("orderInfo", info);
            answer.put("proList", products);
            return answer;
        });
        server.route("apporder/wlinfo", data -> {
            JSONObject product = null;
            for (Object item : order(server, data).getJSONArray("proList")) {
                if (((JSONObject) item).getString("product_id").equals(data.getString("product_id"))) {
                    product = (JSONObject) item;
                }
            }
            if (product == null) {
                throw refuse("订单中没有该商品");
            }
            JSONObject head = new JSONObject(true);
            head.put("product_img", server.withUrls(product, "product_img").getString("product_img"));
            head.put("product_name", product.getString("product_name"));
            JSONArray steps = new JSONArray();
            for (Object item : server.seed.getJSONArray("logistics")) {
                JSONObject parcel = (JSONObject) item;
                if (parcel.getString("wl_number").equals(product.getString("wl_number"))) {
                    for (String key : new String[]{"wl_name", "wl_number", "wl_phone", "wl_state"}) {
                        head.put(key, parcel.getString(key));
                    }
                    steps = parcel.getJSONArray("wlList");
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("headPd", head);
            answer.put("wlList", steps);
            return answer;
        });
        server.route("apporder/cancelorder", data -> {
            JSONObject order = order(server, data);
            int from = order.getIntValue("order_state");
            int to = data.getIntValue("order_state");
            if (!(from == 1 && to == 5 || from == 5 && to == -1 || from == 3 && to == 4)) {
                throw refuse("订单当前状态不能进行此操作");
            }
            if (to == 5) {
                JSONObject user = server.user(data);
                user.put("integral", user.getIntValue("integral") + order.getIntValue("use_jf"));
            }
            order.put("order_state", to);
            return ReplacementServer.wrap("操作成功");
        });
        server.route("apporder/topayorder", data -> {
            JSONObject order = order(server, data);
            if (order.getIntValue("order_state") != 1) {
                throw refuse("订单不是待付款状态");
            }
            String number = order.getString("order_number");
            String amount = order.getString("fact_money");
            JSONObject payInfo = new JSONObject(true);
            if (data.getIntValue("pay_type") == 2) {
                payInfo.put("order_str", "app_id=melrivo&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                        + "{\"out_trade_no\":\"" + number + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"订单" + number + "\"}");
            } else if (data.getIntValue("pay_type") == 1) {
                String nonce = Integer.toHexString((number + amount).hashCode());
                payInfo.put("appId", "YOUR_WECHAT_APP_ID");
                payInfo.put("partnerid", "melrivo");
                payInfo.put("prepayid", "wx" + number);
                payInfo.put("nonceStr", nonce);
                payInfo.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                payInfo.put("package", "Sign=WXPay");
                payInfo.put("sign", Integer.toHexString(("wx" + number + nonce).hashCode()).toUpperCase());
            } else {
                throw refuse("不支持的支付方式");
            }
            JSONObject answer = new JSONObject(true);
            answer.put("payInfo", payInfo);
            return answer;
        });
    }

    /** The request user's order that {@code order_number} names (a deleted one is gone). */
    private static JSONObject order(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        JSONObject order = mineById(server, "orders", "user_id", "order_number", data, String.valueOf(data.getString("order_number")));
        if (order.getIntValue("order_state") < 0) {
            throw refuse("订单不存在");
        }
        return order;
    }
}
