/*
 * Response envelope with a status code ret, a message text and a nested DataEntity of integer
 * flags full, close and in plus its own text.
 */
package com.pelmevex.app173583.entity.chat;

public class CanAddGroupEntity {

    /**
     * data : {"full":0,"close":1}
     * ret : 0
     * text : success
     */

    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Integer flags as in the sample, full 0 and close 1; in and text are absent from the sample,
     * and a new instance holds 0 and null until they are set.
     */
    public static class DataEntity {
        /**
         * full : 0
         * close : 1
         */

        public int full;
        public int close;
        public int in;
        public String text;

        public int getFull() {
            return full;
        }

        public void setFull(int full) {
            this.full = full;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
