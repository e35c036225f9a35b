/*
 * Holds one period of a repayment schedule. The bean neither validates nor converts anything, and
 * each setter stores its argument as given, null included.
 */
package com.alritec.shenjindai.bean;

/**
 * One period of a loan's repayment schedule (repay_info items), kept as the server's strings.
 */
public class LoanRepaymentInfo {
    private String id;
    /**
     * period_no is text. Sorting or arithmetic needs parsing first, since "10" sorts before "2" as
     * a string.
     */
    private String period_no;
    private String amount;
    /**
     * principal_yes and interest_yes hold the server's money strings unchanged.
     */
    private String principal_yes;
    private String interest_yes;
    private String repay_time;
    /**
     * late_day is text, so a count of days must be parsed before it is compared.
     */
    private String late_day;
    /**
     * status and status_name are stored independently, and nothing here keeps them consistent.
     */
    private String status;
    private String status_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeriod_no() {
        return period_no;
    }

    public void setPeriod_no(String period_no) {
        this.period_no = period_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrincipal_yes() {
        return principal_yes;
    }

    public void setPrincipal_yes(String principal_yes) {
        this.principal_yes = principal_yes;
    }

    public String getInterest_yes() {
        return interest_yes;
    }

    public void setInterest_yes(String interest_yes) {
        this.interest_yes = interest_yes;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public String getLate_day() {
        return late_day;
    }

    public void setLate_day(String late_day) {
        this.late_day = late_day;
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
}
