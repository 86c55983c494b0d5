// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.CTInboxStyleConfig).
// The look of the App Inbox: tabs, colours and title, kept as given.
package com.clevertap.android.sdk;

import java.util.ArrayList;

/**
 * Settings are only stored here; nothing draws an inbox from them. setTabs keeps its own copy of
 * every tab given.
 */
public class CTInboxStyleConfig {

    private ArrayList<String> tabs = new ArrayList<>();
    private String tabBackgroundColor;
    private String selectedTabIndicatorColor;
    private String selectedTabColor;
    private String unselectedTabColor;
    private String backButtonColor;
    private String navBarTitleColor;
    private String navBarTitle;
    private String navBarColor;
    private String inboxBackgroundColor;

    public void setTabs(ArrayList<String> tabs) {
        this.tabs = new ArrayList<>(tabs);
    }

    public void setTabBackgroundColor(String color) {
        tabBackgroundColor = color;
    }

    public void setSelectedTabIndicatorColor(String color) {
        selectedTabIndicatorColor = color;
    }

    public void setSelectedTabColor(String color) {
        selectedTabColor = color;
    }

    public void setUnselectedTabColor(String color) {
        unselectedTabColor = color;
    }

    public void setBackButtonColor(String color) {
        backButtonColor = color;
    }

    public void setNavBarTitleColor(String color) {
        navBarTitleColor = color;
    }

    public void setNavBarTitle(String title) {
        navBarTitle = title;
    }

    public void setNavBarColor(String color) {
        navBarColor = color;
    }

    public void setInboxBackgroundColor(String color) {
        inboxBackgroundColor = color;
    }
}
