/*
 * Hosts one article fragment, either single-tab or multi-tab as chosen by the serializable "type"
 * extra, under a toolbar whose finish area closes the activity. The fragment comes from the
 * ArticleFragmentHelper singleton under a tag built in init. onDestroy passes the same tag to
 * release, so the helper can drop the fragment it handed out.
 */
package com.pelmevex.app173583.activity.pangolin;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;

import article.ArticleFragmentHelper;

public class ArticleActivity extends BaseActivity {
    @BindView(R.id.root_article)
    LinearLayout root;
    @BindView(R.id.tool_bar_article)
    Toolbar toolbar;
    @BindView(R.id.finish_article)
    RelativeLayout rl_finish;
    @BindView(R.id.title_article)
    TextView titleTv;

    /**
     * This is the base tag; init appends a suffix, e.g. SINGLE_TAB gives "ArticleActivity_single",
     * and onDestroy releases under that final value.
     */
    public String fragmentTag = "ArticleActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        this.setSlideBack();

        root.setBackgroundColor(Color.WHITE);

        // Zero content insets remove the toolbar's default start and end padding, and the action
        // bar's own title is turned off.
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TabType tabType = (TabType) getIntent().getSerializableExtra("type");
        Fragment fragment;
        // Both enum values are covered, so each valid extra yields a tag with a suffix and a
        // fragment placed in fragment_container.
        switch (tabType) {
            case SINGLE_TAB:
                fragmentTag = fragmentTag + "_single";
                fragment = ArticleFragmentHelper.getInstance().getSingleTabFragment(fragmentTag);
                // commitAllowingStateLoss lets the replace go ahead even after state has been
                // saved, at the cost of that change being lost on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
            case MULTI_TAB:
                fragmentTag = fragmentTag + "_multi";
                fragment = ArticleFragmentHelper.getInstance().getMultiTabFragment(fragmentTag);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
                break;
        }

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleActivity.this.finish();
            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases under the suffixed tag set in init, which matches the tag the fragment was
        // requested with.
        ArticleFragmentHelper.getInstance().release(fragmentTag);
    }

    public enum TabType {
        SINGLE_TAB,
        MULTI_TAB;
    }
}
