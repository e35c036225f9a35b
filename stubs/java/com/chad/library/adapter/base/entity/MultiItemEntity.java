package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the adapter helper library's multi-type item (no registry serves the library): an
 * item that carries the view type it is shown with.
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
