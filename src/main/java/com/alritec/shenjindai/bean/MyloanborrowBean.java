package com.alritec.shenjindai.bean;

/**
 * One investor's tender in a raising loan: date, investor name and money.
 */
public class MyloanborrowBean {
    private String date;
    private String name;
    private String money;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
