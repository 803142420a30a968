/*
 * Edits a post summary in a text field. The nested Instance.navToActivity stores the callback in a
 * static field and passes the starting text as an extra. init fills the field from that extra, and
 * the done button sends the current text back and closes the page.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;

/**
 * Writes the summary of a post; "完成" hands it to the callback and closes.
 */
public class SummaryActivity extends BaseActivity {
    public static IStringCallBack callBack;

    public static class Instance {
        public static void navToActivity(Context context, boolean hasSummary, String summary, IStringCallBack callBack) {
            SummaryActivity.callBack = callBack;
            // When hasSummary is false the field opens empty, whatever summary holds.
            context.startActivity(new Intent(context, SummaryActivity.class).putExtra("summary", hasSummary ? summary : ""));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText summaryView = new EditText(this);
        summaryView.setHint("摘要");
        summaryView.setText(getIntent().getStringExtra("summary"));
        TextView doneView = new TextView(this);
        doneView.setText("完成");
        doneView.setPadding(32, 32, 32, 32);
        doneView.setOnClickListener(v -> {
            if (callBack != null) {
                // The text is sent as typed; an empty field gives an empty string, not null.
                callBack.invoke(summaryView.getText().toString());
            }
            finish();
        });
        root.addView(summaryView);
        root.addView(doneView);
        setContentView(root);
    }
}
