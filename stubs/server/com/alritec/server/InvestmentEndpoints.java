package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in lending server (see LendingServer).
 * The home tab: one paged list of the bids open to investors, with the banners on every page,
 * and the banners' pictures and pages. The bids cover every way the list shows one: novice bids
 * with an additional rate, category types 1/2/3, award on and off, a password, day and month
 * periods, progress below and at 100 with each status colour.
 */
class InvestmentEndpoints {
    static void register(final LendingServer server) {
        try {
            seed(server);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void seed(final LendingServer server) throws JSONException {
        final String pics = server.origin() + "/invest/pic/";
        final JSONArray banners = new JSONArray();
        banners.put(banner(pics + "banner1.jpg", server.origin() + "/invest/page/1.html"));
        banners.put(banner(pics + "banner2.jpg", ""));
        banners.put(banner(pics + "banner3.jpg", server.origin() + "/invest/page/3.html"));
        // name, category_id, category_type, amount, apr, additional_status, additional_apr,
        // award_status, award_proportion, password_status, pic, repay_type, period, progress,
        // status, status_name
        final List<JSONObject> bids = new ArrayList<JSONObject>();
        String[][] rows = {
                {"新手专享", "8", "1", "5000.00", "12.00", "1", "2.00", "-1", "0", "", "", "5", "30", "45.5", "3", "投标中"},
                {"新手加息", "1", "1", "20000.00", "10.00", "1", "1.50", "2", "0.5", "", "tian", "1", "3", "20", "3", "投标中"},
                {"信用宝", "1", "1", "250000.00", "10.50", "0", "", "2", "1.2", "", "xin", "1", "6", "100", "4", "满标待审"},
                {"担保盈", "3", "2", "80000.00", "9.80", "0", "", "2", "0.8", "1", "dan", "3", "12", "100", "6", "还款中"},
                {"流转通", "5", "3", "9999.00", "8.60", "0", "", "-1", "0", "", "liu", "1", "3", "100", "8", "已还完"},
                {"抵押盈", "4", "2", "150000.00", "11.00", "0", "", "-1", "0", "", "di", "3", "24", "60", "3", "投标中"},
                {"流转回购", "5", "3", "30000.00", "8.00", "0", "", "2", "1.0", "", "liu", "1", "6", "100", "6", "回购中"},
                {"天天盈", "2", "1", "10000.00", "9.00", "0", "", "2", "0", "1", "tian", "5", "15", "99.96", "3", "投标中"},
                {"车贷宝", "7", "2", "60000.00", "12.50", "0", "", "-1", "0", "", "di", "1", "12", "10", "1", "发标待审"},
                {"房贷盈", "9", "1", "500000.00", "7.50", "0", "", "2", "2.0", "", "jin", "3", "36", "100", "3", "满标待审"},
                {"消费宝", "12", "3", "8000.00", "13.00", "0", "", "-1", "0", "", "", "1", "1", "30", "3", "投标中"},
                {"经营贷", "11", "2", "120000.00", "10.20", "0", "", "2", "0.6", "", "jin", "1", "9", "75", "3", "投标中"},
        };
        String[] keys = {"name", "category_id", "category_type", "amount", "apr", "additional_status",
                "additional_apr", "award_status", "award_proportion", "password_status", "pic", "repay_type",
                "period", "progress", "status", "status_name"};
        for (String[] row : rows) {
            JSONObject bid = new JSONObject();
            bid.put("id", server.store.newId());
            for (int i = 0; i < keys.length; i++) {
                bid.put(keys[i], row[i]);
            }
            if (!row[10].isEmpty()) {
                bid.put("pic", pics + row[10] + ".jpg");
            }
            bids.add(bid);
        }
        server.route("/invest/index", request -> {
            JSONObject data = Store.page(bids, request.param("page"), request.param("epage"));
            data.put("banners", banners);
            return LendingServer.ok(data);
        });
        server.page("/invest/", (String path, Map<String, String> query) -> {
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.startsWith("/invest/page/")) {
                return ("<html><head><title>活动" + name.replace(".html", "") + "</title></head><body>活动详情</body></html>")
                        .getBytes("UTF-8");
            }
            return path.startsWith("/invest/pic/") ? picture(name) : null;
        });
    }

    private static JSONObject banner(String pic, String url) throws JSONException {
        JSONObject banner = new JSONObject();
        banner.put("pic", pic);
        banner.put("url", url);
        return banner;
    }

    /** A plain JPEG in a colour of its own for each name. */
    private static byte[] picture(String name) throws Exception {
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
