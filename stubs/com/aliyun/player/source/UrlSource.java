// Stand-in for the Aliyun player's UrlSource (com.aliyun.sdk.android:AliyunPlayer), a native player served
// only from Aliyun's own repository: the address of the media to play.
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
