package com.pelmevex.app173583.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.wangjing.utilslibrary.ResourceUtil;

import config.AppConfig;
import okhttp3.HttpUrl;

/** A web page as a page of a screen (also a tab under a collapsing header): it loads the "url" argument. */
public class SystemWebViewFragment extends BaseHomeFragment implements ScrollableHelper.ScrollHelperCallback {
    public WebView webView;
    public boolean embedded;
    public boolean fullScreen;

    public static SystemWebViewFragment newInstance(String url, String title, boolean isHome) {
        return newInstance(url, title, isHome, false);
    }

    public static SystemWebViewFragment newInstance(String url, String title, boolean isHome, boolean isInTab) {
        return newInstance(url, title, 0, isHome, isInTab);
    }

    public static SystemWebViewFragment newInstance(String url, String title, int tabId, boolean isHome, boolean isInTab) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("tab_id", tabId);
        bundle.putBoolean("isHome", isHome);
        bundle.putBoolean("is_in_tab", isInTab);
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SystemWebViewFragment newTabInstance(String url, String title, boolean isHome, boolean isInTab) {
        return newInstance(url, title, isHome, isInTab);
    }

    @Override
    public void initData() {
        webView = new WebView(mContext);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) viewRoot).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(route(url));
        }
    }

    /**
     * A page of the app's server address (R.string.host) opens from the server AppConfig names; a
     * page of another service's host opens from the external host when that is set (as the app's
     * requests do, see ApiClient); pages of the app's server stay.
     */
    private static String route(String url) {
        String configured = ResourceUtil.getString(R.string.host);
        if (url.startsWith(configured)) {
            return AppConfig.getHost() + url.substring(configured.length());
        }
        HttpUrl page = HttpUrl.parse(url);
        String external = AppConfig.getExternalHost();
        if (page == null || external == null || page.host().equals(HttpUrl.get(AppConfig.getHost()).host())) {
            return url;
        }
        HttpUrl target = HttpUrl.get(external);
        return page.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /** Goes one page back in the web view; false when there is none, so the screen handles back. */
    public boolean handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
