/*
 * Holds one bid of the home list. parseDataLists fills the beans from the "items" array of each
 * INVEST_INDEX page. InvestmentFragment appends them to its list on later pages, and page 1 clears
 * the list first. Every field, numbers and flags included, stays a String, so readers parse apr,
 * amount, progress or period themselves. Instances are created only by parseDataLists and have no
 * setters.
 */
package com.alritec.shenjindai.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明: 首页投资列表, 一个标的
 */
public class InvestmentListInfo {

    /**
     * Each field below is filled under the JSON key of the same name.
     */
    private String category_id;
    private String category_type;
    private String name;
    private String amount;
    private String apr;
    private String additional_status;
    private String additional_apr;
    private String award_status;
    private String award_proportion;
    private String password_status;
    private String pic;
    private String repay_type;
    private String period;
    private String progress;
    private String status;
    private String status_name;

    /**
     * Builds one bean per array element, in array order. Missing keys become empty strings
     * because optString is used.
     */
    public static List<InvestmentListInfo> parseDataLists(JSONArray jsonArray) {
        // An empty array gives an empty list, never null.
        List<InvestmentListInfo> tmpLists = new ArrayList<InvestmentListInfo>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // Each element must be a JSON object. optJSONObject gives null otherwise, and the
            // optString calls below would throw a NullPointerException.
            JSONObject jO = jsonArray.optJSONObject(i);
            InvestmentListInfo info = new InvestmentListInfo();
            info.category_id = jO.optString("category_id");
            info.category_type = jO.optString("category_type");
            info.name = jO.optString("name");
            info.amount = jO.optString("amount");
            info.apr = jO.optString("apr");
            info.additional_status = jO.optString("additional_status");
            info.additional_apr = jO.optString("additional_apr");
            info.award_status = jO.optString("award_status");
            info.award_proportion = jO.optString("award_proportion");
            info.password_status = jO.optString("password_status");
            info.pic = jO.optString("pic");
            info.repay_type = jO.optString("repay_type");
            info.period = jO.optString("period");
            info.progress = jO.optString("progress");
            info.status = jO.optString("status");
            info.status_name = jO.optString("status_name");
            tmpLists.add(info);
        }
        return tmpLists;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_type() {
        return category_type;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getApr() {
        return apr;
    }

    /**
     * Returns additional_status, the flag that pairs with additional_apr.
     */
    public String getAdditionalStatus() {
        return additional_status;
    }

    public String getAdditional_apr() {
        return additional_apr;
    }

    public String getAward_status() {
        return award_status;
    }

    /**
     * Returns award_proportion as the raw string, with no number parsing.
     */
    public String getAward_proportion() {
        return award_proportion;
    }

    public String getPassword_status() {
        return password_status;
    }

    public String getPic() {
        return pic;
    }

    public String getRepay_type() {
        return repay_type;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * Returns progress as text. Callers must parse it before using it as a number.
     */
    public String getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }
}
