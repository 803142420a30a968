/*
 * Models a response with a status code, message text and a nested Data object holding one integer
 * is_new_install value; the fields are package-private and exposed through accessors.
 */
package com.pelmevex.app173583.entity;

public class IsNewInstallEntity {

    /**
     * ret : 1
     * text :
     * data : {"is_new_install":1}
     */

    int ret;
    String text;
    Data data;

    public Data getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested holder; getIs_new_install returns 0 when the value was never set, because that
     * is the int default.
     */
    public static class Data {
        /**
         * is_new_install : 1
         */

        int is_new_install;

        public int getIs_new_install() {
            return is_new_install;
        }

        public void setIs_new_install(int is_new_install) {
            this.is_new_install = is_new_install;
        }
    }
}
