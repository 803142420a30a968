// Plain screen of the larger program, standing for viewing and saving a person's photos, given
// photo_list, position. It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.photo;

import com.qianfanyun.base.base.BaseActivity;

public class PhotoSeeAndSaveActivity extends BaseActivity {
}
