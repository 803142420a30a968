/*
 * Fills dialog_pai_hi with the target user's avatar and name and one text row per greeting.
 * Tapping a row dismisses the dialog and posts a PaiGreetEvent carrying this dialog's tag, the uid
 * and the greeting's id through EventBusHelper. The tag, fixed at construction, tells which sender
 * the event belongs to.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.util.EventBusHelper;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;

import imageloader.ImageLoader;

import java.util.List;

/**
 * The greetings one can send to a user; picking one posts a PaiGreetEvent with this dialog's tag,
 * and the screen with that tag sends it.
 */
public class PaiHiDialog extends Dialog {
    public String tag;

    public PaiHiDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        setContentView(R.layout.dialog_pai_hi);
    }

    public void showHi(final int uid, List<PaiHiEntity.PaiHiData> list, String avatar, String username, boolean isVip) {
        ImageLoader.load((ImageView) findViewById(R.id.iv_avatar), avatar);
        ((TextView) findViewById(R.id.tv_name)).setText(username);
        LinearLayout items = findViewById(R.id.ll_items);
        // Clearing first lets the same dialog be reused for another user without the old greeting
        // rows piling up; an empty list shows the header with no rows.
        items.removeAllViews();
        for (final PaiHiEntity.PaiHiData hi : list) {
            TextView textView = new TextView(getContext());
            textView.setPadding(0, 24, 0, 24);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(hi.text);
            textView.setOnClickListener(v -> {
                dismiss();
                // Each row's lambda captures its own greeting, so a tap on the third row sends the
                // third greeting's id with the uid given to showHi.
                EventBusHelper.instance.post(new PaiGreetEvent(tag, uid, hi.id));
            });
            items.addView(textView);
        }
        show();
    }
}
