// Part of the replacement server (see ReplacementServer): the checkout area's routes (orders, payment, logistics, addresses, invoices).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each user's shipping addresses (seed {@code addresses}, regions from {@code regions}), invoice titles
 * ({@code invoices}) and orders ({@code orders}, with the parcels of {@code logistics}). Checkout reads the shop's
 * products and cart rows (ShopRoutes) and the user's {@code integral} points. Order states: 1 to pay, 2 to ship,
 * 3 to receive, 4 done, 5 cancelled, -1 deleted. Payment is not rebuilt: {@code apporder/topayorder} hands out what
 * the payment SDKs take and never marks an order paid.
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
        registerCheckout(server);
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

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    // ---- addresses ----

    private static void registerAddresses(final ReplacementServer server) {
        server.route("appaddress/toadd", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return ReplacementServer.wrap(server.seed.getJSONArray("regions"));
            }
        });
        server.route("appaddress/list", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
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
            }
        });
        server.route("appaddress/toupdate", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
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
            }
        });
        server.route("appaddress/add", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject row = new JSONObject(true);
                row.put("id", ReplacementServer.nextId(server.seed.getJSONArray("addresses"), "id"));
                row.put("user_id", server.user(data).getIntValue("user_id"));
                boolean first = mine(server, "addresses", "user_id", data).isEmpty();
                fillAddress(server, row, data, first);
                server.seed.getJSONArray("addresses").add(row);
                return ReplacementServer.wrap("添加成功");
            }
        });
        server.route("appaddress/update", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                fillAddress(server, mineById(server, "addresses", "user_id", "id", data, data.getString("dataId")), data, false);
                return ReplacementServer.wrap("修改成功");
            }
        });
        server.route("appaddress/delete", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                server.seed.getJSONArray("addresses").remove(
                        mineById(server, "addresses", "user_id", "id", data, data.getString("dataId")));
                return "删除成功";
            }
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
    private static JSONObject addressInfo(ReplacementServer server, JSONObject row) {
        String[] names = regionNames(server, row);
        JSONObject info = new JSONObject(true);
        info.put("addr_id", row.getString("id"));
        info.put("receive_name", row.getString("receive_name"));
        info.put("receive_phone", row.getString("receive_phone"));
        info.put("addr_content", names[0] + names[1] + names[2] + row.getString("address_content"));
        return info;
    }

    // ---- invoices ----

    private static void registerInvoices(final ReplacementServer server) {
        server.route("appinvoice/list", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONArray answer = new JSONArray();
                answer.addAll(mine(server, "invoices", "pk_user", data));
                return ReplacementServer.wrap(answer);
            }
        });
        server.route("appinvoice/add", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject row = new JSONObject(true);
                row.put("dataId", String.valueOf(ReplacementServer.nextId(server.seed.getJSONArray("invoices"), "dataId")));
                row.put("pk_user", server.user(data).getString("user_id"));
                fillInvoice(row, data);
                server.seed.getJSONArray("invoices").add(row);
                return ReplacementServer.wrap("添加成功");
            }
        });
        server.route("appinvoice/update", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                fillInvoice(mineById(server, "invoices", "pk_user", "dataId", data, data.getString("dataId")), data);
                return ReplacementServer.wrap("修改成功");
            }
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

    // ---- checkout ----

    /** Freight of an order unless every product in it ships free ("包邮"). */
    private static final BigDecimal FREIGHT = new BigDecimal("10.00");
    /** Points that make one yuan when points pay part of an order. */
    private static final int POINTS_PER_YUAN = 100;

    private static void registerCheckout(final ReplacementServer server) {
        server.route("apporder/tosaveorder", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<JSONObject> lines = cartLines(server, data);
                JSONObject answer = settlement(server, data, lines);
                JSONArray products = new JSONArray();
                for (JSONObject line : lines) {
                    products.add(shown(line));
                }
                answer.put("proList", products);
                return answer;
            }
        });
        server.route("apporder/todirectsaveorder", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<JSONObject> lines = directLine(server, data);
                JSONObject answer = settlement(server, data, lines);
                JSONObject product = shown(lines.get(0));
                product.remove("cart_id");
                product.put("pk_pa_id", data.getString("pk_pa_id"));
                product.put("pk_ps_id", data.getString("pk_ps_id"));
                answer.put("proInfo", product);
                return answer;
            }
        });
        server.route("apporder/saveorder", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<JSONObject> lines = cartLines(server, data);
                JSONObject answer = saveOrder(server, data, lines);
                for (JSONObject line : lines) {
                    server.seed.getJSONArray("carts").remove(ShopRoutes.cart(server, data, line.getString("cart_id")));
                }
                return answer;
            }
        });
        server.route("apporder/directsaveorder", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return saveOrder(server, data, directLine(server, data));
            }
        });
    }

    /** The cart rows that the request names, as the cart shows them; each must still be on sale. */
    private static List<JSONObject> cartLines(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ShopRoutes.ids(data)) {
            lines.add(line(server, ShopRoutes.cart(server, data, id)));
        }
        return lines;
    }

    /** The one product of a direct purchase, with its attribute, spec and count checked as the cart checks them. */
    private static List<JSONObject> directLine(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        JSONObject product = ShopRoutes.product(server, data.getString("product_id"));
        for (String[] choice : new String[][]{{"attrs", "pk_pa_id", "请选择属性"}, {"specs", "pk_ps_id", "请选择规格"}}) {
            if (!product.getJSONArray(choice[0]).isEmpty()
                    && ShopRoutes.option(product, choice[0], choice[1], data.getString(choice[1])) == null) {
                throw refuse(choice[2]);
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("product_id", product.getString("product_id"));
        row.put("pk_pa_id", data.getString("pk_pa_id"));
        row.put("pk_ps_id", data.getString("pk_ps_id"));
        row.put("product_num", data.getString("product_num"));
        List<JSONObject> lines = new ArrayList<>();
        lines.add(line(server, row));
        return lines;
    }

    /** A cart-shaped row as one line of an order, refused when the product is off sale or the count is wrong. */
    private static JSONObject line(ReplacementServer server, JSONObject cart) throws ReplacementServer.Failure {
        JSONObject line = ShopRoutes.cartAnswer(server, cart);
        if (line.getIntValue("cart_product_state") != 1) {
            throw refuse("商品已失效：" + line.getString("product_name"));
        }
        int num;
        try {
            num = Integer.parseInt(String.valueOf(line.getString("product_num")));
        } catch (NumberFormatException e) {
            num = 0;
        }
        if (num < 1 || num > line.getIntValue("quantity_purchased")) {
            throw refuse(line.getString("product_name") + "限购" + line.getString("quantity_purchased") + "件");
        }
        line.put("free", "包邮".equals(ShopRoutes.product(server, line.getString("product_id")).getString("free_str")));
        return line;
    }

    /** A line as the confirm screen lists it. */
    private static JSONObject shown(JSONObject line) {
        JSONObject row = (JSONObject) line.clone();
        row.remove("cart_product_state");
        row.remove("quantity_purchased");
        row.remove("free");
        return row;
    }

    private static BigDecimal goods(List<JSONObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject line : lines) {
            total = total.add(new BigDecimal(line.getString("current_selling_price")).multiply(new BigDecimal(line.getString("product_num"))));
        }
        return total;
    }

    private static BigDecimal freight(List<JSONObject> lines) {
        for (JSONObject line : lines) {
            if (!line.getBooleanValue("free")) {
                return FREIGHT;
            }
        }
        return BigDecimal.ZERO;
    }

    /** The points that can pay for these goods: the user's balance, at most the goods' price. */
    private static int usablePoints(JSONObject user, List<JSONObject> lines) {
        return Math.min(Math.max(0, user.getIntValue("integral")), goods(lines).multiply(BigDecimal.valueOf(POINTS_PER_YUAN)).intValue());
    }

    private static BigDecimal yuan(int points) {
        return BigDecimal.valueOf(points).divide(BigDecimal.valueOf(POINTS_PER_YUAN), 2, BigDecimal.ROUND_DOWN);
    }

    /** What the confirm screen shows above the products: the user's default (else first) address and the amounts. */
    private static JSONObject settlement(ReplacementServer server, JSONObject data, List<JSONObject> lines)
            throws ReplacementServer.Failure {
        JSONObject address = null;
        for (JSONObject row : mine(server, "addresses", "user_id", data)) {
            if (address == null || row.getIntValue("if_default") == 1) {
                address = row;
            }
        }
        int points = usablePoints(server.user(data), lines);
        JSONObject amounts = new JSONObject(true);
        amounts.put("total_price", money(goods(lines)));
        amounts.put("yun_fee", money(freight(lines)));
        amounts.put("integral_value", points > 0 ? String.valueOf(points) : "");
        amounts.put("heji_price", money(goods(lines).add(freight(lines)).subtract(yuan(points))));
        JSONObject answer = new JSONObject(true);
        answer.put("addrInfo", address == null ? null : addressInfo(server, address));
        answer.put("orderPd", amounts);
        return answer;
    }

    /**
     * Creates the order, to pay, from the lines and the request's address, points choice, invoice and note; points
     * used leave the user's balance. Nothing due (points paid all) makes it to ship at once.
     */
    private static JSONObject saveOrder(ReplacementServer server, JSONObject data, List<JSONObject> lines)
            throws ReplacementServer.Failure {
        JSONObject user = server.user(data);
        String addrId = data.getString("addr_id");
        if (addrId == null || addrId.isEmpty()) {
            throw refuse("请选择收货地址");
        }
        JSONObject address = addressInfo(server, mineById(server, "addresses", "user_id", "id", data, addrId));
        String invoiceId = data.getString("invoice_id");
        JSONObject invoice = invoiceId == null || invoiceId.isEmpty() ? null
                : mineById(server, "invoices", "pk_user", "dataId", data, invoiceId);
        int points = "1".equals(data.getString("if_use_jf")) ? usablePoints(user, lines) : 0;
        BigDecimal due = goods(lines).add(freight(lines)).subtract(yuan(points));
        JSONArray orders = server.seed.getJSONArray("orders");
        int id = ReplacementServer.nextId(orders, "order_id");
        Date now = new Date();
        JSONObject order = new JSONObject(true);
        order.put("order_id", String.valueOf(id));
        order.put("order_number", new SimpleDateFormat("yyyyMMdd").format(now) + String.format("%04d", id));
        order.put("user_id", user.getIntValue("user_id"));
        order.put("order_state", due.signum() > 0 ? 1 : 2);
        order.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.putAll(address);
        order.put("order_money", money(goods(lines)));
        order.put("yun_fee", money(freight(lines)));
        order.put("use_jf", String.valueOf(points));
        order.put("fact_money", money(due));
        order.put("leave_word", data.getString("leave_word") == null ? "" : data.getString("leave_word"));
        order.put("invoice_id", invoice == null ? null : invoiceId);
        for (String key : INVOICE_KEYS) {
            order.put(key, invoice == null ? null : invoice.getString(key));
        }
        JSONArray products = new JSONArray();
        for (JSONObject line : lines) {
            JSONObject row = new JSONObject(true);
            row.put("product_id", line.getString("product_id"));
            row.put("product_name", line.getString("product_name"));
            row.put("product_img", ShopRoutes.product(server, line.getString("product_id")).getString("product_img"));
            row.put("product_price", line.getString("current_selling_price"));
            row.put("pk_pa", line.getString("pk_pa"));
            row.put("pk_ps", line.getString("pk_ps"));
            row.put("product_num", line.getString("product_num"));
            row.put("total_price", money(new BigDecimal(line.getString("current_selling_price")).multiply(new BigDecimal(line.getString("product_num")))));
            row.put("wl_number", "");
            products.add(row);
        }
        order.put("proList", products);
        orders.add(order);
        changePoints(server, user, -points, "订单" + order.getString("order_number") + "积分抵扣");
        JSONObject pay = new JSONObject(true);
        pay.put("order_number", order.getString("order_number"));
        pay.put("order_money", order.getString("fact_money"));
        pay.put("pay_state", due.signum() > 0 ? 0 : 1);
        JSONObject answer = new JSONObject(true);
        answer.put("orderPd", pay);
        return answer;
    }

    /** Adds (or with a negative count takes) points and logs it in the shop's points log. */
    private static void changePoints(ReplacementServer server, JSONObject user, int points, String remark) {
        if (points == 0) {
            return;
        }
        user.put("integral", user.getIntValue("integral") + points);
        JSONObject row = new JSONObject(true);
        row.put("user_id", user.getIntValue("user_id"));
        row.put("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("integral_type", points > 0 ? "1" : "2");
        row.put("dic_integral_type", points > 0 ? "退还" : "抵扣");
        row.put("integral_remark", remark);
        row.put("integral_value", String.valueOf(Math.abs(points)));
        row.put("user_nick_name", user.getString("user_nick_name"));
        server.seed.getJSONArray("integral_log").add(row);
    }

    // ---- orders ----

    private static void registerOrders(final ReplacementServer server) {
        server.route("apporder/myorderlist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int state = data.getIntValue("order_state");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject order : mine(server, "orders", "user_id", data)) {
                    int own = order.getIntValue("order_state");
                    if (own > 0 && (state == 0 || own == state)) {
                        rows.add(0, order);
                    }
                }
                JSONArray answer = new JSONArray();
                for (JSONObject order : ReplacementServer.page(rows, data)) {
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
            }
        });
        server.route("apporder/orderdetail", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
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
            }
        });
        server.route("apporder/wlinfo", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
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
            }
        });
        server.route("apporder/cancelorder", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject order = order(server, data);
                int from = order.getIntValue("order_state");
                int to = data.getIntValue("order_state");
                if (!(from == 1 && to == 5 || from == 5 && to == -1 || from == 3 && to == 4)) {
                    throw refuse("订单当前状态不能进行此操作");
                }
                if (to == 5) {
                    changePoints(server, server.user(data), order.getIntValue("use_jf"), "订单" + order.getString("order_number") + "取消，积分退还");
                }
                order.put("order_state", to);
                return ReplacementServer.wrap("操作成功");
            }
        });
        server.route("apporder/topayorder", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject order = order(server, data);
                if (order.getIntValue("order_state") != 1) {
                    throw refuse("订单不是待付款状态");
                }
                String number = order.getString("order_number");
                String amount = order.getString("fact_money");
                JSONObject payInfo = new JSONObject(true);
                if (data.getIntValue("pay_type") == 2) {
                    // Unlike a real Alipay app-payment string, this one carries no sign,
                    // sign_type, timestamp or version parameters and its biz_content is not
                    // URL-encoded; Alipay's gateway expects a signed string, so it holds only the
                    // order number, amount and subject.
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
                    // The sign is the upper-cased hex of a Java String hash of the prepay id and
                    // nonce. WeChat Pay instead checks an MD5 or HMAC-SHA256 signature over the
                    // sorted parameters and the merchant key, so this value will not verify there.
                    // The nonce from the line above is likewise fixed for a given order number and
                    // amount, not random.
                    payInfo.put("sign", Integer.toHexString(("wx" + number + nonce).hashCode()).toUpperCase());
                } else {
                    throw refuse("不支持的支付方式");
                }
                JSONObject answer = new JSONObject(true);
                answer.put("payInfo", payInfo);
                return answer;
            }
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
