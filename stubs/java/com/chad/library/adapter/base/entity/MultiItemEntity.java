package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the adapter helper's MultiItemEntity (1.x API): a list item that carries the view
 * type of its row. Only the members the app calls.
 */
public abstract class MultiItemEntity {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
