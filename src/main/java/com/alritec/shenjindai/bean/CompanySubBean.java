/*
 * Holds the company information form and turns it into request parameters. getCompanyLoanSub reads
 * the login token from UserConfig at call time and adds it to the thirteen public fields, giving
 * fourteen entries.
 */
package com.alritec.shenjindai.bean;

import android.content.Context;

import com.alritec.tool.config.UserConfig;

import java.util.TreeMap;

/**
 * The company information form as CompanyInformationActivity fills it; getCompanyLoanSub gives
 * the parameters of COMPANY_SUB. Fields left null are not sent.
 */
public class CompanySubBean {
    public String account;// 注册资金
    public String name;
    public String establishment_date;
    public String address;
    public String tel;
    public String manager_name;
    public String manager_tel;
    public String company_intro;
    public String collateral;
    public String province;
    public String city;
    public String id_scan;
    public String logo;

    /**
     * TreeMap keeps the keys in alphabetical order and accepts null values, so a blank field still
     * has its key in the map. A new map is built on each call.
     */
    public TreeMap<String, String> getCompanyLoanSub(Context context) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("login_token", UserConfig.getInstance().getLoginToken(context));
        map.put("account", account);
        map.put("name", name);
        map.put("establishment_date", establishment_date);
        map.put("address", address);
        map.put("tel", tel);
        map.put("manager_name", manager_name);
        map.put("manager_tel", manager_tel);
        map.put("company_intro", company_intro);
        map.put("collateral", collateral);
        map.put("province", province);
        map.put("city", city);
        map.put("id_scan", id_scan);
        map.put("logo", logo);
        return map;
    }
}
