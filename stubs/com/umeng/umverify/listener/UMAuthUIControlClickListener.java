// Stand-in for Umeng's number sign-in page click listener (com.umeng.umsdk:uverify), which no registry here
// serves.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
