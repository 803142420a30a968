/*
 * Shows one user's gender, birthday and level as a single list row. The row is inflated fresh on
 * each getView call. Missing or unknown values are shown as "保密" or as blanks. If filling the row
 * throws, the error is printed and getView returns null instead of a view.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.my.ResultUserInformationEntity;
import com.wangjing.utilslibrary.StringUtil;

/**
 * 将用户的各项信息数据适配到视图
 */
public class UserInfoAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public ResultUserInformationEntity.UserInformationEntity userInfo;

    public UserInfoAdapter(Context context,
                           ResultUserInformationEntity.UserInformationEntity userInfo) {
        inflater = LayoutInflater.from(context);
        this.userInfo = userInfo;
    }

    @Override
    public int getCount() {
        // Always exactly one row, since the adapter holds a single user record.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers get null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            // The convertView passed in is ignored, so a new row is inflated on every call.
            convertView = inflater.inflate(R.layout.item_userinfo_data, parent,
                    false);
            TextView genderView = (TextView) convertView
                    .findViewById(R.id.tv_gender);
            TextView birthdayView = (TextView) convertView
                    .findViewById(R.id.tv_birthday);
            TextView levelView = (TextView) convertView
                    .findViewById(R.id.tv_level);

            // Gender code 1 shows "男", 2 shows "女", and any other value, such as 0, shows "保密".
            if (userInfo.getGender() == 1) {
                genderView.setText("男");
            } else if (userInfo.getGender() == 2) {
                genderView.setText("女");
            } else {
                genderView.setText("保密");
            }
            String b = userInfo.getBirthday();
            // An empty or missing birthday is shown as "保密" rather than left blank.
            birthdayView.setText(StringUtil.isEmpty(b) ? "保密" : b);
            String l = userInfo.getLevel();
            String l_name = userInfo.getLevel_name();
            // Level and level name are joined by one space, with empty parts turned into "". For
            // example, "3" and "Novice" give "3 Novice", and two empty values give a single space.
            levelView.setText((StringUtil.isEmpty(l) ? "" : l) + " "
                    + (StringUtil.isEmpty(l_name) ? "" : l_name));
        } catch (Exception e) {
            // Any failure while binding, such as a null userInfo, is printed and null is returned
            // in place of the row.
            e.printStackTrace();
            return null;
        }

        return convertView;
    }
}
