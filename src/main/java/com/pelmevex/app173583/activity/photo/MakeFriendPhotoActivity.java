// Plain screen of the larger program, standing for one's make-friends photos, given PHOTO_DETAIL,
// MASK_STATUS, TIPS_STATUS, review_status_me. It shows nothing; the README lists it under "Plain
// screens".
package com.pelmevex.app173583.activity.photo;

import com.qianfanyun.base.base.BaseActivity;

public class MakeFriendPhotoActivity extends BaseActivity {
}
