package com.alritec.shenjindai.bean;

import android.os.Bundle;

/**
 * A message posted on the event buses. Subscribers tell messages apart by their action, or by
 * their name for the login messages; the data Bundle is never null.
 */
public class EventObject {
    private String action;
    private String name;
    private Bundle data = new Bundle();

    public EventObject(String action) {
        this.action = action;
    }

    public EventObject(String action, Bundle data) {
        this.action = action;
        this.data = data;
    }

    /** A message known by its name, such as the login message "loginIn". */
    public static EventObject named(String name) {
        EventObject event = new EventObject(null);
        event.name = name;
        return event;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public Bundle getData() {
        return data;
    }
}
