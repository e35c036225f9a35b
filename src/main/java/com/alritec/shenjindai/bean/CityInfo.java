package com.alritec.shenjindai.bean;

import java.io.Serializable;

/**
 * A province, city or area picked in PCAListActivity, passed on in the event's Bundle under
 * "data".
 */
public class CityInfo implements Serializable {
    private String id;
    private String name;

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
}
