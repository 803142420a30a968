/*
 * Holds a tribe id and an alert whose message comes with a list of buttons, each with direct and
 * text strings.
 */
package com.pelmevex.app173583.entity;

import java.util.List;

public class MyTribeStatusEntity {

    public AlertObjBean alert_obj;
    public int tribe_id;

    public static class AlertObjBean {

        public String message;
        public List<ButtonsBean> buttons;

        public static class ButtonsBean {

            public String direct;
            public String text;
        }
    }
}
