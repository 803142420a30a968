/*
 * Opens a test screen that connects a ChatExpressionView to an EditText; the static start method
 * launches it from a given Context.
 */
package com.pelmevex.app173583.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

public class TestActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, TestActivity.class);
        context.startActivity(intent);
    }

    public ChatExpressionView expressionView;
    public EditText editText;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_test);
        expressionView = findViewById(R.id.chat_expression);
        editText = findViewById(R.id.edittext);
        // setUp takes the fragment manager and the edit text, so it has to run after both
        // findViewById lookups have returned views.
        expressionView.setUp(getSupportFragmentManager(), editText);
    }
}
