// Plain screen of the larger program, standing for scanning a QR code. It shows nothing; the README
// lists it under "Plain screens".
package com.pelmevex.app173583.activity.photo;

import com.qianfanyun.base.base.BaseActivity;

public class CaptureActivity extends BaseActivity {
}
