// Plain screen of the larger program, standing for choosing contacts to mention (@), given
// from_forum (the contacts go back to forumCallback); tag, cursor_index. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity.My;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.List;

import callback.MapAddressCallback;

public class SelectContactsActivity extends BaseActivity {
    /** Receives the contacts chosen for a forum post; an Intent cannot carry it. */
    public static MapAddressCallback<List<ContactsDetailEntity>> forumCallback;

    public static void navToActivityFromForum(Context context, MapAddressCallback<List<ContactsDetailEntity>> callback) {
        forumCallback = callback;
        Intent intent = new Intent(context, SelectContactsActivity.class);
        intent.putExtra("from_forum", true);
        context.startActivity(intent);
    }
}
