package com.alritec.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal information: the hometown and basic information kept on each user (keys
 * hometown_province, hometown_city, hometown_area (region ids), hometown_post, education,
 * marriage; seeded for demo only), the region lists and the choices of the basic fields.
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
    static final String[] KEPT = {"hometown_province", "hometown_city", "hometown_area", "hometown_post",
            "education", "marriage"};

    static void register(LendingServer server) {
        try {
            server.store.users.get("demo").put("hometown_province", "2").put("hometown_city", "22")
                    .put("hometown_area", "221").put("hometown_post", "518000").put("education", "3")
                    .put("marriage", "1");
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

    private static JSONArray choices(String[][] list) throws JSONException {
        JSONArray out = new JSONArray();
        for (String[] c : list) {
            out.put(new JSONObject().put("id", c[0]).put("name", c[1]));
        }
        return out;
    }
}
