/*
 * Describes one loan category: parseListData builds the list of categories from the "items" array
 * of a response, and the Parcelable methods let a chosen category be passed between Android
 * components. A parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order. modifyLoan and categorynumber are never read from JSON
 * here; they are only carried through the parcel.
 */
package com.alritec.shenjindai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 说明: 申请借款类型
 */

public class LoanCategoryBean extends MultiItemEntity implements Parcelable {

    /**
     * id : 6.0
     * name : 个人车贷
     * apr_min : 2017.0
     * apr_max : 2018.0
     * loan_amount_min : 2014.0
     * loan_amount_max : 2015.0
     * period_days_min : 2011.0
     * period_days_max : 2012.0
     * period_min : 2008.0
     * period_max : 2010.0
     * nid : gerenchedai
     * amount_category_id : 0.0
     * amount_category_name : null
     */
    public String id;
    public String name;
    public String apr_min;
    public String apr_max;
    public String loan_amount_min;
    public String loan_amount_max;
    public String period_days_min;
    public String period_days_max;
    public String period_min;
    public String period_max;
    public String nid;
    public String amount_category_id;
    public String amount_category_name;
    public int modifyLoan = 0;
    public String categorynumber;


    public static final int MODIFYLOAN = 0x1;
    //type
    public static final int type_one = 0x5;
    public static final int type_two = 0x6;
    public static final int type_three = 0x7;
    public static final int type_four = 0x8;



    /**
     * 解析修改借款的，列表, 依然是网络对象的类型
     * @param jsonObject
     * @return
     */
    public static List<LoanCategoryBean> parseListData(JSONObject jsonObject){

        ArrayList<LoanCategoryBean> lists = new ArrayList<LoanCategoryBean>();

        // optJSONArray yields null when "items" is missing or not an array; the null check in the
        // loop condition then makes the method return an empty list.
        JSONArray jsonArray = jsonObject.optJSONArray("items");

        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            JSONObject jO = jsonArray.optJSONObject(i);
            LoanCategoryBean bean = new LoanCategoryBean();
            // Every value is read with optString, so a number such as 6.0 arrives as the text
            // "6.0" and a missing key becomes an empty string.
            bean.id = jO.optString("id");
            bean.name = jO.optString("name");
            bean.apr_min = jO.optString("apr_min");
            bean.apr_max = jO.optString("apr_max");
            bean.loan_amount_min = jO.optString("loan_amount_min");
            bean.loan_amount_max = jO.optString("loan_amount_max");
            bean.period_days_min = jO.optString("period_days_min");
            bean.period_days_max = jO.optString("period_days_max");
            bean.period_min = jO.optString("period_min");
            bean.period_max = jO.optString("period_max");
            bean.nid = jO.optString("nid");
            bean.amount_category_id = jO.optString("amount_category_id");
            bean.amount_category_name = jO.optString("amount_category_name");

            lists.add(bean);
        }

        return lists;
    }

    public LoanCategoryBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: thirteen strings, then the
     * int modifyLoan, then categorynumber. A new field has to be inserted at the same position in
     * both methods.
     */
    public LoanCategoryBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.apr_min = in.readString();
        this.apr_max = in.readString();
        this.loan_amount_min = in.readString();
        this.loan_amount_max = in.readString();
        this.period_days_min = in.readString();
        this.period_days_max = in.readString();
        this.period_min = in.readString();
        this.period_max = in.readString();
        this.nid = in.readString();
        this.amount_category_id = in.readString();
        this.amount_category_name = in.readString();
        this.modifyLoan = in.readInt();
        this.categorynumber=in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.apr_min);
        dest.writeString(this.apr_max);
        dest.writeString(this.loan_amount_min);
        dest.writeString(this.loan_amount_max);
        dest.writeString(this.period_days_min);
        dest.writeString(this.period_days_max);
        dest.writeString(this.period_min);
        dest.writeString(this.period_max);
        dest.writeString(this.nid);
        dest.writeString(this.amount_category_id);
        dest.writeString(this.amount_category_name);
        dest.writeInt(this.modifyLoan);
        dest.writeString(this.categorynumber);
    }

    /**
     * Android calls createFromParcel to rebuild the object and newArray to size arrays when
     * unparcelling; the field must be public, static and named CREATOR.
     */
    public static final Creator<LoanCategoryBean> CREATOR = new Creator<LoanCategoryBean>() {
        @Override
        public LoanCategoryBean createFromParcel(Parcel source) {
            return new LoanCategoryBean(source);
        }

        @Override
        public LoanCategoryBean[] newArray(int size) {
            return new LoanCategoryBean[size];
        }
    };
}
