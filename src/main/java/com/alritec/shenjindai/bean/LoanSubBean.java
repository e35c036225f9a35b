/*
 * Collects the fields of a loan submission and turns them into request parameters: callers fill
 * the public fields, then getParamLoanSub builds a key-sorted map that also holds the login token
 * from UserConfig. Fourteen keys are always put, even when their field is null, and the rest only
 * when set.
 */
package com.alritec.shenjindai.bean;

import android.content.Context;

import com.alritec.tool.config.UserConfig;
import com.alritec.tool.util.StringUtils;

import java.util.TreeMap;

/**********************************************************
 * 说明: 重新申请借款, 修改账户借款
 **********************************************************/
public class LoanSubBean {

    //默认不流转
    public static final String ROAM = "roam";
    //是利息流转
    public static final String INT_ROAM = "4";

    public static final String PERIOD_TYPE_DAY = "day";
    public static final String PERIOD_TYPE_MONTH = "month";

    public static final String COMPANY_YES = "1";
    public static final String COMPANY_NO = "-1";

    public static final String AWARD_STATUS_OPEN = "2";
    public static final String AWARD_STATUS_CLOSE = "-1";

    public String id;//借款账户标识
    public String name;//借款账户名称
    public String use;//借款用途
    public String amount;//借款金额
    public String apr;//年利率 %
    public String repay_type;//还款方式2:先息后本, 3:等本等息
    public String period_type;
    public String period;//借款周期
    public String validate;//募集借款天数
    /**
     * Defaults to "0" and is always sent, unlike tender_amount_min, which is sent only when set.
     */
    public String tender_amount_max = "0";//最高投标金额
    public String tender_amount_min;//最低投标金额
    /**
     * Starts at "0", which matches neither AWARD_STATUS_OPEN nor AWARD_STATUS_CLOSE; only "2"
     * makes getParamLoanSub send award_proportion.
     */
    public String award_status = "0";//是否有悬赏
    /**
     * Defaults to the value of COMPANY_NO.
     */
    public String is_company = "-1";
    public String contents;//借款标书说明,描述信息
    public String award_proportion;//奖励比例
    public String password;
    public String vouch_company_id;
    public String attachment_ids;
    public String certificate;
    public String loan_id;
    public String roam_amount;
    public String assets;
    public String assets_use;
    public String loan_risk;
    public String vouch_style;


    public TreeMap<String, String> getParamLoanSub(Context context) {

        // TreeMap orders its keys alphabetically, so "amount" comes before "apr" whatever the
        // insertion order. It also accepts null values, so an unset field among the unconditional
        // puts becomes a null entry rather than a missing key.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(context));
        map.put("id", id);
        map.put("name", name);
        map.put("use", use);
        map.put("amount", amount);
        map.put("apr", apr);
        map.put("repay_type", repay_type);
        map.put("period_type", period_type);
        map.put("period", period);
        map.put("validate", validate);
        map.put("tender_amount_max", tender_amount_max);

        if (!StringUtils.isEmpty(tender_amount_min)) {
            map.put("tender_amount_min", tender_amount_min);
        }

        map.put("award_status", award_status);
        map.put("is_company", is_company);
        map.put("contents", contents);
        // With award_status "2" (AWARD_STATUS_OPEN), award_proportion is added; with the default
        // "0" or with "-1" it is left out.
        if (AWARD_STATUS_OPEN.equals(award_status)) {
            map.put("award_proportion", award_proportion);
        }
        // Each optional key from here on is added only when StringUtils.isEmpty reports its field
        // as not empty.
        if (!StringUtils.isEmpty(this.password)) {
            map.put("password", password);
        }

        if (!StringUtils.isEmpty(this.vouch_company_id)) {
            map.put("vouch_company_id", vouch_company_id);
        }

        if (!StringUtils.isEmpty(this.attachment_ids)) {
            map.put("attachment_ids", attachment_ids);
        }

        if (!StringUtils.isEmpty(this.certificate)) {
            map.put("certificate", certificate);
        }

        if (!StringUtils.isEmpty(this.loan_id)) {
            map.put("loan_id", loan_id);
        }

        if (!StringUtils.isEmpty(this.roam_amount)) {
            map.put("roam_amount", roam_amount);
        }

        if (!StringUtils.isEmpty(this.assets)) {
            map.put("assets", assets);
        }

        if (!StringUtils.isEmpty(this.assets_use)) {
            map.put("assets_use", assets_use);
        }

        if (!StringUtils.isEmpty(this.loan_risk)) {
            map.put("loan_risk", loan_risk);
        }

        if (!StringUtils.isEmpty(this.vouch_style)) {
            map.put("vouch_style", vouch_style);
        }

        return map;
    }
}
