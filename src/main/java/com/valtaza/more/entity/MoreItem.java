package com.valtaza.more.entity;

import com.valtaza.more.MoreInfoActivity;

import java.util.List;

/**
 * An entry of the more-information list; choosing it shows its about rows.
 */
public class MoreItem {
    private final String title;
    private final List<AboutItem> aboutItems;

    public MoreItem(String title, List<AboutItem> aboutItems) {
        this.title = title;
        this.aboutItems = aboutItems;
    }

    public String getTitle() {
        return title;
    }

    public void action(MoreInfoActivity activity) {
        activity.showAbout(aboutItems);
    }
}
