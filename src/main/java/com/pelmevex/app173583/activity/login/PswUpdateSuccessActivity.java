/*
 * Shows the screen confirming a password change. The close area and the confirm button share one
 * click listener, and each of them just finishes the activity.
 */
package com.pelmevex.app173583.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/***
 * 修改密码成功
 */
public class PswUpdateSuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @BindView(R.id.btn_confirm)
    VariableStateButton btnConfirm;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_psw_update_success);
        // Binding must follow setContentView so the views exist, and the listeners below depend on
        // the fields bound here.
        ButterKnife.bind(this);
        setSlideBack();
        rlFinish.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onClick(View view) {
        // Both ids lead to the same finish, so no result is returned to the caller.
        int id = view.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.btn_confirm) {
            finish();
        }
    }

}
