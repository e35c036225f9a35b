/*
 * Holds one row of the my-loans lists. Each field has a plain getter and setter that store and
 * return the string unchanged. Money, progress and times are not parsed, so display code formats
 * them and must handle null for fields never set.
 */
package com.alritec.shenjindai.bean;

/**
 * One row of the my-loans lists (MYLOAN_LIST items), kept as the server's strings.
 */
public class MyLoanListInfo {
    private String id;
    private String name;
    /**
     * status and status_name are separate strings, and the bean does not check that they agree.
     */
    private String status;
    private String status_name;
    /**
     * amount and credited_amount are both money strings. Nothing here compares them or checks
     * their format.
     */
    private String amount;
    private String pic;
    private String credited_amount;
    /**
     * progress is text, so it needs parsing before it can drive a progress bar.
     */
    private String progress;
    private String add_time;
    private String verify_time;
    private String interest_yes;
    /**
     * next_repay_time is stored as received, with no date parsing.
     */
    private String next_repay_time;
    /**
     * category_id and amount_category_id are two separate ids kept side by side, and setting one
     * never changes the other.
     */
    private String category_id;
    private String amount_category_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCredited_amount() {
        return credited_amount;
    }

    public void setCredited_amount(String credited_amount) {
        this.credited_amount = credited_amount;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getVerify_time() {
        return verify_time;
    }

    public void setVerify_time(String verify_time) {
        this.verify_time = verify_time;
    }

    public String getInterest_yes() {
        return interest_yes;
    }

    public void setInterest_yes(String interest_yes) {
        this.interest_yes = interest_yes;
    }

    public String getNext_repay_time() {
        return next_repay_time;
    }

    public void setNext_repay_time(String next_repay_time) {
        this.next_repay_time = next_repay_time;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getAmount_category_id() {
        return amount_category_id;
    }

    public void setAmount_category_id(String amount_category_id) {
        this.amount_category_id = amount_category_id;
    }
}
