/*
 * Models a friends-list response: a status code, a message text, and a DataBean holding a count
 * and a list of FriendsEntity items.
 */
package com.pelmevex.app173583.entity;

import java.util.List;

public class ResultFriendsEntity {

    private int ret;
    private String text;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count is kept as a String and nothing ties it to list.size(), so the two can differ; use
         * the list length when iterating.
         */
        private String count;
        private List<FriendsEntity> list;

        public String getCount() {
            return count;
        }

        public List<FriendsEntity> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<FriendsEntity> list) {
            this.list = list;
        }



    }
}
