/*
 * Turns the paged dating list into a rank. It reads uid before the base setup runs, shows each row
 * as rank, name, a label and a value, and opens the tapped user's dating page. Subclasses override
 * valueName to change the label.
 */
package com.pelmevex.app173583.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.DatingHomeActivity;
import com.pelmevex.app173583.entity.MeetListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.MeetApi;
import network.ApiClient;
import retrofit2.Call;

/**
 * A charm rank of dating users, in the server's order, a page at a time: type 0 this week, 1 in all
 * (arguments "type", "uid"). A row opens that user's dating page.
 */
public class DatingCharmFragment extends DatingPagedFragment<MeetListEntity, MeetListEntity.RankEntity> {
    public String uid;

    @Override
    public void initView() {
        Bundle args = getArguments();
        // uid defaults to "0" when there are no arguments or no uid key. The requests in this
        // class do not use it.
        uid = args == null ? "0" : args.getString("uid", "0");
        // The base initView runs after uid is set; it reads type and builds the list.
        super.initView();
    }

    @Override
    public CharSequence rowText(MeetListEntity.RankEntity item) {
        return item.rank + "  " + item.username + "  " + getString(valueName()) + " " + item.value;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, DatingHomeActivity.class);
        intent.putExtra("user_id", String.valueOf(adapter.items.get(position).user_id));
        startActivity(intent);
    }

    public int valueName() {
        return R.string.charm_value;
    }

    @Override
    public Call<BaseEntity<MeetListEntity>> request(int page) {
        // The base's type goes straight into the rank request together with the page number.
        return ApiClient.getInstance().create(MeetApi.class).listMeetRank(type, page);
    }

    @Override
    public List<MeetListEntity.RankEntity> rows(MeetListEntity data) {
        return data.list;
    }
}
