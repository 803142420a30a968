package com.qianfanyun.base.wedgit.collect;

import android.widget.Toast;

import com.wangjing.utilslibrary.AppContextHolder;

/** The toast after a post or thread was collected. */
public class CollectToastUtil {
    public static final CollectToastUtil INSTANCE = new CollectToastUtil();

    /** favorite is the user's number of collections now; type 1 is a thread, 2 a post. */
    public void showCollectToast(int favorite, int id, int type) {
        Toast.makeText(AppContextHolder.getAppContext(), "收藏成功，共收藏" + favorite + "条", Toast.LENGTH_SHORT).show();
    }
}
