/*
 * Keeps one shared instance that records analytics events by writing them to the debug log under
 * the tag BuryPoint, each prefixed with the host and uid that init stored.
 */
package com.qianfanyidong.bury_point;

import android.content.Context;

import com.wangjing.utilslibrary.LogUtil;

import java.util.concurrent.Executor;

/**
 * Stand-in for the maker's analytics ("bury point") service: events are logged instead of being
 * uploaded.
 */
public class BuryPointManager {

    private static final BuryPointManager INSTANCE = new BuryPointManager();
    private String host;
    private String uid;

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only host and uid are kept; the context, executor, version name and secret key are not used.
     * Until this runs, every event is logged with null host and uid.
     */
    public void init(Context context, String host, String uid, Executor executor, String versionName, String secretKey) {
        this.host = host;
        this.uid = uid;
    }

    public void toutiaoClick(Object id, String serviceMessageId) {
        track("toutiao_click id=" + id + " message=" + serviceMessageId);
    }

    public void track(String event) {
        LogUtil.d("BuryPoint", host + " uid=" + uid + " " + event);
    }
}
