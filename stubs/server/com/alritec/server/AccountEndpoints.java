package com.alritec.server;

import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in lending server (see LendingServer): login, the user's checks and the
 * personal centre's figures; uploads and their pictures.
 */
class AccountEndpoints {
    static void register(final LendingServer server) {
        server.route("/user/login", request -> {
            JSONObject user = request.store.users.get(request.param("account"));
            if (user == null || !user.optString("password").equals(request.param("password"))) {
                return LendingServer.fail("用户名或密码错误");
            }
            JSONObject data = new JSONObject();
            data.put("login_token", request.store.login(user.optString("account")));
            return LendingServer.ok(data);
        });
        server.route("/user/approve", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONObject data = new JSONObject();
            for (String key : new String[]{"email", "phone", "paypassword", "is_realname", "realname_status"}) {
                data.put(key, user.optString(key));
            }
            return LendingServer.ok(data);
        });
        // Funds detail: each account's investments, paying interest monthly and the principal
        // at the end, as {amount, yearly rate in %, months, months paid}. The detail adds the
        // principal and interest still to come in and the interest received to the account's
        // balance and frozen amount.
        final Map<String, double[][]> investments = new java.util.HashMap<String, double[][]>();
        investments.put("demo", new double[][]{{10000, 12, 12, 4}, {3000, 10, 3, 1}, {5000, 9.6, 6, 6}});
        server.route("/account/main", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            double balance = Double.parseDouble(user.optString("balance_amount"));
            double freeze = Double.parseDouble(user.optString("freeze_amount"));
            // 总资产, as the funds detail adds it up: balance, frozen, and what is still to come in.
            double[] held = held(investments, user);
            JSONObject data = new JSONObject();
            data.put("interest_award", user.optString("interest_award"));
            data.put("total_amount", String.format(Locale.ROOT, "%.2f", balance + freeze + held[0] + held[1]));
            data.put("balance_amount", user.optString("balance_amount"));
            return LendingServer.ok(data);
        });
        server.route("/account/fund_detail", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            double[] held = held(investments, user);
            JSONObject data = new JSONObject();
            data.put("balance_amount", user.optString("balance_amount"));
            data.put("freeze_amount", user.optString("freeze_amount"));
            data.put("principal_wait_total", String.format(Locale.ROOT, "%.2f", held[0]));
            data.put("interest_wait_total", String.format(Locale.ROOT, "%.2f", held[1]));
            data.put("interest_yes_total", String.format(Locale.ROOT, "%.2f", held[2]));
            return LendingServer.ok(data);
        });
        server.route("/upload/file", request -> {
            if (request.user() == null) {
                return LendingServer.fail("请先登录");
            }
            if (request.file == null || request.file.length == 0) {
                return LendingServer.fail("没有上传文件");
            }
            JSONObject data = new JSONObject();
            data.put("file_url", request.store.keepUpload(request.file));
            return LendingServer.ok(data);
        });
        server.page("/uploads/", (String path, Map<String, String> query) -> server.store.uploads.get(path));
    }

    /** The user's principal and interest still to come in, and the interest received. */
    private static double[] held(Map<String, double[][]> investments, JSONObject user) {
        double[] sums = new double[3];
        double[][] held = investments.get(user.optString("account"));
        for (double[] investment : held == null ? new double[0][] : held) {
            double monthly = investment[0] * investment[1] / 1200;
            sums[0] += investment[3] < investment[2] ? investment[0] : 0;
            sums[1] += (investment[2] - investment[3]) * monthly;
            sums[2] += investment[3] * monthly;
        }
        return sums;
    }
}
