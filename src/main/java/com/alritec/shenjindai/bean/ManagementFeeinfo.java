/*
 * Holds one fee's name and amount as strings, reached only through plain getters and setters, with
 * no parsing.
 */
package com.alritec.shenjindai.bean;

public class ManagementFeeinfo {

	private String fee_name;
	private String amount;
	
	
	public String getAmount() {
		return amount;
	}


	public void setAmount(String amount) {
		this.amount = amount;
	}


	public String getFee_name() {
		return fee_name;
	}


	public void setFee_name(String fee_name) {
		this.fee_name = fee_name;
	}
	
	
	
}
