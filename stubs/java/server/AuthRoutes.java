// Part of the replacement server (see ReplacementServer): the log-in area's routes.
package server;

import com.alibaba.fastjson.JSONObject;

/** Accounts: the seed's {@code users}, shared by every area (the {@code user_id} that a request sends names the user). */
final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(ReplacementServer server) {
        server.route("applogin/userLogin", data -> {
            JSONObject user = byLoginName(server, data.getString("login_name"));
            if (user == null || !user.getString("pwd").equals(data.getString("pwd"))) {
                throw new ReplacementServer.Failure(0, "账号或密码错误", null);
            }
            return loggedIn(server, user);
        });
    }

    /** The user whose login name, phone or e-mail is the account given. */
    static JSONObject byLoginName(ReplacementServer server, String account) {
        for (Object item : server.seed.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (account != null && (account.equals(user.getString("login_name"))
                    || account.equals(user.getString("telphone")) || account.equals(user.getString("email")))) {
                return user;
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
}
