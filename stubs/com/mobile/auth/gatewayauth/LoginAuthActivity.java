// Stand-in for the sign-in page of Alibaba's number authentication SDK (com.mobile.auth.gatewayauth), which
// is shipped as local AAR files, not through a registry. The sign-in service is not rebuilt.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
