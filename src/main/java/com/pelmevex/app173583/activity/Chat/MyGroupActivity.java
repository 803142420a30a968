/*
 * Lists the user's group chats in a TextRowAdapter and lets the user start a new one. The list is
 * fetched in onResume rather than init, so it reloads on every return, for example after a group
 * is made in NewGroupActivity. A failed fetch leaves the previous rows.
 */
package com.pelmevex.app173583.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.adapter.TextRowAdapter;
import com.pelmevex.app173583.entity.chat.MyGroupEntity.MyGroupList;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.ChatGroupApi;
import app.link.CreateGroupCallback;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * The user's group chats (getMyGroup), loaded again each time the screen shows; a row opens the
 * group's chat. The create button asks the server whether one more group may be made, and
 * CreateGroupCallback then opens NewGroupActivity.
 */
public class MyGroupActivity extends BaseActivity {
    private TextRowAdapter<MyGroupList.MyGroupData> adapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_group);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.my_group_title));
        // Each row shows the group name; a tap opens ChatActivity with the group's eid as uid, its
        // cover as the avatar and chat_type 2, the group type there.
        adapter = new TextRowAdapter<MyGroupList.MyGroupData>(this) {
            @Override
            protected CharSequence text(MyGroupList.MyGroupData group) {
                return group.name;
            }

            @Override
            protected void onRowClick(MyGroupList.MyGroupData group) {
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("uid", group.eid);
                intent.putExtra("nickname", group.name);
                intent.putExtra("headimagename", group.cover);
                intent.putExtra("chat_type", 2);
                startActivity(intent);
            }
        };
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btn_create_group).setOnClickListener(v -> {
            // The progress dialog is shown before the check and is handed to CreateGroupCallback
            // together with this screen.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.show();
            api().canCreateGroup().enqueue(new CreateGroupCallback(this, dialog));
        });
    }

    /**
     * Creates the Retrofit service from the shared ApiClient on each call.
     */
    private static ChatGroupApi api() {
        return ApiClient.getInstance().create(ChatGroupApi.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        api().getMyGroup(1).enqueue(new ResponseCallback<BaseEntity<MyGroupList>>() {
            @Override
            public void onSuccess(BaseEntity<MyGroupList> response) {
                // Replaces all rows with the list returned; only success reaches here, as
                // ResponseCallback ignores other rets and failures.
                adapter.setData(response.getData().list);
            }
        });
    }
}
