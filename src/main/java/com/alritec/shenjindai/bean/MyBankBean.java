/*
 * Holds one bank card's bank abbreviation, bank name, full account title and account number as
 * private strings behind getters and setters, with no parsing or validation.
 */
package com.alritec.shenjindai.bean;

public class MyBankBean {
	private String bank_small;//银行卡缩写
	private String name;//开户银行；中国民生银行
	private String account_full;//银行卡全称；中国民生银行招商银行卡
	private String account;//银行卡账号

	public String getBank_small() {
		return bank_small;
	}
	public void setBank_small(String bank_small) {
		this.bank_small = bank_small;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAccount_full() {
		return account_full;
	}
	public void setAccount_full(String account_full) {
		this.account_full = account_full;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	
}
