/*
 * Four constants that carry no fields or behaviour of their own.
 */
package com.alritec.shenjindai.bean;

public enum Reimbursement{
	Dengebenxi,
	Daoqihuanbenhuanxi,
	Anyuefuxi,
	Anyuefuxidaoqihuanben
}
