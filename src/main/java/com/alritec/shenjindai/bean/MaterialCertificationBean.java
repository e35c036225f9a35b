/*
 * Parses a JSON array of certification items into beans that hold an id, a status class, status
 * and action labels, a sort index and a name, all as strings.
 */
package com.alritec.shenjindai.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaterialCertificationBean {

    public static final String CLASS_NO = "no"; //没有上传
    public static final String CLASS_YES = "yes"; //已经认证
    public static final String CLASS_FAIL = "fail"; //认证失败
    public static final String CLASS_ING = "ing"; //认证中

    /**
     * id : 24.0
     * class : no
     * status_name : 未提交
     * sort_index : 3.0
     * edit_name : 申请认证
     * name : 视频认证
     */

    public String id;
    /**
     * Read from the JSON key "class", which is a Java keyword and cannot name a field; the sample
     * value "no" equals CLASS_NO.
     */
    public String _class;
    public String status_name;
    public String sort_index;
    public String edit_name;
    public String name;

    public static List<MaterialCertificationBean> parseDataLists(JSONArray jsonArray){

        List<MaterialCertificationBean> tmpLists = new ArrayList<MaterialCertificationBean>();

        // Makes one bean per array element, in array order; sort_index is copied as text, and the
        // list is not sorted here.
        for (int i = 0; i < jsonArray.length(); i++) {

            MaterialCertificationBean bean = new MaterialCertificationBean();

            JSONObject jO = jsonArray.optJSONObject(i);
            bean.id = jO.optString("id");
            bean._class = jO.optString("class");
            bean.status_name = jO.optString("status_name");
            bean.sort_index = jO.optString("sort_index");
            bean.edit_name = jO.optString("edit_name");
            bean.name = jO.optString("name");


            tmpLists.add(bean);
        }

        return tmpLists;
    }
}
