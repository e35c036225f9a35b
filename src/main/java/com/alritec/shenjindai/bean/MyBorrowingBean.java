/*
 * Plain data holder for one borrowing record: ten String fields and one int status, each with a
 * getter and setter that store or return the value unchanged, plus a toString that lists every
 * field. No parsing or checking is done, so amounts and dates stay as whatever text the caller
 * set. Unset String fields stay null and status stays 0.
 */
package com.alritec.shenjindai.bean;

public class MyBorrowingBean {
	private String borrow_type;


	private String account_name;

	private String account;
	/**
	 * The three repay_account amounts are independent text values, and nothing here keeps them
	 * consistent with one another or with account.
	 */
	private String repay_account_all;
	private String repay_account_yes;
	private String repay_account_wait;

	private String status_type_name;
	private String repay_account_date;
	private String repay_last_time;
	private String borrow_nid;

	/**
	 * The only numeric field; it reads 0 until setStatus is called, while the String fields read
	 * null.
	 */
	private int status;

	/**
	 * Joins all eleven fields in declaration order. Null fields print as the word null, so an
	 * unset bean still yields a string without throwing.
	 */
	@Override
	public String toString() {
		return "MyBorrowingBean [borrow_type=" + borrow_type + ", account_name=" + account_name + ", account="
				+ account + ", repay_account_all=" + repay_account_all + ", repay_account_yes=" + repay_account_yes
				+ ", repay_account_wait=" + repay_account_wait + ", status_type_name=" + status_type_name
				+ ", repay_account_date=" + repay_account_date + ", repay_last_time=" + repay_last_time
				+ ", borrow_nid=" + borrow_nid + ", status=" + status + "]";
	}
	public String getBorrow_type() {
		return borrow_type;
	}
	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}
	public String getRepay_last_time() {
		return repay_last_time;
	}
	public void setRepay_last_time(String repay_last_time) {
		this.repay_last_time = repay_last_time;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getAccount_name() {
		return account_name;
	}
	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getRepay_account_all() {
		return repay_account_all;
	}
	public void setRepay_account_all(String repay_account_all) {
		this.repay_account_all = repay_account_all;
	}
	public String getRepay_account_yes() {
		return repay_account_yes;
	}
	public void setRepay_account_yes(String repay_account_yes) {
		this.repay_account_yes = repay_account_yes;
	}
	public String getRepay_account_wait() {
		return repay_account_wait;
	}
	public void setRepay_account_wait(String repay_account_wait) {
		this.repay_account_wait = repay_account_wait;
	}
	public String getStatus_type_name() {
		return status_type_name;
	}
	public void setStatus_type_name(String status_type_name) {
		this.status_type_name = status_type_name;
	}
	public String getRepay_account_date() {
		return repay_account_date;
	}
	public void setRepay_account_date(String repay_account_date) {
		this.repay_account_date = repay_account_date;
	}
	public String getBorrow_nid() {
		return borrow_nid;
	}
	public void setBorrow_nid(String borrow_nid) {
		this.borrow_nid = borrow_nid;
	}

}
