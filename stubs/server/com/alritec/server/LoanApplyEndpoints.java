package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the stand-in lending server (see LendingServer).
 * Loan request steps 2 and 3: each category's form settings, and the submitted loan, which is kept
 * in Store.loans for the user as pending review. The repay types follow the category: "天标" is
 * repaid by the day only (id "5"), a category with a day range besides its month range offers
 * both kinds, the others months only. Guarantee companies are offered for the guaranteed and the
 * roam credit lines (amount categories "2" and "4").
 */
class LoanApplyEndpoints {
    private static final String[][] COMPANIES = {{"1", "安信担保"}, {"2", "中诚担保"}};
    private static final String[] USES = {"个人消费", "生意周转", "资金周转", "短期周转", "其他"};
    private static final String[] LOAN_KEYS = {"name", "use", "amount", "apr", "repay_type", "period_type",
            "period", "validate", "award_status", "award_proportion", "tender_amount_min", "tender_amount_max",
            "password", "vouch_company_id", "is_company", "contents", "roam_amount", "assets", "assets_use",
            "loan_risk", "vouch_style", "attachment_ids"};

    static void register(LendingServer server) {
        server.route("/loan/application_second", request -> {
            JSONObject c = request.store.category(request.param("id"));
            if (c == null) {
                return LendingServer.fail("借款类型不存在");
            }
            JSONObject data = new JSONObject();
            for (String key : new String[]{"id", "name", "loan_amount_min", "loan_amount_max", "apr_min", "apr_max",
                    "period_min", "period_max", "period_days_min", "period_days_max"}) {
                data.put(key, c.optString(key));
            }
            boolean days = !"0".equals(c.optString("period_days_max"));
            boolean months = !"0".equals(c.optString("period_max"));
            JSONArray types = new JSONArray();
            for (String[] type : Store.REPAY_TYPES) {
                if ("5".equals(type[0]) ? days : months) {
                    types.put(new JSONObject().put("id", type[0]).put("name", type[1]));
                }
            }
            data.put("repay_type_list", types);
            data.put("repay_type", types.getJSONObject(0).getString("id"));
            data.put("cardinality", days && !months ? "0" : "100");
            data.put("award_amount_min", "0");
            data.put("award_amount_max", "1000");
            data.put("award_proportion_min", "0.1");
            data.put("award_proportion_max", "2");
            data.put("validate_min", "1");
            data.put("validate_max", "10");
            data.put("tender_amount_min", "0,100,1000,10000");
            data.put("tender_amount_max", "0,5000,10000,50000");
            return LendingServer.ok(data);
        });

        server.route("/loan/application_third", request -> {
            JSONObject c = request.store.category(request.param("id"));
            if (c == null) {
                return LendingServer.fail("借款类型不存在");
            }
            String credit = c.optString("amount_category_id");
            JSONArray companies = new JSONArray();
            for (String[] company : COMPANIES) {
                companies.put(new JSONObject().put("id", company[0]).put("name", company[1]));
            }
            JSONArray uses = new JSONArray();
            for (String use : USES) {
                uses.put(new JSONObject().put("id", use).put("name", use));
            }
            JSONObject data = new JSONObject();
            data.put("id", c.optString("id"));
            data.put("name", c.optString("name"));
            data.put("is_vouch", "2".equals(credit) || "4".equals(credit) ? "1" : "-1");
            data.put("is_roam", "roam".equals(c.optString("nid")) ? "1" : "-1");
            data.put("vouch_company_list", companies);
            data.put("use", uses);
            return LendingServer.ok(data);
        });

        server.route("/loan/sub", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONObject c = request.store.category(request.param("id"));
            if (c == null) {
                return LendingServer.fail("借款类型不存在");
            }
            String attachments = request.param("attachment_ids");
            for (String path : attachments.isEmpty() ? new String[0] : attachments.split(";")) {
                if (!request.store.uploads.containsKey(path)) {
                    return LendingServer.fail("图片不存在：" + path);
                }
            }
            JSONObject loan = new JSONObject();
            for (String key : LOAN_KEYS) {
                loan.put(key, request.param(key));
            }
            try {
                for (String key : new String[]{"amount", "tender_amount_min", "tender_amount_max"}) {
                    if (!loan.getString(key).isEmpty()) {
                        loan.put(key, String.format(Locale.ROOT, "%.2f", Double.parseDouble(loan.getString(key))));
                    }
                }
            } catch (NumberFormatException e) {
                return LendingServer.fail("金额格式不正确");
            }
            if (!request.param("loan_id").isEmpty()) {
                // A modified loan: the user's own loan still awaiting review takes the new form.
                JSONObject old = request.store.loan(request.param("loan_id"));
                if (old == null || !user.optString("account").equals(old.optString("account"))
                        || !"1".equals(old.optString("status"))) {
                    return LendingServer.fail("该借款不能修改");
                }
                for (String key : LOAN_KEYS) {
                    old.put(key, loan.get(key));
                }
                return LendingServer.ok(null).put("description", "借款修改已提交，请等待审核");
            }
            loan.put("id", request.store.newId());
            loan.put("account", user.optString("account"));
            loan.put("category_id", c.optString("id"));
            loan.put("amount_category_id", c.optString("amount_category_id"));
            loan.put("status", "1");
            loan.put("status_name", "发标待审");
            loan.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
            loan.put("verify_time", "");
            request.store.loans.add(loan);
            JSONObject answer = LendingServer.ok(null);
            answer.put("description", "借款申请已提交，请等待审核");
            return answer;
        });
    }
}
