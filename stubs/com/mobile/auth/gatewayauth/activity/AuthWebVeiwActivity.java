// Stand-in for the terms web page of Alibaba's number authentication SDK (com.mobile.auth.gatewayauth),
// which is shipped as local AAR files, not through a registry. The sign-in service is not rebuilt.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
