package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in lending server (see LendingServer).
 * My loans: the user's loans by tab, one loan's details and repayment schedule, withdrawing a
 * pending loan, repaying a period with the pay password, and the loan agreement page. Seeds loans
 * of every tab for demo, and a repaying one for nopay.
 */
class MyLoanEndpoints {
    /** The picture shown for every loan, under the server's origin. */
    private static final String PIC = "/uploads/loan.png";

    static void register(final LendingServer server) {
        Store store = server.store;
        store.uploads.put(PIC, Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP42iWPFTEMLQkApqBngUpJY/EAAAAASUVORK5CYII="));
        try {
            seed(store, "demo", "旅游借款", "5000.00", 3, "-2", "初审失败", 0, null);
            seed(store, "demo", "教育借款", "2000.00", 2, "8", "已还完", 2, null);
            seed(store, "demo", "短期借款", "3000.00", 2, "6", "还款中", 0, "0");
            seed(store, "demo", "经营借款", "6000.00", 3, "6", "还款中", 1, "1");
            seed(store, "demo", "周转借款", "30000.00", 6, "3", "招标中", 0, null).put("credited_amount", "7500.00");
            seed(store, "demo", "购车借款", "50000.00", 12, "4", "满标待审", 0, null).put("credited_amount", "50000.00");
            seed(store, "demo", "装修借款", "20000.00", 6, "1", "发标待审", 0, null).put("use", "资金周转")
                    .put("contents", "房屋装修").put("password", "8888").put("is_company", "-1")
                    .put("award_status", "2").put("award_proportion", "1.5").put("tender_amount_min", "100.00")
                    .put("tender_amount_max", "10000.00").put("attachment_ids", PIC);
            seed(store, "nopay", "进货借款", "1000.00", 2, "6", "还款中", 0, "0");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        server.route("/myloan/list", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject loan : request.store.loansOf(user.optString("account"))) {
                if (inTab(request.param("status"), loan.optString("status"))) {
                    items.add(item(request.store, loan));
                }
            }
            Collections.reverse(items);
            return LendingServer.ok(Store.page(items, request.param("page"), request.param("epage")));
        });
        server.route("/myloan/details", request -> {
            JSONObject loan = mine(request, request.param("id"));
            return loan == null ? LendingServer.fail("借款不存在") : LendingServer.ok(details(request.store, loan));
        });
        server.route("/myloan/info", request -> {
            // The loan to modify, by loan_id alone (the app sends no token); its pictures as
            // {"imgurl"} objects under public_upload_url.
            JSONObject loan = request.store.loan(request.param("loan_id"));
            if (loan == null || !"1".equals(loan.optString("status"))) {
                return LendingServer.fail("该借款不能修改");
            }
            JSONObject info = new JSONObject();
            for (String key : new String[]{"amount", "apr", "repay_type", "period", "award_status", "award_proportion",
                    "name", "vouch_company_id", "is_company", "contents", "validate", "tender_amount_max",
                    "tender_amount_min", "use", "password", "assets", "assets_use", "vouch_style", "roam_amount"}) {
                info.put(key, loan.optString(key));
            }
            info.put("risk", loan.optString("loan_risk"));
            info.put("password_status", loan.optString("password").isEmpty() ? "-1" : "1");
            JSONArray pics = new JSONArray();
            for (String path : loan.optString("attachment_ids").split(";")) {
                if (!path.isEmpty()) {
                    pics.put(new JSONObject().put("imgurl", path));
                }
            }
            info.put("loan_pic", pics);
            info.put("public_upload_url", request.store.origin);
            return LendingServer.ok(new JSONObject().put("loan_info", info));
        });
        server.route("/myloan/cancel", request -> {
            JSONObject loan = mine(request, request.param("id"));
            if (loan == null || !"1".equals(loan.optString("status"))) {
                return LendingServer.fail("该借款不能撤回");
            }
            loan.put("status", "-1");
            loan.put("status_name", "已撤回");
            return LendingServer.ok(null);
        });
        server.route("/myloan/repay", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            if (user.optString("paypassword").isEmpty() || !user.optString("paypassword").equals(request.param("paypassword"))) {
                return LendingServer.fail("支付密码错误");
            }
            JSONObject loan = mine(request, request.param("loan_id"));
            if (loan == null || !"6".equals(loan.optString("status"))) {
                return LendingServer.fail("该借款不在还款中");
            }
            JSONArray periods = loan.getJSONArray("repay_items");
            boolean found = false;
            boolean allRepaid = true;
            for (int i = 0; i < periods.length(); i++) {
                JSONObject period = periods.getJSONObject(i);
                if (period.optString("period_no").equals(request.param("repay_id")) && !"1".equals(period.optString("status"))) {
                    period.put("status", "1");
                    period.put("status_name", "已还款");
                    period.put("principal_yes", period.optString("principal"));
                    period.put("interest_yes", period.optString("interest"));
                    found = true;
                }
                allRepaid &= "1".equals(period.optString("status"));
            }
            if (!found) {
                return LendingServer.fail("该期已还款");
            }
            if (allRepaid) {
                loan.put("status", "8");
                loan.put("status_name", "已还完");
            }
            return LendingServer.ok(null);
        });
        server.page("/agreement/borrow", (String path, Map<String, String> query) -> {
            JSONObject loan = server.store.loan(String.valueOf(query.get("id")));
            if (loan == null) {
                return null;
            }
            return ("<html><head><title>借款协议</title></head><body><h3>借款协议</h3><p>借款标题：" + loan.optString("name")
                    + "</p><p>借款金额：" + loan.optString("amount") + "元</p><p>年利率：" + loan.optString("apr")
                    + "%</p><p>借款期限：" + periodName(loan) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });
    }

    /**
     * Which loan statuses each list holds, by the app's list status: 0 pending (1 发标待审, 4 满标待审),
     * 1 borrowing (3 招标中, and 4 once full), 2 repaying (6), 3 ended (8 已还完 and the failed or
     * withdrawn ones, below 0).
     */
    private static boolean inTab(String tab, String status) {
        switch (tab) {
            case "0":
                return status.equals("1") || status.equals("4");
            case "1":
                return status.equals("3") || status.equals("4");
            case "2":
                return status.equals("6");
            case "3":
                return status.equals("8") || status.startsWith("-");
            default:
                return false;
        }
    }

    /** The user's own loan with the id, or null. */
    private static JSONObject mine(LendingServer.Request request, String id) {
        JSONObject user = request.user();
        JSONObject loan = request.store.loan(id);
        return user == null || loan == null || !user.optString("account").equals(loan.optString("account")) ? null : loan;
    }

    private static JSONObject item(Store store, JSONObject loan) throws JSONException {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"id", "name", "status", "status_name", "add_time", "verify_time",
                "category_id", "amount_category_id"}) {
            item.put(key, loan.optString(key));
        }
        double amount = Double.parseDouble(loan.optString("amount", "0"));
        double credited = Double.parseDouble(loan.optString("credited_amount", "0"));
        item.put("amount", money(amount));
        item.put("pic", store.origin + PIC);
        item.put("credited_amount", money(credited));
        item.put("progress", String.format(Locale.ROOT, "%.1f", amount == 0 ? 0 : credited * 100 / amount));
        double interestYes = 0;
        String next = "";
        JSONArray periods = periods(loan);
        for (int i = 0; i < periods.length(); i++) {
            JSONObject period = periods.getJSONObject(i);
            interestYes += Double.parseDouble(period.optString("interest_yes"));
            if (next.isEmpty() && !"1".equals(period.optString("status"))) {
                next = period.optString("repay_time");
            }
        }
        item.put("interest_yes", money(interestYes));
        item.put("next_repay_time", next);
        return item;
    }

    private static JSONObject details(Store store, JSONObject loan) throws JSONException {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"name", "apr", "status", "repay_type", "period", "start_date", "end_date"}) {
            info.put(key, loan.optString(key));
        }
        JSONObject category = store.category(loan.optString("category_id", "1"));
        info.put("serialno", "JK" + loan.optString("id"));
        info.put("amount", loan.optString("amount"));
        info.put("period_name", periodName(loan));
        for (String[] type : Store.REPAY_TYPES) {
            if (type[0].equals(loan.optString("repay_type"))) {
                info.put("repay_type_name", type[1]);
            }
        }
        info.put("category_type", category != null && "roam".equals(category.optString("nid")) ? "3" : "1");
        JSONArray periods = periods(loan);
        double principalTotal = 0, interestTotal = 0, principalYes = 0, interestYes = 0;
        JSONObject next = null;
        for (int i = 0; i < periods.length(); i++) {
            JSONObject period = periods.getJSONObject(i);
            principalTotal += Double.parseDouble(period.optString("principal"));
            interestTotal += Double.parseDouble(period.optString("interest"));
            principalYes += Double.parseDouble(period.optString("principal_yes"));
            interestYes += Double.parseDouble(period.optString("interest_yes"));
            if (next == null && !"1".equals(period.optString("status"))) {
                next = period;
            }
        }
        JSONObject total = new JSONObject();
        total.put("loan_id", loan.optString("id"));
        total.put("next_repay_time", next == null ? "" : next.optString("repay_stamp"));
        total.put("next_repay_amount", next == null ? "0.00" : next.optString("amount"));
        total.put("principal_total", money(principalTotal));
        total.put("interest_total", money(interestTotal));
        // The award (award_status "2": award_proportion % of the amount) is paid to the investors
        // when the loan is made, so all of it is paid once the loan is repaying or repaid.
        double award = "2".equals(loan.optString("award_status"))
                ? Double.parseDouble(loan.optString("amount")) * Double.parseDouble(loan.optString("award_proportion")) / 100 : 0;
        boolean made = "6".equals(loan.optString("status")) || "8".equals(loan.optString("status"));
        total.put("award_total", money(award));
        total.put("principal_yes", money(principalYes));
        total.put("interest_yes", money(interestYes));
        total.put("award_yes", money(made ? award : 0));
        JSONObject repayInfo = new JSONObject();
        repayInfo.put("items", periods);
        JSONObject data = new JSONObject();
        data.put("loan_info", info);
        data.put("repay_info", repayInfo);
        data.put("repay_total", total);
        data.put("advance", loan.optString("advance", "0"));
        data.put("roam_repay_status", loan.optString("roam_repay_status", "0"));
        data.put("period_no", periods.length() == 0 ? "" : next == null ? "0" : next.optString("period_no"));
        return data;
    }

    private static String periodName(JSONObject loan) {
        return loan.optString("period") + ("day".equals(loan.optString("period_type")) ? "天" : "个月");
    }

    private static JSONArray periods(JSONObject loan) {
        JSONArray periods = loan.optJSONArray("repay_items");
        return periods == null ? new JSONArray() : periods;
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /**
     * A loan of credit category 1 made on 2026-11-20, with a monthly schedule from a month later
     * when it is repaying or repaid, its first periods repaid. advance "1" allows repaying early.
     */
    private static JSONObject seed(Store store, String account, String name, String amount, int period, String status,
                                   String statusName, int repaid, String advance) throws JSONException {
        LocalDate start = LocalDate.of(2026, 11, 20);
        JSONObject loan = new JSONObject();
        loan.put("id", store.newId());
        loan.put("account", account);
        loan.put("category_id", "1");
        loan.put("amount_category_id", "1");
        loan.put("name", name);
        loan.put("amount", amount);
        loan.put("apr", "12.00");
        loan.put("repay_type", "1");
        loan.put("period_type", "month");
        loan.put("period", String.valueOf(period));
        loan.put("validate", "7");
        loan.put("award_status", "0");
        loan.put("status", status);
        loan.put("status_name", statusName);
        loan.put("add_time", "2026-11-18");
        loan.put("verify_time", "2026-11-20");
        loan.put("start_date", date(start));
        loan.put("end_date", date("3".equals(status) ? start.plusDays(7) : start.plusMonths(period)));
        if (advance != null || repaid > 0) {
            loan.put("advance", advance == null ? "0" : advance);
            double principal = Double.parseDouble(amount) / period;
            double interest = Double.parseDouble(amount) * 0.12 / 12;
            JSONArray periods = new JSONArray();
            for (int i = 1; i <= period; i++) {
                LocalDate day = start.plusMonths(i);
                boolean paid = i <= repaid;
                JSONObject p = new JSONObject();
                p.put("id", loan.optString("id"));
                p.put("period_no", String.valueOf(i));
                p.put("amount", money(principal + interest));
                p.put("principal", money(principal));
                p.put("interest", money(interest));
                p.put("principal_yes", paid ? money(principal) : "0.00");
                p.put("interest_yes", paid ? money(interest) : "0.00");
                p.put("status", paid ? "1" : "0");
                p.put("status_name", paid ? "已还款" : "待还款");
                p.put("repay_time", day.toString());
                p.put("repay_stamp", String.valueOf(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond()));
                p.put("late_day", "0");
                periods.put(p);
            }
            loan.put("repay_items", periods);
        }
        store.loans.add(loan);
        return loan;
    }

    private static String date(LocalDate day) {
        return String.format(Locale.ROOT, "%d年%02d月%02d日", day.getYear(), day.getMonthValue(), day.getDayOfMonth());
    }
}
