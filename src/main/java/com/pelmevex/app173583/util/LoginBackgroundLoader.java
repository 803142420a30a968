/*
 * Loads the login screen background into the given ImageView with Glide, showing a placeholder
 * image until it loads. A null view is ignored.
 */
package com.pelmevex.app173583.util;

import android.widget.ImageView;

import com.pelmevex.app173583.R;
import com.bumptech.glide.Glide;
import com.wangjing.utilslibrary.AppContextHolder;

public class LoginBackgroundLoader {

    public static void loadLoginBackground(ImageView login_background){
        if(login_background != null){
            Glide.with(AppContextHolder.getCurrentActivity()).load(R.mipmap.qf_skin_login_bg).placeholder(R.mipmap.qf_skin_login_bg_png)
                    .into(login_background);
        }
    }
}
