package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The forum publish screen of the newer forum version, for a board (fid), optionally with pictures
 * picked from the album.
 */
public class NewForumPublish2Activity extends BaseActivity {

    public static void navToActivityWithFid(Context context, Integer fid) {
        context.startActivity(new Intent(context, NewForumPublish2Activity.class).putExtra("fid", fid));
    }

    public static void navToActivityWithFidFromAlbum(Context context, int fid, List<FileEntity> files) {
        context.startActivity(new Intent(context, NewForumPublish2Activity.class).putExtra("fid", fid)
                .putExtra("BEFORESELECTLIST", (Serializable) files));
    }
}
