package com.pelmevex.app173583.newforum.activity;

import com.wangjing.dbhelper.model.SongEntity;

/**
 * Receives the music chosen for a post.
 */
public interface IBack {
    void invoke(SongEntity songEntity);
}
