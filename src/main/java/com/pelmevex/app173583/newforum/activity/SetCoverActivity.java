/*
 * Lets the user pick a post's cover from its pictures. navToActivity puts the list and the
 * callback in static fields before starting the page, and init reads them, so the order matters
 * and a later navigation replaces both. Every choice goes through choose, which reports the cover
 * list and show type and then closes the page.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Chooses the cover of a post among its pictures: a picture makes a one-picture cover (show type
 * 1), "不设封面" leaves the post without one (-1).
 */
public class SetCoverActivity extends BaseActivity {
    public static List<CommonAttachEntity> attaches = new ArrayList<>();
    public static ICallBack callBack;

    public static void navToActivity(Context context, List<CommonAttachEntity> attachList, String title, ICallBack callBack) {
        // The caller's list object itself is kept, so the grid shows its contents as they are when
        // init runs.
        SetCoverActivity.attaches = attachList;
        SetCoverActivity.callBack = callBack;
        context.startActivity(new Intent(context, SetCoverActivity.class).putExtra("title", title));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView noneView = new TextView(this);
        noneView.setText("不设封面");
        noneView.setPadding(32, 32, 32, 32);
        // No cover is reported as an empty list with show type -1, not as null, so the receiver
        // gets a list in either case.
        noneView.setOnClickListener(v -> choose(new ArrayList<CommonAttachEntity>(), -1));
        root.addView(noneView);
        for (final CommonAttachEntity attach : attaches) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            ImageLoader.load(imageView, attach.getUrl());
            // A tapped picture becomes a one-element list with show type 1; singletonList returns
            // a list that cannot be changed.
            imageView.setOnClickListener(v -> choose(Collections.singletonList(attach), 1));
            root.addView(imageView);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    public void choose(List<CommonAttachEntity> cover, int showType) {
        if (callBack != null) {
            callBack.invoke(cover, showType);
        }
        // The page closes even when no callback is set, in which case the choice goes nowhere.
        finish();
    }
}
