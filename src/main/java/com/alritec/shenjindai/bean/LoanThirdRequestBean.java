/*
 * Holds the options for the third loan step: parseData copies six fields from a JSON object and
 * keeps use and vouch_company_list as JSON array text. getUseLists and getVouchCompanyLists parse
 * that text into PivotBean id/name pairs on each call. The name and is_vouch values are also
 * written to the Android info log during parsing.
 */
package com.alritec.shenjindai.bean;

import android.util.Log;

import com.alritec.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoanThirdRequestBean {

    /**
     * id : 6.0
     * name : 个人车贷
     * is_vouch : 1.0
     * is_roam : 12.0
     * vouch_company_list : [{"id":"3","name":"担保公司"}]
     * use : [{"id":"个人消费","name":"个人消费"},{"id":"生意周转","name":"生意周转"},{"id":"资金周转","name":"资金周转"},{"id":"融资融券","name":"融资融券"},{"id":"短期周转","name":"短期周转"},{"id":"生产经营","name":"生产经营"},{"id":"个人投资","name":"个人投资"},{"id":"其他 ","name":"其他"},{"id":"工资周转","name":"工资周转"},{"id":"购物","name":"购物"},{"id":"项目周转","name":"项目周转"},{"id":"旅游","name":"旅游"},{"id":"闲钱利息","name":"闲钱利息"},{"id":"学费支出","name":"学费支出"},{"id":"提前还款","name":"提前还款"},{"id":"紧急周转","name":"紧急周转"}]
     */

    public String id;
    public String name;
    public String is_vouch;
    public String is_roam;
    public String vouch_company_list;
    public String use;

    /**
     * optString renders each array value as its JSON text and gives an empty string for a missing
     * key, so both list fields arrive here as strings.
     */
    public static LoanThirdRequestBean parseData(JSONObject jsonObject){

        LoanThirdRequestBean loanThirdRequestBean = new LoanThirdRequestBean();
        loanThirdRequestBean.id = jsonObject.optString("id");
        loanThirdRequestBean.name = jsonObject.optString("name");
        Log.i("name",jsonObject.optString("name"));
        loanThirdRequestBean.is_vouch = jsonObject.optString("is_vouch");
        Log.i("is_vouch",jsonObject.optString("is_vouch"));
        loanThirdRequestBean.is_roam = jsonObject.optString("is_roam");
        loanThirdRequestBean.vouch_company_list = jsonObject.optString("vouch_company_list");
        loanThirdRequestBean.use = jsonObject.optString("use");

        return loanThirdRequestBean;
    }

    /**
     * Returns a fresh list on every call. The text is parsed only when StringUtils.isEmpty reports
     * it as not empty, and on a JSONException the trace is printed and the empty list is returned.
     * In the sample data, each entry's id equals its name.
     */
    public List<PivotBean> getUseLists(){

        List<PivotBean> tmpLists = new ArrayList<PivotBean>();

        if(!StringUtils.isEmpty(use)) {
            try {
                JSONArray jsonArray = new JSONArray(use);
                for (int i = 0; i < jsonArray.length(); i++) {
                    PivotBean pivotBean = new PivotBean();
                    JSONObject jO = jsonArray.optJSONObject(i);
                    pivotBean.id = jO.optString("id");
                    pivotBean.name = jO.optString("name");

                    tmpLists.add(pivotBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return tmpLists;
    }

    /**
     * Applies the same parsing as getUseLists to vouch_company_list; the sample data gives a
     * single entry with id "3".
     */
    public List<PivotBean> getVouchCompanyLists(){

        List<PivotBean> tmpLists = new ArrayList<PivotBean>();
        if(!StringUtils.isEmpty(vouch_company_list)) {
            try {
                JSONArray jsonArray = new JSONArray(vouch_company_list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    PivotBean pivotBean = new PivotBean();
                    JSONObject jO = jsonArray.optJSONObject(i);
                    pivotBean.id = jO.optString("id");
                    pivotBean.name = jO.optString("name");

                    tmpLists.add(pivotBean);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return tmpLists;
    }
}
