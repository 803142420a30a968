/*
 * Hosts one DangZhiBuFragment built from the launching URI: a "tid" query parameter selects a tab
 * through newInstanceWithId, and without it newInstance is used. init and onNewIntent parse the
 * URI the same way, so a new URI delivered to a running instance replaces the root fragment.
 */
package com.pelmevex.app173583.fragment.circle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtil;

public class DangZhiBuActivity extends BaseActivity {
    public DangZhiBuFragment fragment;
    public int tabId = -1;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_dang_zhi_bu);
        setSlideBack();
        Uri data = getIntent().getData();
        if (data != null) {
            // Integer.valueOf throws NumberFormatException when tid is present but not a decimal
            // integer; for example "tid=7" gives tabId 7, while "tid=x" throws.
            if (StringUtil.isEmpty(data.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                tabId = Integer.valueOf(data.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithId(tabId, false);
            }
        }

        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri data = intent.getData();
        if (data != null) {
            if (StringUtil.isEmpty(data.getQueryParameter("tid"))) {
                fragment = DangZhiBuFragment.newInstance(false);
            } else {
                tabId = Integer.valueOf(data.getQueryParameter("tid"));
                fragment = DangZhiBuFragment.newInstanceWithId(tabId, false);
            }
        }

        // If the new intent carries no data, the fragment built earlier is loaded again.
        loadRootFragment(R.id.fl_container, fragment);

    }
}
