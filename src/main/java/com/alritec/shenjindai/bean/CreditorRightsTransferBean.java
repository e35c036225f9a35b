/*
 * Holds one creditor-rights transfer as parsed for the transfer list. It is Serializable so it can
 * travel as the "creditorInfo" Intent extra to CreditorRightsDetailsActivity. Every field is a
 * String or a primitive, which keeps it serializable. That screen reads the name, rate, periods,
 * money figures, guarantor and transfer_info_url page.
 */
package com.alritec.shenjindai.bean;

import java.io.Serializable;

/** One creditor-rights transfer of the transfer list, handed to its detail screen. */
public class CreditorRightsTransferBean implements Serializable {
    private String transfer_id;
    private String loan_name;
    private String category_id;
    private String borrow_nid;
    /**
     * Loaded into the detail screen's WebView, so it must be a loadable address.
     */
    private String transfer_info_url;
    /**
     * Kept as a double, unlike the money fields. The detail screen formats it and appends "%",
     * e.g. 12.5 shows as the formatted rate followed by "%".
     */
    private double borrow_apr;
    /** Transfer price, a numeric string. */
    private String amount;
    /** Value of the creditor right, a numeric string. */
    private String amount_money;
    /**
     * The period reached, paired with total_period on the detail screen. For example, 3 and 12
     * show as "3/12".
     */
    private int period;
    private int total_period;
    /** The transfer's status; 2 is sold out. */
    private int status_name;
    /**
     * When this is empty, the detail screen shows its no-guarantee text in its place.
     */
    private String vouch_company_name;
    private String share_url;
    private String share_title;
    private String share_content;
    /**
     * An image address kept as received. No field is checked or converted by this bean.
     */
    private String pic;

    public void setTransfer_id(String transfer_id) {
        this.transfer_id = transfer_id;
    }

    public String getLoan_name() {
        return loan_name;
    }

    public void setLoan_name(String loan_name) {
        this.loan_name = loan_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setBorrow_nid(String borrow_nid) {
        this.borrow_nid = borrow_nid;
    }

    public String getTransfer_info_url() {
        return transfer_info_url;
    }

    public void setTransfer_info_url(String transfer_info_url) {
        this.transfer_info_url = transfer_info_url;
    }

    public double getBorrow_apr() {
        return borrow_apr;
    }

    public void setBorrow_apr(double borrow_apr) {
        this.borrow_apr = borrow_apr;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_money() {
        return amount_money;
    }

    public void setAmount_money(String amount_money) {
        this.amount_money = amount_money;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getTotal_period() {
        return total_period;
    }

    public void setTotal_period(int total_period) {
        this.total_period = total_period;
    }

    public int getStatus_name() {
        return status_name;
    }

    public void setStatus_name(int status_name) {
        this.status_name = status_name;
    }

    public String getVouch_company_name() {
        return vouch_company_name;
    }

    public void setVouch_company_name(String vouch_company_name) {
        this.vouch_company_name = vouch_company_name;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
