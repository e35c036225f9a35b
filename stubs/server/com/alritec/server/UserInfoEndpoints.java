package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in lending server (see LendingServer).
 * Personal information: the hometown and basic information kept on each user (keys
 * hometown_province, hometown_city, hometown_area (region ids), hometown_post, education,
 * marriage; seeded for demo only), the region lists and the choices of the basic fields. Company
 * information: the user's "company" (the COMPANY_SUB fields, id_scan and logo as upload paths,
 * enterprise_material as a JSONArray of paths; seeded for demo only, with pictures served under
 * /pictures/). Material certification:
 * the user's "materials" (id, class, status_name, sort_index, edit_name, name).
 */
class UserInfoEndpoints {
    /** Regions: level (0 province, 1 city, 2 area), id, name, nid, parent id. */
    static final String[][] REGIONS = {
            {"0", "1", "北京", "beijing", "0"}, {"0", "2", "广东", "guangdong", "0"}, {"0", "3", "浙江", "zhejiang", "0"},
            {"1", "11", "北京市", "beijingshi", "1"}, {"1", "21", "广州", "guangzhou", "2"},
            {"1", "22", "深圳", "shenzhen", "2"}, {"1", "31", "杭州", "hangzhou", "3"}, {"1", "32", "宁波", "ningbo", "3"},
            {"2", "111", "东城区", "dongcheng", "11"}, {"2", "112", "朝阳区", "chaoyang", "11"},
            {"2", "211", "天河区", "tianhe", "21"}, {"2", "212", "越秀区", "yuexiu", "21"},
            {"2", "221", "南山区", "nanshan", "22"}, {"2", "222", "福田区", "futian", "22"},
            {"2", "311", "西湖区", "xihu", "31"}, {"2", "321", "鄞州区", "yinzhou", "32"}};
    static final String[][] EDUCATION = {{"1", "高中及以下"}, {"2", "大专"}, {"3", "本科"}, {"4", "硕士及以上"}};
    static final String[][] MARRIAGE = {{"1", "未婚"}, {"2", "已婚"}, {"3", "离异"}, {"4", "丧偶"}};
    static final String[] COMPANY = {"account", "name", "establishment_date", "address", "tel", "manager_name",
            "manager_tel", "company_intro", "collateral", "province", "city", "id_scan", "logo"};
    /** Materials: name, then demo's class, status_name and edit_name. */
    static final String[][] MATERIALS = {{"身份认证", "yes", "已认证", "查看"}, {"工作认证", "ing", "审核中", "查看"},
            {"收入认证", "fail", "未通过", "重新认证"}, {"视频认证", "no", "未提交", "申请认证"}};
    static final String[] KEPT = {"hometown_province", "hometown_city", "hometown_area", "hometown_post",
            "education", "marriage"};

    static void register(LendingServer server) {
        try {
            server.store.users.get("demo").put("hometown_province", "2").put("hometown_city", "22")
                    .put("hometown_area", "221").put("hometown_post", "518000").put("education", "3")
                    .put("marriage", "1");
            // demo's company pictures, served apart from the uploads
            final Map<String, byte[]> pictures = new HashMap<String, byte[]>();
            int[] colors = {0x3366cc, 0xcc3333, 0x33aa55, 0xdd9922};
            for (int i = 0; i < colors.length; i++) {
                pictures.put("/pictures/" + i + ".jpg", picture(colors[i]));
            }
            server.page("/pictures/", (String path, Map<String, String> query) -> pictures.get(path));
            Store store = server.store;
            JSONObject company = new JSONObject().put("account", "500").put("name", "深圳示例科技有限公司")
                    .put("establishment_date", "2010-05-06").put("address", "深圳市南山区科技园1号")
                    .put("tel", "0755-86000000").put("manager_name", "王经理").put("manager_tel", "13800000011")
                    .put("company_intro", "软件开发").put("collateral", "办公楼").put("province", "2").put("city", "22")
                    .put("id_scan", "/pictures/0.jpg").put("logo", "/pictures/1.jpg")
                    .put("enterprise_material", new JSONArray().put("/pictures/2.jpg").put("/pictures/3.jpg"));
            store.users.get("demo").put("company", company);
            for (JSONObject user : store.users.values()) {
                boolean demo = "demo".equals(user.optString("account"));
                JSONArray materials = new JSONArray();
                for (int i = 0; i < MATERIALS.length; i++) {
                    String[] m = demo ? MATERIALS[i] : new String[]{MATERIALS[i][0], "no", "未提交", "申请认证"};
                    materials.put(new JSONObject().put("id", String.valueOf(21 + i)).put("class", m[1])
                            .put("status_name", m[2]).put("sort_index", String.valueOf(i + 1)).put("edit_name", m[3])
                            .put("name", m[0]));
                }
                user.put("materials", materials);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }

        server.route("/user/basic_information", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONObject info = new JSONObject();
            for (String key : KEPT) {
                info.put(key, user.optString(key));
            }
            for (String key : new String[]{"hometown_province", "hometown_city", "hometown_area"}) {
                info.put(key + "_name", regionName(user.optString(key)));
            }
            JSONObject data = new JSONObject();
            data.put("member_info", info);
            data.put("education_list", choices(EDUCATION));
            data.put("marriage_list", choices(MARRIAGE));
            return LendingServer.ok(data);
        });
        server.route("/user/information_sub", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            // What is not sent (an area cleared by a city change) is kept as none.
            for (String key : KEPT) {
                user.put(key, request.param(key));
            }
            return LendingServer.ok(null).put("description", "保存成功");
        });
        server.route("/company/obtain", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONObject company = user.optJSONObject("company");
            JSONObject data = new JSONObject();
            JSONArray material = new JSONArray();
            if (company != null) {
                for (String key : COMPANY) {
                    data.put(key, company.optString(key));
                }
                data.put("province_name", regionName(company.optString("province")));
                data.put("city_name", regionName(company.optString("city")));
                data.put("id_scan", url(request.store, company.optString("id_scan")));
                data.put("logo", url(request.store, company.optString("logo")));
                JSONArray paths = company.getJSONArray("enterprise_material");
                for (int i = 0; i < paths.length(); i++) {
                    material.put(new JSONObject().put("imgurl", url(request.store, paths.getString(i))));
                }
            }
            data.put("enterprise_material", material);
            return LendingServer.ok(data);
        });
        server.route("/company/sub", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            JSONObject company = user.optJSONObject("company");
            if (company == null) {
                company = new JSONObject().put("enterprise_material", new JSONArray());
                user.put("company", company);
            }
            for (String key : COMPANY) {
                if (request.params.has(key)) {
                    // Pictures kept from the last load come back as URLs, new uploads as paths.
                    company.put(key, request.param(key).replace(request.store.origin, ""));
                }
            }
            if (request.params.has("enterprise_material")) {
                JSONArray paths = new JSONArray();
                for (String path : request.param("enterprise_material").split(";")) {
                    if (!path.isEmpty()) {
                        paths.put(path);
                    }
                }
                company.put("enterprise_material", paths);
            }
            return LendingServer.ok(null).put("description", "保存成功");
        });
        server.route("/user/material_list", request -> {
            JSONObject user = request.user();
            if (user == null) {
                return LendingServer.fail("请先登录");
            }
            return LendingServer.ok(new JSONObject().put("items", user.getJSONArray("materials")));
        });
        server.route("/area/list", request -> {
            String type = request.param("type");
            String parent = "0".equals(type) ? "0" : "1".equals(type) ? request.param("pid") : request.param("cid");
            JSONArray items = new JSONArray();
            for (String[] r : REGIONS) {
                if (r[0].equals(type) && r[4].equals(parent)) {
                    items.put(new JSONObject().put("id", r[1]).put("name", r[2]).put("nid", r[3]));
                }
            }
            return LendingServer.ok(new JSONObject().put("items", items));
        });
    }

    static String regionName(String id) {
        for (String[] r : REGIONS) {
            if (r[1].equals(id)) {
                return r[2];
            }
        }
        return "";
    }

    static String url(Store store, String path) {
        return path.isEmpty() ? "" : store.origin + path;
    }

    /** A small one-colour JPEG. */
    static byte[] picture(int rgb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static JSONArray choices(String[][] list) throws JSONException {
        JSONArray out = new JSONArray();
        for (String[] c : list) {
            out.put(new JSONObject().put("id", c[0]).put("name", c[1]));
        }
        return out;
    }
}
