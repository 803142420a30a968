/*
 * Stand-in for the dating membership purchase, a billing service that is not rebuilt: it shows what
 * members get and answers every purchase as unpaid.
 */
package com.pelmevex.app173583.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.PrivilegeDescripActivity;
import com.pelmevex.app173583.activity.My.adapter.PrivilegesDetailAdapter;
import com.qianfanyun.base.base.BaseActivity;

/** The members' privileges (a tap explains them) and the "open" button, which never pays. */
public class PayMakeFriendsActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_make_friends);
        findViewById(R.id.tv_back_pay_make_friends).setOnClickListener(v -> finish());
        RecyclerView privileges = findViewById(R.id.rv_privileges_pay_make_friends);
        privileges.setLayoutManager(new GridLayoutManager(this, 5));
        PrivilegesDetailAdapter adapter = new PrivilegesDetailAdapter(this);
        adapter.setOnItemClickListener(() -> startActivity(new Intent(this, PrivilegeDescripActivity.class)));
        privileges.setAdapter(adapter);
        findViewById(R.id.tv_open_pay_make_friends).setOnClickListener(v ->
                Toast.makeText(this, R.string.pay_make_friends_unpaid, Toast.LENGTH_SHORT).show());
    }
}
