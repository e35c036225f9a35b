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
     */
    public final List<JSONObject> loans = new ArrayList<JSONObject>();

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
