/*
 * Holds an id and a name as public String fields, with no methods.
 */
package com.alritec.shenjindai.bean;

public class PivotBean {
	public String id;
	public String name;
}
