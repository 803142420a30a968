// Plain screen of the larger program, standing for choosing a topic for a post (no extras; the
// topic goes back to topicCallback). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import callback.MapAddressCallback;

public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /** Receives the chosen topic; an Intent cannot carry it. */
    public static MapAddressCallback<InfoFlowTopicEntity> topicCallback;

    public static void navToActivity(Context context, MapAddressCallback<InfoFlowTopicEntity> callback) {
        topicCallback = callback;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }
}
