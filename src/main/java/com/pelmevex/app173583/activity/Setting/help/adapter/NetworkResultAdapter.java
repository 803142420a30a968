/*
 * Shows NetworkResultBean rows as a title plus the item's param text, indented by formatJson.
 */
package com.pelmevex.app173583.activity.Setting.help.adapter;

import android.content.Context;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.NetworkResultBean;

import holder.BaseViewHolder;

public class NetworkResultAdapter extends BaseRecyclerAdapter<NetworkResultBean> {

    public NetworkResultAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Indents text one character at a time without parsing it, so braces and commas inside quoted
     * strings are also treated as structure. Example: {"a":[1,2]} becomes "{", then a tab and
     * "a":, then another tab and "[" on the same line, then 1, and 2, each on its own line with
     * two tabs, then "]" and "}" on lines indented by one tab and none. A closing bracket with no
     * matching opener removes nothing from an empty tab, so the indent never goes below zero.
     */
    public static String formatJson(String json) {
        StringBuilder result = new StringBuilder();
        String tab = "";
        char[] chars = json.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char currentChar = chars[i];
            switch (currentChar) {
                case '{':
                case '[':
                    result.append(tab + currentChar + "\n");
                    tab += "\t";
                    result.append(tab);
                    break;
                case ']':
                case '}':
                    tab = tab.replaceFirst("\t", "");
                    result.append("\n" + tab + currentChar);
                    break;
                case ',':
                    result.append(currentChar + "\n" + tab);
                    break;
                default:
                    result.append(currentChar);
                    break;
            }
        }
        return result.toString();
    }

    @Override
    public void bindItem(BaseViewHolder holder, NetworkResultBean item, int position) {
        holder.setText(R.id.item_activity_result_rv_tv, item.getTitle());
        // The param object's toString output is what gets indented, so the result looks like JSON
        // only if that output is JSON.
        holder.setText(R.id.item_activity_result_rv_tv_param, formatJson(item.getParam().toString()));
    }

}
