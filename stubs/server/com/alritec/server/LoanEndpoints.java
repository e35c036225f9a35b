package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in lending server (see LendingServer).
 * The loans tab: loan categories (paged) and their details, the user's credit lines (Store.credits),
 * and credit applications. A user's credit applications are kept in the user's record as
 * "credit_applications" (a JSONArray, newest first) with the keys category_id (the credit line's
 * id), add_time, amount, amount_type (the credit line's name), income_amount, status (a label:
 * "待审核", "审核通过", "审核未通过"), verify_time, remark and imgurl (";"-joined upload paths).
 */
class LoanEndpoints {

    static void register(LendingServer server) {
        try {
            seedApplications(server.store, server.store.users.get("demo"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        server.route("/loan/category_list", request ->
                LendingServer.ok(Store.page(request.store.categories, request.param("page"), request.param("epage"))));

        server.route("/loan/category_info", request -> {
            JSONObject c = request.store.category(request.param("id"));
            if (c == null) {
                return LendingServer.fail("借款类型不存在");
            }
            JSONObject data = new JSONObject(c.toString());
            // The repay types offered in step 2 (LoanApplyEndpoints): by the day where the category
            // has a day range, the month types where it has a month range.
            JSONObject types = new JSONObject();
            for (String[] type : Store.REPAY_TYPES) {
                if (!"0".equals(c.optString("5".equals(type[0]) ? "period_days_max" : "period_max"))) {
                    types.put(type[0], new JSONObject().put("id", type[0]).put("name", type[1]));
                }
            }
            data.put("repay_type_list", types);
            return LendingServer.ok(data);
        });

        server.route("/loan/my_amount", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONArray lines = request.store.credits.get(user.optString("account"));
            double left = 0;
            for (int i = 0; i < lines.length(); i++) {
                left += Double.parseDouble(lines.getJSONObject(i).getString("use_amount"));
            }
            JSONObject data = new JSONObject();
            data.put("my_amount", String.format(Locale.ROOT, "%.2f", left));
            data.put("amount_type", lines);
            return LendingServer.ok(data);
        });

        server.route("/loan/quota_apply", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONObject line = creditLine(request.store, user, request.param("amount_type"));
            if (line == null) {
                return LendingServer.fail("额度类型不存在");
            }
            double amount;
            try {
                amount = Double.parseDouble(request.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return LendingServer.fail("申请金额须为正数");
            }
            String imgurl = request.param("imgurl");
            for (String path : imgurl.isEmpty() ? new String[0] : imgurl.split(";")) {
                if (!request.store.uploads.containsKey(path)) {
                    return LendingServer.fail("图片不存在：" + path);
                }
            }
            JSONObject application = application(line, String.format(Locale.ROOT, "%.2f", amount), "0.00",
                    "待审核", now(), "");
            application.put("remark", request.param("remark"));
            application.put("imgurl", imgurl);
            JSONArray old = applications(user);
            JSONArray all = new JSONArray().put(application);
            for (int i = 0; i < old.length(); i++) {
                all.put(old.get(i));
            }
            user.put("credit_applications", all);
            return LendingServer.ok(null);
        });

        server.route("/loan/quota_list", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONArray all = applications(user);
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (int i = 0; i < all.length(); i++) {
                items.add(all.getJSONObject(i));
            }
            return LendingServer.ok(Store.page(items, request.param("page"), request.param("epage")));
        });
    }

    /** Twelve reviewed applications of the complete user, so that the records list has two pages. */
    private static void seedApplications(Store store, JSONObject user) throws JSONException {
        JSONArray lines = store.credits.get("demo");
        JSONArray all = new JSONArray();
        for (int i = 0; i < 12; i++) {
            boolean passed = i % 3 != 2;
            String amount = (10000 + 1000 * i) + ".00";
            String day = String.format(Locale.ROOT, "2025-%02d-10 10:00", 12 - i);
            all.put(application(lines.getJSONObject(i % lines.length()), amount, passed ? amount : "0.00",
                    passed ? "审核通过" : "审核未通过", day, day.replace("10:00", "16:30")));
        }
        user.put("credit_applications", all);
    }

    private static JSONObject application(JSONObject line, String amount, String income, String status,
                                          String addTime, String verifyTime) throws JSONException {
        JSONObject a = new JSONObject();
        a.put("category_id", line.optString("id"));
        a.put("amount_type", line.optString("name"));
        a.put("amount", amount);
        a.put("income_amount", income);
        a.put("status", status);
        a.put("add_time", addTime);
        a.put("verify_time", verifyTime);
        return a;
    }

    private static JSONArray applications(JSONObject user) {
        JSONArray all = user.optJSONArray("credit_applications");
        return all == null ? new JSONArray() : all;
    }

    /** The user's credit line of the given id, or null. */
    static JSONObject creditLine(Store store, JSONObject user, String id) {
        JSONArray lines = store.credits.get(user.optString("account"));
        for (int i = 0; lines != null && i < lines.length(); i++) {
            if (lines.optJSONObject(i).optString("id").equals(id)) {
                return lines.optJSONObject(i);
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }
}
