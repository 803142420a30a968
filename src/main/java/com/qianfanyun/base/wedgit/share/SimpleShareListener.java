package com.qianfanyun.base.wedgit.share;

/** The actions of a share dialog; each does nothing unless overridden. */
public class SimpleShareListener {
    public void onCollect(int isCollect) {
    }

    public void onDelete() {
    }

    public void onPoster() {
    }

    public void onBlacklist() {
    }

    public void onRemoveBlacklist() {
    }

    public void onRemoveFans() {
    }
}
