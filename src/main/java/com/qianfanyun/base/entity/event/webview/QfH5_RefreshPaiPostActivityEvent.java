package com.qianfanyun.base.entity.event.webview;

import java.io.Serializable;

/**
 * Asked by a web page: reload the open post.
 */
public class QfH5_RefreshPaiPostActivityEvent implements Serializable {
}
