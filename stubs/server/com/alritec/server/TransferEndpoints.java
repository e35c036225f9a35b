package com.alritec.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in lending server (see LendingServer).
 * Creditor-rights transfers: the paged list (TRANSFER_INDEX), each transfer's info page and the
 * pictures of those that have one. Seeded with 25 transfers over categories 1 to 7: values from
 * 5000 to 115000 (one of exactly 10000), every third with a picture, two sold out (status 2).
 */
class TransferEndpoints {
    static void register(final LendingServer server) {
        final List<JSONObject> transfers = seed(server);
        server.route("/transfer/index", request ->
                LendingServer.ok(Store.page(transfers, request.param("page"), request.param("epage"))));
        server.page("/transfer/info", (String path, Map<String, String> query) -> {
            JSONObject t = find(transfers, query.get("id"));
            if (t == null) {
                return null;
            }
            String html = "<html><body><h3>" + t.optString("loan_name") + "</h3><p>借款编号 " + t.optString("loan_id")
                    + "</p><p>年化利率 " + t.optDouble("apr") + "%，剩余 " + t.optInt("period") + "/"
                    + t.optInt("total_period") + " 期</p><p>债权价值 " + t.optString("amount_money") + " 元，转让价格 "
                    + t.optString("amount") + " 元</p></body></html>";
            return html.getBytes("UTF-8");
        });
        server.page("/transfer/pic/", (String path, Map<String, String> query) -> {
            String id = path.substring("/transfer/pic/".length()).replace(".jpg", "");
            JSONObject t = find(transfers, id);
            if (t == null || t.optString("pic").isEmpty()) {
                return null;
            }
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.getHSBColor(t.optInt("category_id") / 7f, 0.7f, 0.9f));
            g.fillRect(0, 0, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        });
    }

    private static List<JSONObject> seed(LendingServer server) {
        List<JSONObject> transfers = new ArrayList<JSONObject>();
        String origin = server.origin();
        try {
            for (int i = 1; i <= 25; i++) {
                String id = String.valueOf(2000 + i);
                String category = String.valueOf((i - 1) % 7 + 1);
                double value = 5000 * (1 + (7 * i) % 23);
                int total = "2".equals(category) ? 1 : 12;
                JSONObject t = new JSONObject();
                t.put("id", id);
                t.put("loan_name", server.store.category(category).optString("name") + id);
                t.put("category_id", category);
                t.put("loan_id", String.valueOf(3000 + i));
                t.put("transfer_info_url", origin + "/transfer/info?id=" + id);
                t.put("share_url", origin + "/transfer/info?id=" + id);
                t.put("apr", 6 + (12 * i) % 25 * 0.25);
                t.put("amount_money", String.format(Locale.ROOT, "%.2f", value));
                t.put("amount", String.format(Locale.ROOT, "%.2f", value * (90 + i % 10) / 100));
                t.put("period", 1 + i % total);
                t.put("total_period", total);
                t.put("status", i == 2 || i == 14 ? 2 : 1);
                t.put("vouch_company_name", "3".equals(category) ? "安信融资担保有限公司" : "");
                t.put("pic", i % 3 == 0 ? origin + "/transfer/pic/" + id + ".jpg" : "");
                transfers.add(t);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return transfers;
    }

    private static JSONObject find(List<JSONObject> transfers, String id) {
        for (JSONObject t : transfers) {
            if (t.optString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }
}
