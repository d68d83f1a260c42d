/*
 * Gson shape of the banner response: a list of entries, each with image path, link url and action
 * code, matched to JSON keys by field name.
 */
package com.lanvatra.tjzx.bean;

import java.util.List;

public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public static class ListBean {

        private String path;
        private String url;
        private int action_code;

        public String getPath() { return path; }
        public String getUrl() { return url; }
        public int getAction_code() { return action_code; }
    }
}
