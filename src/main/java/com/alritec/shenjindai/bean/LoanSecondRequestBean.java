/*
 * Holds the limits for the loan-details step of an application: parseData copies twenty-one fields
 * from a JSON object as strings, and the getters turn the list-valued ones into PivotBean id/name
 * pairs for selection lists. repay_type_list is kept as JSON array text and is parsed on each call
 * to getRepayTypeList. tender_amount_min and tender_amount_max hold comma-separated values, which
 * the two amount-list getters split.
 */
package com.alritec.shenjindai.bean;

import android.content.Context;

import com.alritec.shenjindai.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明:第二步, 输入借款信息
 */
public class LoanSecondRequestBean {

    /**
     * id : 6.0
     * name : 个人车贷
     * loan_amount_min : 2014.0
     * loan_amount_max : 2015.0
     * apr_min : 2017.0
     * apr_max : 2018.0
     * cardinality : 150.0
     * repay_type_list : [{"id":"2","name":"先息后本"},{"id":"3","name":"等本等息"}]
     * award_amount_min : 300.0
     * award_amount_max : 400.0
     * award_proportion_min : 2005.0
     * award_proportion_max : 2007.0
     * repay_type : 5.0
     * validate_min : 1999.0
     * validate_max : 2001.0
     * tender_amount_min : 3000.0
     * tender_amount_max : 5000.0,6000,7000
     * period_min : 2008.0
     * period_max : 2010.0
     * period_days_min : 2011.0
     * period_days_max : 2012.0
     */

    public String id;
    public String name;
    public String loan_amount_min;
    public String loan_amount_max;
    public String apr_min;
    public String apr_max;
    public String cardinality;
    public String repay_type_list;
    public String award_amount_min;
    public String award_amount_max;
    public String award_proportion_min;
    public String award_proportion_max;
    public String repay_type;
    public String validate_min;
    public String validate_max;
    public String tender_amount_min;
    public String tender_amount_max;
    public String period_min;
    public String period_max;
    public String period_days_min;
    public String period_days_max;

    /**
     * Each value is taken with optString, so a missing key becomes an empty string and a numeric
     * value arrives as text such as "150.0".
     */
    public static LoanSecondRequestBean parseData(JSONObject jsonObject) {
        LoanSecondRequestBean loanSecondRequestBean = new LoanSecondRequestBean();

        loanSecondRequestBean.id = jsonObject.optString("id");
        loanSecondRequestBean.name = jsonObject.optString("name");
        loanSecondRequestBean.loan_amount_min = jsonObject.optString("loan_amount_min");
        loanSecondRequestBean.loan_amount_max = jsonObject.optString("loan_amount_max");
        loanSecondRequestBean.apr_min = jsonObject.optString("apr_min");
        loanSecondRequestBean.apr_max = jsonObject.optString("apr_max");
        loanSecondRequestBean.cardinality = jsonObject.optString("cardinality");
        // optString returns the array as its JSON text, for example [{"id":"2",...}], which
        // getRepayTypeList parses later.
        loanSecondRequestBean.repay_type_list = jsonObject.optString("repay_type_list");
        loanSecondRequestBean.award_amount_min = jsonObject.optString("award_amount_min");
        loanSecondRequestBean.award_amount_max = jsonObject.optString("award_amount_max");
        loanSecondRequestBean.award_proportion_min = jsonObject.optString("award_proportion_min");
        loanSecondRequestBean.award_proportion_max = jsonObject.optString("award_proportion_max");
        loanSecondRequestBean.repay_type = jsonObject.optString("repay_type");
        loanSecondRequestBean.validate_min = jsonObject.optString("validate_min");
        loanSecondRequestBean.validate_max = jsonObject.optString("validate_max");
        loanSecondRequestBean.tender_amount_min = jsonObject.optString("tender_amount_min");
        loanSecondRequestBean.tender_amount_max = jsonObject.optString("tender_amount_max");
        loanSecondRequestBean.period_min = jsonObject.optString("period_min");
        loanSecondRequestBean.period_max = jsonObject.optString("period_max");
        loanSecondRequestBean.period_days_min = jsonObject.optString("period_days_min");
        loanSecondRequestBean.period_days_max = jsonObject.optString("period_days_max");

        return loanSecondRequestBean;
    }

    /**
     * Returns a new list on every call, with one PivotBean per array element in order. If
     * repay_type_list is not valid JSON array text, the exception is printed and the empty list is
     * returned.
     */
    public List<PivotBean> getRepayTypeList() {

        List<PivotBean> repayTypes = new ArrayList<PivotBean>();

        try {
            JSONArray ja = new JSONArray(repay_type_list);

            for (int i = 0; i < ja.length(); i++) {
                JSONObject typeJo = ja.optJSONObject(i);
                String id = typeJo.optString("id");
                String name = typeJo.optString("name");

                PivotBean repayType = new PivotBean();
                repayType.id = id;
                repayType.name = name;
                repayTypes.add(repayType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return repayTypes;
    }

    /**
     * Splits tender_amount_max on commas and makes one PivotBean per piece, with the piece itself
     * as its id: "5000.0,6000,7000" gives the ids "5000.0", "6000" and "7000". The field must be
     * set before this is called, because split is called on it directly.
     */
    public List<PivotBean> getHighestAmountLists(Context context){

        List<PivotBean> mHighestAmountLists = new ArrayList<PivotBean>();

        String[] amounts = tender_amount_max.split(",");

        for (String string : amounts) {

            PivotBean pivotBean = new PivotBean();
            pivotBean.id = string;

            // A piece that is exactly "0" keeps the id "0" but is labelled with the bid_unlimited
            // string resource, which is the only reason the method needs a Context. The comparison
            // is on text, so "0.0" is shown as "0.0".
            if("0".equals(string)){
                pivotBean.name = context.getString(R.string.bid_unlimited);
            }else{
                pivotBean.name = string;
            }
            mHighestAmountLists.add(pivotBean);
        }

        return mHighestAmountLists;
    }

    /**
     * Works the same way as getHighestAmountLists but splits tender_amount_min; a single value
     * such as "3000.0" yields a one-item list.
     */
    public List<PivotBean> getLowestAmountLists(Context context){

        List<PivotBean> mLowestAmountLists = new ArrayList<PivotBean>();

        String[] amounts = tender_amount_min.split(",");

        for (String string : amounts) {

            PivotBean pivotBean = new PivotBean();
            pivotBean.id = string;
            if("0".equals(string)){
                pivotBean.name = context.getString(R.string.bid_unlimited);
            }else{
                pivotBean.name = string;
            }
            mLowestAmountLists.add(pivotBean);
        }

        return mLowestAmountLists;
    }
}
