// Part of the replacement server (see ReplacementServer): the shop's routes (products, cart, daily sign-in).
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The shop: seed {@code product_types}, {@code shop_banners} and {@code products} (each with its images, intro
 * images, attributes {@code attrs} and specs {@code specs}, {@code state} 1 on sale), each user's {@code carts}
 * rows {@code {cart_id, user_id, product_id, pk_pa_id, pk_ps_id, product_num}}, and the daily sign-in, which adds
 * to the user's {@code integral} and appends a row to {@code integral_log}.
 */
final class ShopRoutes {

    /** Points that one daily sign-in earns. */
    static final int SIGN_POINTS = 10;

    private ShopRoutes() {
    }

    static void register(final ReplacementServer server) {
        server.route("appmallindex/getindexdata", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONArray banners = new JSONArray();
                for (Object banner : server.seed.getJSONArray("shop_banners")) {
                    banners.add(server.withUrls((JSONObject) banner, "img_path", "link_path"));
                }
                JSONObject info = new JSONObject(true);
                info.put("bannerList", banners);
                info.put("typeList", server.seed.getJSONArray("product_types"));
                return info;
            }
        });
        server.route("appmallindex/getproductbytype", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                String type = data.getString("product_type_id");
                String name = data.getString("product_name");
                List<Object> found = new ArrayList<>();
                for (Object item : server.seed.getJSONArray("products")) {
                    JSONObject product = (JSONObject) item;
                    if (product.getIntValue("state") == 1 && (type == null || type.equals(product.getString("product_type_id")))
                            && (name == null || product.getString("product_name").contains(name))) {
                        JSONObject row = new JSONObject(true);
                        for (String key : new String[]{"product_id", "product_name", "product_img", "current_selling_price",
                                "product_original_price", "sale_num"}) {
                            row.put(key, product.get(key));
                        }
                        found.add(server.withUrls(row, "product_img"));
                    }
                }
                return ReplacementServer.wrap(ReplacementServer.page(found, data));
            }
        });
        server.route("appproduct/productdetail", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject product = product(server, data.getString("pk_product"));
                JSONObject info = (JSONObject) product.clone();
                for (String key : new String[]{"product_type_id", "state", "images", "intro", "attrs", "specs"}) {
                    info.remove(key);
                }
                JSONArray infos = new JSONArray();
                infos.add(server.withUrls(info, "product_img"));
                JSONObject detail = new JSONObject(true);
                detail.put("productImgs", files(server, product.getJSONArray("images")));
                detail.put("productIntro", files(server, product.getJSONArray("intro")));
                detail.put("productInfo", infos);
                detail.put("productAttr", product.getJSONArray("attrs"));
                detail.put("productSpec", product.getJSONArray("specs"));
                return detail;
            }
        });
        server.route("appcart/addcart", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                int userId = server.user(data).getIntValue("user_id");
                JSONObject product = product(server, data.getString("product_id"));
                if (product.getIntValue("state") != 1) {
                    throw new ReplacementServer.Failure(0, "商品已下架", null);
                }
                String attrId = choice(product, "attrs", "pk_pa_id", data.getString("pk_pa_id"), "请选择属性");
                String specId = choice(product, "specs", "pk_ps_id", data.getString("pk_ps_id"), "请选择规格");
                JSONObject row = null;
                for (JSONObject cart : carts(server, userId)) {
                    if (cart.getString("product_id").equals(product.getString("product_id"))
                            && same(cart.getString("pk_pa_id"), attrId) && same(cart.getString("pk_ps_id"), specId)) {
                        row = cart;
                    }
                }
                int num = (row == null ? 0 : row.getIntValue("product_num")) + count(data);
                checkLimit(product, num);
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("cart_id", String.valueOf(ReplacementServer.nextId(server.seed.getJSONArray("carts"), "cart_id")));
                    row.put("user_id", userId);
                    row.put("product_id", product.getString("product_id"));
                    row.put("pk_pa_id", attrId);
                    row.put("pk_ps_id", specId);
                    server.seed.getJSONArray("carts").add(row);
                }
                row.put("product_num", String.valueOf(num));
                return ReplacementServer.wrap("加入购物车成功");
            }
        });
        server.route("appcart/mycartlist", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<Object> rows = new ArrayList<>();
                for (JSONObject cart : carts(server, server.user(data).getIntValue("user_id"))) {
                    rows.add(0, cartAnswer(server, cart));
                }
                JSONObject answer = new JSONObject(true);
                answer.put("cartList", ReplacementServer.page(rows, data));
                return answer;
            }
        });
        server.route("appcart/updcartnum", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject cart = cart(server, data, data.getString("cart_id"));
                JSONObject product = product(server, cart.getString("product_id"));
                if (product.getIntValue("state") != 1) {
                    throw new ReplacementServer.Failure(0, "商品已失效", null);
                }
                int num = count(data);
                checkLimit(product, num);
                cart.put("product_num", String.valueOf(num));
                return ReplacementServer.wrap("修改成功");
            }
        });
        server.route("appcart/delcartproduct", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<JSONObject> rows = new ArrayList<>();
                for (String id : ids(data)) {
                    rows.add(cart(server, data, id));
                }
                server.seed.getJSONArray("carts").removeAll(rows);
                return ReplacementServer.wrap("删除成功");
            }
        });
        server.route("appcart/clearinvalidproduct", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                List<JSONObject> rows = new ArrayList<>();
                for (String id : ids(data)) {
                    JSONObject cart = cart(server, data, id);
                    if (product(server, cart.getString("product_id")).getIntValue("state") == 1) {
                        throw new ReplacementServer.Failure(0, "该商品未失效", null);
                    }
                    rows.add(cart);
                }
                server.seed.getJSONArray("carts").removeAll(rows);
                return ReplacementServer.wrap("清除成功");
            }
        });
        server.route("appintegral/usersign", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = server.user(data);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                JSONArray log = server.seed.getJSONArray("integral_log");
                for (Object item : log) {
                    JSONObject row = (JSONObject) item;
                    if (row.getIntValue("user_id") == user.getIntValue("user_id") && "签到".equals(row.getString("dic_integral_type"))
                            && row.getString("create_date").startsWith(now.substring(0, 10))) {
                        throw new ReplacementServer.Failure(0, "今天已经签到过了", null);
                    }
                }
                user.put("integral", user.getIntValue("integral") + SIGN_POINTS);
                JSONObject row = new JSONObject(true);
                row.put("user_id", user.getIntValue("user_id"));
                row.put("create_date", now);
                row.put("integral_type", "1");
                row.put("dic_integral_type", "签到");
                row.put("integral_remark", "每日签到");
                row.put("integral_value", String.valueOf(SIGN_POINTS));
                row.put("user_nick_name", user.getString("user_nick_name"));
                log.add(row);
                return "签到成功，积分+" + SIGN_POINTS;
            }
        });
    }

    /** The seed product with that id, or a Failure. */
    static JSONObject product(ReplacementServer server, String productId) throws ReplacementServer.Failure {
        for (Object item : server.seed.getJSONArray("products")) {
            if (((JSONObject) item).getString("product_id").equals(productId)) {
                return (JSONObject) item;
            }
        }
        throw new ReplacementServer.Failure(0, "商品不存在", null);
    }

    /** The named attribute or spec row of a product, or null. */
    static JSONObject option(JSONObject product, String list, String idKey, String id) {
        for (Object item : product.getJSONArray(list)) {
            if (((JSONObject) item).getString(idKey).equals(id)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /**
     * A cart row as the app receives it (ShopCarProductBean's rows): the product's name, image and limit, the
     * spec's price when a spec is chosen, the names of the attribute and spec, and state 1 while the product is on
     * sale (2: no longer).
     */
    static JSONObject cartAnswer(ReplacementServer server, JSONObject cart) throws ReplacementServer.Failure {
        JSONObject product = product(server, cart.getString("product_id"));
        JSONObject attr = option(product, "attrs", "pk_pa_id", cart.getString("pk_pa_id"));
        JSONObject spec = option(product, "specs", "pk_ps_id", cart.getString("pk_ps_id"));
        JSONObject row = new JSONObject(true);
        row.put("cart_id", cart.getString("cart_id"));
        row.put("cart_product_state", product.getIntValue("state") == 1 ? 1 : 2);
        row.put("product_id", product.getString("product_id"));
        row.put("product_name", product.getString("product_name"));
        row.put("product_img", product.getString("product_img"));
        row.put("current_selling_price", (spec == null ? product : spec).getString("current_selling_price"));
        row.put("pk_pa", attr == null ? "" : attr.getString("pk_pa"));
        row.put("pk_ps", spec == null ? "" : spec.getString("pk_ps"));
        row.put("product_num", cart.getString("product_num"));
        row.put("quantity_purchased", product.getString("quantity_purchased"));
        return server.withUrls(row, "product_img");
    }

    /** The user's cart rows, oldest first. */
    static List<JSONObject> carts(ReplacementServer server, int userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : server.seed.getJSONArray("carts")) {
            if (((JSONObject) item).getIntValue("user_id") == userId) {
                rows.add((JSONObject) item);
            }
        }
        return rows;
    }

    /** The requesting user's cart row with that id, or a Failure. */
    static JSONObject cart(ReplacementServer server, JSONObject data, String cartId) throws ReplacementServer.Failure {
        for (JSONObject cart : carts(server, server.user(data).getIntValue("user_id"))) {
            if (cart.getString("cart_id").equals(cartId)) {
                return cart;
            }
        }
        throw new ReplacementServer.Failure(0, "购物车中没有该商品", null);
    }

    /** The cart ids of a request, "3,5," as the app sends them; none is refused. */
    static List<String> ids(JSONObject data) throws ReplacementServer.Failure {
        List<String> ids = new ArrayList<>();
        for (String id : String.valueOf(data.getString("cart_id")).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            throw new ReplacementServer.Failure(0, "请选择商品", null);
        }
        return ids;
    }

    private static JSONArray files(ReplacementServer server, JSONArray paths) {
        JSONArray files = new JSONArray();
        for (Object path : paths) {
            JSONObject file = new JSONObject(true);
            file.put("file_path", path);
            files.add(server.withUrls(file, "file_path"));
        }
        return files;
    }

    /** The chosen attribute or spec id: required and one of the product's when it has any, else none. */
    private static String choice(JSONObject product, String list, String idKey, String id, String message)
            throws ReplacementServer.Failure {
        if (product.getJSONArray(list).isEmpty()) {
            return null;
        }
        if (option(product, list, idKey, id) == null) {
            throw new ReplacementServer.Failure(0, message, null);
        }
        return id;
    }

    private static int count(JSONObject data) throws ReplacementServer.Failure {
        try {
            int num = Integer.parseInt(String.valueOf(data.getString("product_num")).trim());
            if (num >= 1) {
                return num;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ReplacementServer.Failure(0, "购买数量至少为1", null);
    }

    /** The per-order limit of a product ({@code quantity_purchased}). */
    private static void checkLimit(JSONObject product, int num) throws ReplacementServer.Failure {
        int limit = product.getIntValue("quantity_purchased");
        if (num > limit) {
            throw new ReplacementServer.Failure(0, "该商品限购" + limit + "件", null);
        }
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
