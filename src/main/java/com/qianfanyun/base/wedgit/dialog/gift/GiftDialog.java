package com.qianfanyun.base.wedgit.dialog.gift;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.gift.GiftSourceEntity;

/**
 * Shell of the gift panel for a post or a user (the source says which): it opens with its title;
 * the gift list and the paid sending belong to the gift service, which is not part of this app.
 */
public class GiftDialog extends DialogFragment {
    public GiftSourceEntity source;

    public void show(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        show(manager, "GiftDialog");
    }

    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    public void showDialog(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(inflater.getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 40, 0, 40);
        title.setText("送礼物");
        return title;
    }
}
