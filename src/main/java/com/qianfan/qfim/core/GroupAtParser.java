package com.qianfan.qfim.core;

import com.alibaba.fastjson.JSONArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the users a group message mentions: every "@name" up to the next space.
 */
public class GroupAtParser {
    private static final Pattern AT = Pattern.compile("@([^\\s@]+)");

    public static JSONArray parse(String text) {
        JSONArray names = new JSONArray();
        if (text == null) {
            return names;
        }
        Matcher matcher = AT.matcher(text);
        while (matcher.find()) {
            if (!names.contains(matcher.group(1))) {
                names.add(matcher.group(1));
            }
        }
        return names;
    }
}
