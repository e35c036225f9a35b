package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data: seeded at start, changed by what the app sends. Each *Endpoints
 * class seeds and serves its own part; the shared records are described here.
 */
public class Store {
    /** "http://127.0.0.1:port": the origin under which uploads and pictures are served. */
    public String origin;

    /**
     * Users by account. Keys: account, password, paypassword, email, phone, is_realname,
     * realname_status, balance_amount, freeze_amount, interest_award (numeric strings).
     */
    public final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
    /** Accounts by login token. */
    public final Map<String, String> tokens = new HashMap<String, String>();
    /** Uploaded files by path ("/uploads/1.jpg"), served under origin. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<String, byte[]>();

    /**
     * Loans of every user, newest last. Keys: id, account (the owner), category_id,
     * amount_category_id, name, amount, apr, repay_type, period_type ("month"/"day"), period,
     * validate, award_status, award_proportion, tender_amount_min, tender_amount_max, use,
     * password, vouch_company_id, is_company, contents, roam_amount, assets, assets_use, loan_risk,
     * vouch_style, attachment_ids (";"-joined upload paths), status, status_name, add_time,
     * verify_time, and once repaying, repay_items (JSONArray of periods).
     * My loans (MyLoanEndpoints, which seeds loans of every status) also keeps start_date and
     * end_date ("2026年11月20日"), credited_amount while raising and advance ("1": may be repaid
     * early). Statuses: "1" 发标待审, "4" 满标待审, "3" 招标中, "6" 还款中, "8" 已还完, and below 0
     * failed or withdrawn ("-1" 已撤回). A period: id (the loan's), period_no, amount, principal,
     * interest, principal_yes, interest_yes, status ("1" repaid), status_name, repay_time,
     * repay_stamp (unix seconds), late_day.
     */
    public final List<JSONObject> loans = new ArrayList<JSONObject>();

    /**
     * Loan categories in list order. Keys: id, name, nid ("roam" for the roam loan),
     * amount_category_id (the credit line it draws on), amount_category_name, apr_min, apr_max,
     * loan_amount_min, loan_amount_max (integer strings), period_min, period_max,
     * period_days_min, period_days_max. Id "8" is one the app leaves out of its list; "天标" is
     * counted in days, "消费贷" in months or days.
     */
    public final List<JSONObject> categories = new ArrayList<JSONObject>();

    /**
     * Each account's credit lines, one per amount category: id, name, remark, amount_total,
     * use_amount (what is left), freeze_amount (numeric strings).
     */
    public final Map<String, JSONArray> credits = new HashMap<String, JSONArray>();

    /** The repay types as {id, name}; "5" counts the period in days, the others in months. */
    static final String[][] REPAY_TYPES = {{"1", "等额本息"}, {"3", "到期还本付息"}, {"4", "按月付息"},
            {"5", "按天计息"}};

    private int nextId = 1000;

    public Store() {
        try {
            user("demo", "demo123", "123456", "demo@example.com", "13800000001", "1", "1",
                    "12345.67", "2000.00", "345.60");
            user("zero", "zero123", "123456", "zero@example.com", "13800000002", "1", "1",
                    "0.00", "0.00", "0.00");
            user("noemail", "noemail123", "123456", "", "13800000003", "1", "1", "100.00", "0.00", "0.00");
            user("nophone", "nophone123", "123456", "nophone@example.com", "", "1", "1", "100.00", "0.00", "0.00");
            user("nopay", "nopay123", "", "nopay@example.com", "13800000005", "1", "1", "100.00", "0.00", "0.00");
            user("noname", "noname123", "123456", "noname@example.com", "13800000006", "", "-1",
                    "100.00", "0.00", "0.00");
            category("1", "信用借款", "credit", "1", "6", "12", "1000", "50000", "1", "12", "0", "0");
            category("2", "天标", "day", "1", "8", "15", "1000", "20000", "0", "0", "1", "30");
            category("3", "担保借款", "vouch", "2", "7", "14", "5000", "200000", "1", "24", "0", "0");
            category("4", "抵押借款", "pawn", "3", "6", "10", "10000", "500000", "3", "36", "0", "0");
            category("5", "流转借款", "roam", "4", "5", "9", "10000", "100000", "1", "12", "0", "0");
            category("6", "净值借款", "worth", "1", "6", "11", "1000", "30000", "1", "6", "0", "0");
            category("7", "车贷", "car", "3", "7", "13", "20000", "300000", "3", "24", "0", "0");
            category("8", "秒标", "second", "1", "10", "10", "100", "1000", "1", "1", "0", "0");
            category("9", "房贷", "house", "3", "5", "9", "50000", "1000000", "12", "36", "0", "0");
            category("10", "学生贷", "student", "1", "8", "12", "1000", "10000", "1", "12", "0", "0");
            category("11", "经营贷", "business", "2", "7", "12", "10000", "200000", "3", "24", "0", "0");
            category("12", "消费贷", "consume", "1", "9", "15", "1000", "50000", "1", "12", "7", "30");
            for (String account : users.keySet()) {
                boolean none = "zero".equals(account);
                JSONArray lines = new JSONArray();
                lines.put(credit("1", "信用额度", none ? "0" : "50000.00", none ? "0" : "30000.00"));
                lines.put(credit("2", "担保额度", none ? "0" : "100000.00", none ? "0" : "100000.00"));
                lines.put(credit("3", "抵押额度", none ? "0" : "500000.00", none ? "0" : "400000.00"));
                lines.put(credit("4", "流转额度", none ? "0" : "100000.00", none ? "0" : "100000.00"));
                credits.put(account, lines);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void user(String account, String password, String paypassword, String email, String phone,
                      String isRealname, String realnameStatus, String balance, String freeze, String interest)
            throws JSONException {
        JSONObject u = new JSONObject();
        u.put("account", account);
        u.put("password", password);
        u.put("paypassword", paypassword);
        u.put("email", email);
        u.put("phone", phone);
        u.put("is_realname", isRealname);
        u.put("realname_status", realnameStatus);
        u.put("balance_amount", balance);
        u.put("freeze_amount", freeze);
        u.put("interest_award", interest);
        users.put(account, u);
    }

    private void category(String id, String name, String nid, String amountCategory, String aprMin, String aprMax,
                          String amountMin, String amountMax, String periodMin, String periodMax,
                          String daysMin, String daysMax) throws JSONException {
        String[] creditNames = {"", "信用额度", "担保额度", "抵押额度", "流转额度"};
        JSONObject c = new JSONObject();
        c.put("id", id);
        c.put("name", name);
        c.put("nid", nid);
        c.put("amount_category_id", amountCategory);
        c.put("amount_category_name", creditNames[Integer.parseInt(amountCategory)]);
        c.put("apr_min", aprMin);
        c.put("apr_max", aprMax);
        c.put("loan_amount_min", amountMin);
        c.put("loan_amount_max", amountMax);
        c.put("period_min", periodMin);
        c.put("period_max", periodMax);
        c.put("period_days_min", daysMin);
        c.put("period_days_max", daysMax);
        categories.add(c);
    }

    private static JSONObject credit(String id, String name, String total, String left) throws JSONException {
        JSONObject line = new JSONObject();
        line.put("id", id);
        line.put("name", name);
        line.put("remark", name);
        line.put("amount_total", total);
        line.put("use_amount", left);
        line.put("freeze_amount", "0.00");
        return line;
    }

    public JSONObject category(String id) {
        for (JSONObject c : categories) {
            if (id.equals(c.optString("id"))) {
                return c;
            }
        }
        return null;
    }

    /** A new token for the account. */
    public String login(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public JSONObject userByToken(String token) {
        String account = tokens.get(token);
        return account == null ? null : users.get(account);
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** Keeps an uploaded file and returns its path under origin. */
    public String keepUpload(byte[] data) {
        String path = "/uploads/" + newId() + ".jpg";
        uploads.put(path, data);
        return path;
    }

    /** The loans of the account. */
    public List<JSONObject> loansOf(String account) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject loan : loans) {
            if (account.equals(loan.optString("account"))) {
                out.add(loan);
            }
        }
        return out;
    }

    public JSONObject loan(String id) {
        for (JSONObject loan : loans) {
            if (id.equals(loan.optString("id"))) {
                return loan;
            }
        }
        return null;
    }

    /** One page of items: {"total_pages", "items"}; page counts from 1. */
    public static JSONObject page(List<JSONObject> items, String page, String epage) throws JSONException {
        int p = parse(page, 1);
        int size = parse(epage, 10);
        JSONArray out = new JSONArray();
        for (int i = (p - 1) * size; i < Math.min(items.size(), p * size); i++) {
            out.put(items.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("total_pages", (items.size() + size - 1) / size);
        data.put("items", out);
        return data;
    }

    private static int parse(String s, int def) {
        try {
            return Math.max(1, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
