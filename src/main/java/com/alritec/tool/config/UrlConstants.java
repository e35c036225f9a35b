/*
 * Builds each endpoint address by joining SERVER and a path, as static finals set once when the
 * class is initialized. The property therefore has to be set before anything first touches this
 * class, because later changes are never seen.
 */
package com.alritec.tool.config;

/**
 * Addresses of the lending server. The server's root is a setting: the system property
 * "shenjindai.server", http://127.0.0.1:8800/ when it is not set.
 */
public class UrlConstants {
    public static final String SERVER = System.getProperty("shenjindai.server", "http://127.0.0.1:8800/");

    public static final String LOGIN = SERVER + "user/login";
    public static final String APPROVE = SERVER + "user/approve";
    public static final String PERSONAL_CENTER_MAIN = SERVER + "account/main";
    public static final String PERSONAL_FUND_DETAIL = SERVER + "account/fund_detail";
    public static final String PERSON_BASIC_INFORMATION = SERVER + "user/basic_information";
    public static final String PERSON_INFORMATION_SUB = SERVER + "user/information_sub";
    public static final String AREA_LIST = SERVER + "area/list";
    public static final String COMPANY_OBTAIN = SERVER + "company/obtain";
    public static final String COMPANY_SUB = SERVER + "company/sub";
    public static final String MATERIAL_LIST = SERVER + "user/material_list";
    public static final String LOAN_CATEGORY_LIST = SERVER + "loan/category_list";
    public static final String LOAN_CATEGORY_INFO = SERVER + "loan/category_info";
    public static final String LOAN_MYAMOUNT = SERVER + "loan/my_amount";
    public static final String LOAN_AMOUNT_TYPE_LIST = SERVER + "loan/amount_type_list";
    public static final String LOAN_QUOTA_APPLAY = SERVER + "loan/quota_apply";
    public static final String LOAN_QUOTA_STYLE = SERVER + "loan/quota_list";
    public static final String LOAN_APPLICATION_SECOND = SERVER + "loan/application_second";
    public static final String LOAN_APPLICATION_THIRD = SERVER + "loan/application_third";
    public static final String LOAN_SUB = SERVER + "loan/sub";
    public static final String LOAN_UPLOADFILE = SERVER + "upload/file";
    public static final String LOAN_CANCEL = SERVER + "myloan/cancel";
    public static final String MYLOAN_INFO = SERVER + "myloan/info";
    /**
     * The loan list screens post to this address, sending a status field that chooses which loans
     * come back.
     */
    public static final String MYLOAN_LIST = SERVER + "myloan/list";
    public static final String MYLOAN_LIST_DETAILS = SERVER + "myloan/details";
    /**
     * Its path is myloan/repay.
     */
    public static final String MYLOAN_SUBMIT = SERVER + "myloan/repay";
    public static final String TRANSFER_INDEX = SERVER + "transfer/index";
    public static final String INVEST_INDEX = SERVER + "invest/index";
    /**
     * Ends in an id parameter with no value, so appending a loan id, such as "42", completes it as
     * ".../agreement/borrow?id=42".
     */
    public static final String AGREEMENT_BORROW = SERVER + "agreement/borrow?id=";
}
