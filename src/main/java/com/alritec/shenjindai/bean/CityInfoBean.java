/*
 * Turns a JSON array of district records into CityInfoBean objects, each holding id, name and nid
 * as strings.
 */
package com.alritec.shenjindai.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明: 申请借款, 城市信息bean
 */
public class CityInfoBean {


    /**
     * id : 11.0
     * name : 东城区
     * nid : dongcheng
     */
    public String id;
    public String name;
    public String nid;

    public static List<CityInfoBean> parseDataLists(JSONArray jsonArray){

        List<CityInfoBean> tmpLists = new ArrayList<CityInfoBean>();

        // Makes one bean per array element, in array order; optString gives an empty string for a
        // missing key instead of throwing.
        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject jO = jsonArray.optJSONObject(i);

            CityInfoBean cityInfoBean = new CityInfoBean();
            cityInfoBean.id = jO.optString("id");
            cityInfoBean.nid = jO.optString("nid");
            cityInfoBean.name = jO.optString("name");

            tmpLists.add(cityInfoBean);

        }

        return tmpLists;
    }
}
