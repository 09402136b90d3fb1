package com.dranonex.framework.model;

import java.util.List;

/**
 * The platform config of the Weex pages: where their JS bundles are served from, and the tab bar.
 */
public class PlatformConfigBean {

    public Url url = new Url();
    public TabBar tabBar;

    public Url getUrl() {
        return url;
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    public void setTabBar(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    public static class Url {
        /** The server of the JS bundles; a page path is resolved as jsServer + "/dist/js" + path. */
        public String jsServer;

        public String getJsServer() {
            return jsServer;
        }
    }

    /**
     * The tab bar: its colours and its tabs, in order.
     */
    public static class TabBar {
        public String color;
        public String selectedColor;
        public List<Item> list;
    }

    public static class Item {
        public String text;
    }
}
