/*
 * Holds one row of the credit application records. It is a plain holder whose fields are set and
 * read through their accessors, with no parsing, checking or conversion.
 */
package com.alritec.shenjindai.bean;

/**
 * One credit application in the records list, as the server sends it: every field a String
 * (amount_type and status are display labels).
 */
public class LoanApplayListInfo {
	private String category_id;
	/**
	 * add_time and verify_time are kept as received. The bean never parses them into dates.
	 */
	private String add_time;
	private String amount;
	private String amount_type;
	/**
	 * income_amount, like amount, stays a string, and callers format or parse it.
	 */
	private String income_amount;
	private String status;
	private String verify_time;

	public String getCategory_id() {
		return category_id;
	}

	/**
	 * The setters accept any value, null included.
	 */
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAmount_type() {
		return amount_type;
	}

	public void setAmount_type(String amount_type) {
		this.amount_type = amount_type;
	}

	public String getIncome_amount() {
		return income_amount;
	}

	public void setIncome_amount(String income_amount) {
		this.income_amount = income_amount;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVerify_time() {
		return verify_time;
	}

	public void setVerify_time(String verify_time) {
		this.verify_time = verify_time;
	}
}
