package com.valtaza.more.entity;

/**
 * A row of the about list.
 */
public class AboutItem {
    private final String title;

    public AboutItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
