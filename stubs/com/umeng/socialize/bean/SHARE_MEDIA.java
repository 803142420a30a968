// Stand-in for Umeng's share platform enum (com.umeng.umsdk:share-core), which no registry here serves.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, QQ, SINA
}
