/*
 * Carries an existing loan's details for editing or for applying again: parseData copies
 * twenty-four fields from a JSON object as strings, and the Parcelable methods move the whole bean
 * between Android components. loan_pic holds the picture list as JSON array text, which
 * getLoanPicLists turns into full image paths by prefixing a head string supplied by the caller.
 * writeToParcel and the Parcel constructor list the fields in one shared order that both must
 * keep.
 */
package com.alritec.shenjindai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 说明: 借款修改; 重新申请借款
 */
public class LoanModifyBean implements Parcelable{

    /**
     * amount : 12.0
     * apr : 12.0
     * repay_type : 每期收取利息，到期还本
     * period : 12
     * award_status : -1
     * award_proportion : null
     * name : 开节慧分期
     * password_status : -1
     * contents : 会计分录
     * validate : 90
     * tender_amount_max : 100
     * tender_amount_min : 50
     * loan_pic : ["201608\/21\/userfiles\/1471768047257.jpg","201608\/21\/userfiles\/1471768047257.jpg","201608\/21\/userfiles\/1471768047257.jpg"]
     * use : 个人消费
     * password : null
     * assets : 12กกกก
     * assets_use : 01234567
     * risk :
     * vouch_style : 2
     * period_type : day
     * roam_amount : null
     */

    public String amount;
    public String apr;
    public String repay_type;
    public String period;
    public String award_status;
    public String award_proportion;
    public String name;
    public String password_status;
    public String vouch_company_id;

    public String is_company;
    public String contents;
    public String validate;
    public String tender_amount_max;
    public String tender_amount_min;
    /**
     * Holds JSON array text of relative picture paths, the form in which optString renders an
     * array value; getLoanPicLists parses it.
     */
    public String loan_pic;
    public String use;
    public String password;
    public String assets;
    public String assets_use;
    public String risk;
    public String vouch_style;
    public String roam_amount;
    //解析多加的
    public String public_upload_url;
    public String loan_pic_str;


    /**
     * Every key is read with optString, so an absent key gives an empty string rather than an
     * exception, and an array or object value is kept as its JSON text.
     */
    public static LoanModifyBean parseData(JSONObject jsonObject){
        LoanModifyBean mLoanModifyBean = new LoanModifyBean();
        mLoanModifyBean.amount = jsonObject.optString("amount");
        mLoanModifyBean.apr = jsonObject.optString("apr");
        mLoanModifyBean.repay_type = jsonObject.optString("repay_type");
        mLoanModifyBean.period = jsonObject.optString("period");
        mLoanModifyBean.award_status = jsonObject.optString("award_status");
        mLoanModifyBean.award_proportion = jsonObject.optString("award_proportion");
        mLoanModifyBean.name = jsonObject.optString("name");
        mLoanModifyBean.password_status = jsonObject.optString("password_status");
        mLoanModifyBean.vouch_company_id = jsonObject.optString("vouch_company_id");
        mLoanModifyBean.is_company = jsonObject.optString("is_company");


        mLoanModifyBean.contents = jsonObject.optString("contents");
        mLoanModifyBean.validate = jsonObject.optString("validate");
        mLoanModifyBean.tender_amount_max = jsonObject.optString("tender_amount_max");
        mLoanModifyBean.tender_amount_min = jsonObject.optString("tender_amount_min");
        mLoanModifyBean.loan_pic = jsonObject.optString("loan_pic");
        mLoanModifyBean.use = jsonObject.optString("use");
        mLoanModifyBean.password = jsonObject.optString("password");
        mLoanModifyBean.assets = jsonObject.optString("assets");
        mLoanModifyBean.assets_use = jsonObject.optString("assets_use");
        mLoanModifyBean.risk = jsonObject.optString("risk");
        mLoanModifyBean.vouch_style = jsonObject.optString("vouch_style");
        mLoanModifyBean.roam_amount = jsonObject.optString("roam_amount");
        mLoanModifyBean.public_upload_url = jsonObject.optString("public_upload_url");
        mLoanModifyBean.loan_pic_str = jsonObject.optString("loan_pic_str");

    return mLoanModifyBean;

    }

    /**
     * Builds one entry per element of loan_pic by plain concatenation, with no separator added.
     * With picHead "base/" and the elements "a.jpg" and "b.jpg", the result is "base/a.jpg" and
     * "base/b.jpg". The list is created before parsing starts, so if loan_pic is not valid JSON
     * array text the exception is printed and an empty list, not null, is returned.
     */
    public List<String> getLoanPicLists(String picHead){

        List<String> tmpLists = null;
        try {
            tmpLists  = new ArrayList<String>();

            JSONArray jsonArray = new JSONArray(loan_pic);

            for (int i = 0; i < jsonArray.length(); i++) {
                System.out.println("哈哈" + picHead + jsonArray.optString(i));
            tmpLists.add(picHead + jsonArray.optString(i)); //拼装图片的全路径

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    return tmpLists;
    }
    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-four fields as strings. This order must match the Parcel constructor read
     * for read, or each value lands in the wrong field when the bean is rebuilt. flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.apr);
        dest.writeString(this.repay_type);
        dest.writeString(this.period);
        dest.writeString(this.award_status);
        dest.writeString(this.award_proportion);
        dest.writeString(this.name);
        dest.writeString(this.password_status);
        dest.writeString(this.vouch_company_id);
        dest.writeString(this.is_company);
        dest.writeString(this.contents);
        dest.writeString(this.validate);
        dest.writeString(this.tender_amount_max);
        dest.writeString(this.tender_amount_min);
        dest.writeString(this.loan_pic);
        dest.writeString(this.use);
        dest.writeString(this.password);
        dest.writeString(this.assets);
        dest.writeString(this.assets_use);
        dest.writeString(this.risk);
        dest.writeString(this.vouch_style);
        dest.writeString(this.roam_amount);
        dest.writeString(this.public_upload_url);
        dest.writeString(this.loan_pic_str);
    }

    public LoanModifyBean() {
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them, amount first and loan_pic_str
     * last.
     */
    public LoanModifyBean(Parcel in) {
        this.amount = in.readString();
        this.apr = in.readString();
        this.repay_type = in.readString();
        this.period = in.readString();
        this.award_status = in.readString();
        this.award_proportion = in.readString();
        this.name = in.readString();
        this.password_status = in.readString();
        this.vouch_company_id = in.readString();
        this.is_company = in.readString();
        this.contents = in.readString();
        this.validate = in.readString();
        this.tender_amount_max = in.readString();
        this.tender_amount_min = in.readString();
        this.loan_pic = in.readString();
        this.use = in.readString();
        this.password = in.readString();
        this.assets = in.readString();
        this.assets_use = in.readString();
        this.risk = in.readString();
        this.vouch_style = in.readString();
        this.roam_amount = in.readString();
        this.public_upload_url = in.readString();
        this.loan_pic_str = in.readString();
    }

    /**
     * Android uses this to recreate a LoanModifyBean from a parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<LoanModifyBean> CREATOR = new Parcelable.Creator<LoanModifyBean>() {
        @Override
        public LoanModifyBean createFromParcel(Parcel source) {
            return new LoanModifyBean(source);
        }

        @Override
        public LoanModifyBean[] newArray(int size) {
            return new LoanModifyBean[size];
        }
    };
}
