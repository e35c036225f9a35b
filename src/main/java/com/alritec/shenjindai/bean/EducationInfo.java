package com.alritec.shenjindai.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One choice of a basic information field (an education level, a marital status, ...): the id
 * sent to the server and the name shown.
 */
public class EducationInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** One entry per {id, name} element, in array order. */
    public static List<EducationInfo> parseDataLists(JSONArray jsonArray) {
        List<EducationInfo> tmpLists = new ArrayList<EducationInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jO = jsonArray.optJSONObject(i);
            EducationInfo info = new EducationInfo();
            info.id = jO.optString("id");
            info.name = jO.optString("name");
            tmpLists.add(info);
        }
        return tmpLists;
    }
}
