// Part of the replacement server (see ReplacementServer): the log-in area's routes.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

/**
 * Accounts: the seed's {@code users}, shared by every area (the {@code user_id} that a request sends names the user),
 * with log-in, codes, registration, password reset, third-party binding and the profile with its avatar.
 */
public final class AuthRoutes {

    /** The code flags of {@code appsend/sendCode}: log-in and reset, the profile's contact, a third-party binding. */
    static final int FLAG_LOGIN = 1;
    static final int FLAG_CONTACT = 2;
    static final int FLAG_BIND = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(ReplacementServer server) {
        server.route("applogin/userLogin", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = byLoginName(server, data.getString("login_name"));
                if (user == null || !user.getString("pwd").equals(data.getString("pwd"))) {
                    throw new ReplacementServer.Failure(0, "账号或密码错误", null);
                }
                return loggedIn(server, user);
            }
        });
        server.route("appsend/sendCode", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return sendCode(server, data);
            }
        });
        server.route("applogin/userShortcutLogin", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = byLoginName(server, data.getString("login_name"));
                if (user == null) {
                    throw new ReplacementServer.Failure(0, "该账号未注册", null);
                }
                checkCode(server, data.getString("login_name"), FLAG_LOGIN, data.getString("code"));
                return loggedIn(server, user);
            }
        });
        server.route("applogin/existUser", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                if (byLoginName(server, data.getString("login_name")) != null) {
                    throw new ReplacementServer.Failure(0, "用户名已存在", null);
                }
                return "用户名可以使用";
            }
        });
        server.route("applogin/register", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = newUser(server, data.getIntValue("user_type"));
                try {
                    setAccount(server, user, data);
                } catch (ReplacementServer.Failure failure) {
                    server.seed.getJSONArray("users").remove(user);
                    throw failure;
                }
                return ReplacementServer.wrap(user.getString("user_id"));
            }
        });
        server.route("applogin/editpwd", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = byLoginName(server, data.getString("account_name"));
                String pwd = data.getString("pwd");
                if (user == null || pwd == null || pwd.trim().length() < 6 || pwd.trim().length() > 20) {
                    throw new ReplacementServer.Failure(0, user == null ? "该账号未注册" : "密码长度为6-20位", null);
                }
                checkCode(server, data.getString("account_name"), FLAG_LOGIN, data.getString("code"));
                user.put("pwd", pwd);
                return "密码修改成功";
            }
        });
        server.route("applogin/thirdlogin", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = byThirdId(server, data.getString("third_id"));
                if (user == null) {
                    throw new ReplacementServer.Failure(-10, "请绑定账号", null);
                }
                return loggedIn(server, user);
            }
        });
        server.route("applogin/bindaccount", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return bind(server, data);
            }
        });
        server.route("applogin/toperfect", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                return profileForm(server, server.user(data));
            }
        });
        server.route("applogin/perfect", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = server.user(data);
                String key = data.getIntValue("bind_style") == 23 ? "telphone" : "email";
                String contact = data.getString(key);
                checkCode(server, contact, FLAG_CONTACT, data.getString("code"));
                JSONObject holder = byLoginName(server, contact);
                if (holder != null && holder != user) {
                    throw new ReplacementServer.Failure(0, "该手机号或邮箱已被其他账号使用", null);
                }
                user.put(key, contact);
                user.put("bind_style", data.getIntValue("bind_style"));
                return saveProfile(server, user, data);
            }
        });
        server.route("applogin/perfectByThird", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = server.user(data);
                setAccount(server, user, data);
                return saveProfile(server, user, data);
            }
        });
        server.route("applogin/editheadimg", new ReplacementServer.Route() {
            @Override
            public Object answer(JSONObject data) throws ReplacementServer.Failure {
                JSONObject user = server.user(data);
                JSONObject image = data.getJSONObject("head_img");
                if (image == null || image.getString("base64").isEmpty()) {
                    throw new ReplacementServer.Failure(0, "请选择图片", null);
                }
                JSONObject uploads = server.seed.getJSONObject("uploads");
                String name = image.getString("filename");
                String path = "upload/head_" + user.getIntValue("user_id") + "_" + (uploads.size() + 1)
                        + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".png");
                uploads.put(path, image);
                user.put("head_img", path);
                return ReplacementServer.wrap(server.withUrls(user, "head_img").getString("head_img"));
            }
        });
    }

    /** The user whose login name, phone or e-mail is the account given. */
    static JSONObject byLoginName(ReplacementServer server, String account) {
        for (Object item : server.seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (account != null && !account.isEmpty() && (account.equals(user.getString("login_name"))
                    || account.equals(user.getString("telphone")) || account.equals(user.getString("email")))) {
                return user;
            }
        }
        return null;
    }

    private static JSONObject byThirdId(ReplacementServer server, String thirdId) {
        for (Object item : server.seed.getJSONArray("users")) {
            if (thirdId != null && thirdId.equals(((JSONObject) item).getString("third_id"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The answer of a log-in: the user, or state -2 with {@code data.user_id} while the profile is not filled in. */
    static Object loggedIn(ReplacementServer server, JSONObject user) throws ReplacementServer.Failure {
        if (!user.getBooleanValue("perfect")) {
            JSONObject data = new JSONObject();
            data.put("user_id", user.getIntValue("user_id"));
            throw new ReplacementServer.Failure(-2, "请先完善资料", data);
        }
        return ReplacementServer.wrap(server.userAnswer(user));
    }

    /** A new account without a profile, added to the users. */
    private static JSONObject newUser(ReplacementServer server, int userType) {
        JSONArray users = server.seed.getJSONArray("users");
        JSONObject user = new JSONObject(true);
        user.put("user_id", ReplacementServer.nextId(users, "user_id"));
        user.put("user_type", userType == 2 ? 2 : 1);
        user.put("login_name", "");
        user.put("pwd", "");
        user.put("user_nick_name", "");
        user.put("head_img", "");
        user.put("sex", 13);
        user.put("telphone", "");
        user.put("email", "");
        user.put("user_name", "");
        user.put("user_str", "melrivo_" + user.getIntValue("user_id"));
        user.put("perfect", false);
        users.add(user);
        return user;
    }

    /** Gives the user the request's login name (free, not empty) and password (6 to 20 characters). */
    private static void setAccount(ReplacementServer server, JSONObject user, JSONObject data) throws ReplacementServer.Failure {
        String name = data.getString("login_name");
        String pwd = data.getString("pwd");
        if (name == null || name.isEmpty() || pwd == null || pwd.trim().length() < 6 || pwd.trim().length() > 20) {
            throw new ReplacementServer.Failure(0, "用户名或密码不符合要求", null);
        }
        JSONObject holder = byLoginName(server, name);
        if (holder != null && holder != user) {
            throw new ReplacementServer.Failure(0, "用户名已存在", null);
        }
        user.put("login_name", name);
        user.put("user_name", name);
        user.put("pwd", pwd);
    }

    /** Makes a code for the account and flag, keeps it, prints it (no SMS or mail goes out) and answers it. */
    private static Object sendCode(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        String account = data.getString("data_value");
        int flag = data.getIntValue("flag");
        boolean phone = data.getIntValue("send_type") == 1;
        if (account == null || !(phone ? account.matches("1\\d{10}") : account.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}"))) {
            throw new ReplacementServer.Failure(0, phone ? "手机号格式错误" : "邮箱格式错误", null);
        }
        if (flag == FLAG_LOGIN && byLoginName(server, account) == null) {
            throw new ReplacementServer.Failure(0, "该账号未注册", null);
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        server.seed.getJSONObject("codes").put(account + "#" + flag, code);
        System.out.println("[replacement server] code for " + account + " (flag " + flag + "): " + code);
        return ReplacementServer.wrap(code);
    }

    /** The code last sent to the account for the flag, or null: what the user reads on the phone or in the mail. */
    public static String sentCode(ReplacementServer server, String account, int flag) {
        return server.seed.getJSONObject("codes").getString(account + "#" + flag);
    }

    /** Refuses a code that is not the one sent to the account for the flag; a code that passes is used up. */
    static void checkCode(ReplacementServer server, String account, int flag, String code) throws ReplacementServer.Failure {
        String sent = sentCode(server, account, flag);
        if (sent == null || !sent.equals(code)) {
            throw new ReplacementServer.Failure(0, "验证码错误", null);
        }
        server.seed.getJSONObject("codes").remove(account + "#" + flag);
    }

    /** Binds a third-party id to the account whose phone (bind_style 23) or e-mail has the code; a new account if none. */
    private static Object bind(ReplacementServer server, JSONObject data) throws ReplacementServer.Failure {
        String account = data.getString("account_name");
        checkCode(server, account, FLAG_BIND, data.getString("code"));
        JSONObject user = byLoginName(server, account);
        if (user != null && user.getString("third_id") != null && !user.getString("third_id").equals(data.getString("third_id"))) {
            throw new ReplacementServer.Failure(0, "该账号已绑定其他微信", null);
        }
        if (user == null) {
            user = newUser(server, data.getIntValue("user_type"));
            user.put(data.getIntValue("bind_style") == 23 ? "telphone" : "email", account);
            user.put("bind_style", data.getIntValue("bind_style"));
            user.put("head_img", data.getString("third_img") == null ? "" : data.getString("third_img"));
        }
        user.put("third_id", data.getString("third_id"));
        return loggedIn(server, user);
    }

    /** The choices of the profile form and the user's current profile (applogin/toperfect). */
    private static JSONObject profileForm(ReplacementServer server, JSONObject user) {
        JSONObject form = new JSONObject(true);
        form.put("areaList", server.seed.getJSONArray("areas"));
        form.putAll(server.seed.getJSONObject("dictionaries"));
        JSONObject userData = new JSONObject(true);
        for (String key : new String[]{"user_id", "user_nick_name", "sex", "head_img", "telphone", "email", "bind_style",
                "trade", "job", "pk_country", "pk_province"}) {
            userData.put(key, user.get(key));
        }
        form.put("userData", server.withUrls(userData, "head_img"));
        return form;
    }

    /** Stores the profile fields that the request sends (ids left out stay as they were); the profile is then filled. */
    static Object saveProfile(ReplacementServer server, JSONObject user, JSONObject data) {
        for (String key : new String[]{"user_nick_name", "sex", "trade", "job", "pk_country", "pk_province"}) {
            if (data.containsKey(key)) {
                user.put(key, data.get(key));
            }
        }
        user.put("perfect", true);
        return ReplacementServer.wrap(server.userAnswer(user));
    }
}
