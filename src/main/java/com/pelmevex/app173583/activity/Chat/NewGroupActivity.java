package com.pelmevex.app173583.activity.Chat;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import app.api.ChatGroupApi;
import callback.ResponseCallback;
import network.ApiClient;
import prefs.AppPreferences;

/**
 * Creates a group chat (createGroup) under the name typed in, with the cover kept in tempGroupAvatar;
 * extras limit and now (from the can-create check) say how many groups the user may own and owns.
 * An empty name is refused here; the server's refusal shows through the app-wide handler.
 */
public class NewGroupActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_group);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.my_group_create));
        ((TextView) findViewById(R.id.tv_hint)).setText(getString(R.string.new_group_limit,
                getIntent().getIntExtra("limit", 0), getIntent().getIntExtra("now", 0)));
        EditText name = findViewById(R.id.et_group_name);
        findViewById(R.id.btn_create).setOnClickListener(v -> {
            if (name.getText().toString().trim().isEmpty()) {
                showToast(getString(R.string.new_group_name_empty));
                return;
            }
            ApiClient.getInstance().create(ChatGroupApi.class).createGroup(name.getText().toString().trim(),
                    AppPreferences.getInstance().getString("tempGroupAvatar", ""), "")
                    .enqueue(new ResponseCallback<BaseEntity<Void>>() {
                        @Override
                        public void onSuccess(BaseEntity<Void> response) {
                            finish();
                        }
                    });
        });
    }
}
