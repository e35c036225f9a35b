/*
 * Holds the credit-limit data for a loan application: parseData copies amount_type and my_amount
 * from a JSON object as strings, with amount_type kept as JSON array text. The per-category limits
 * inside that text are parsed only when first asked for, by getCreditsBean, into
 * mCreditsBeanLists, which later lookups then reuse.
 */
package com.alritec.shenjindai.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 申请借款, 信用额度
 */
public class ApplyCreditsBean {

    public String amount_type; //json
    public String my_amount;

    //解析放在这个里面
    ArrayList<CreditsBean> mCreditsBeanLists = new ArrayList<ApplyCreditsBean.CreditsBean>();

    public static ApplyCreditsBean parseData(JSONObject jsonObject){
        ApplyCreditsBean applyCreditsBean = new ApplyCreditsBean();
        applyCreditsBean.amount_type = jsonObject.optString("amount_type");
        applyCreditsBean.my_amount = jsonObject.optString("my_amount");
        return applyCreditsBean;
    }

    /**
     * Returns the first parsed entry whose id equals categoryId exactly, or null when none does.
     * The list is parsed from amount_type only while it is empty, so an amount_type with no
     * entries is parsed again on every call.
     */
    public CreditsBean getCreditsBean(String categoryId){
        if(mCreditsBeanLists.size() == 0){
            parseCreditsBeanLists();
        }
        for (CreditsBean creditsBean : mCreditsBeanLists) {
            if(creditsBean.id.equals(categoryId)){
                return creditsBean;
            }
        }
        return null;
    }

    /**
     * @Description: 用户额度解析:
     */
    public void parseCreditsBeanLists(){

        // Entries are appended to mCreditsBeanLists without clearing it, so each direct call adds
        // another copy of every entry. On a JSON parse error the stack trace is printed and the
        // list is left as it was.
        try {
            JSONArray jsonArray = new JSONArray(amount_type);
            for (int i = 0; i < jsonArray.length();i++){
                    CreditsBean creditsBean = new CreditsBean();
                    JSONObject jO = jsonArray.optJSONObject(i);
                    creditsBean.freeze_amount = jO.optString("freeze_amount");
                    creditsBean.id = jO.optString("id");
                    creditsBean.remark = jO.optString("remark");
                    creditsBean.use_amount = jO.optString("use_amount");
                    creditsBean.amount_total = jO.optString("amount_total");
                    creditsBean.name = jO.optString("name");

                mCreditsBeanLists.add(creditsBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        }

    /**
     * 借款额度信息
     */
    public static class CreditsBean {
        public String freeze_amount; //冻结额度
        public String id; //额度类型id
        public String remark;
        public String use_amount; //可用额度
        public String amount_total; //总金额
        public String name; //额度名称

    }
}
