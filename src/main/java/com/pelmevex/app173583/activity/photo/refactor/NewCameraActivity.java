// Plain screen of the larger program, standing for the camera that records a video (its views are
// bound by `NewCameraActivity_ViewBinding`). It shows nothing; the README lists it under "Plain
// screens".
package com.pelmevex.app173583.activity.photo.refactor;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmevex.app173583.wedgit.camera.RecordButton;
import com.pelmevex.app173583.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app173583.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app173583.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app173583.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.qianfanyun.base.base.BaseActivity;

/**
 * Only holds public references to the camera screen's views. This class assigns none of them, so
 * each stays null unless it is set from outside, and using one before that throws
 * NullPointerException.
 */
public class NewCameraActivity extends BaseActivity {
    public ConstraintLayout clRoot;
    public UnClickGLSurfaceView glSurfaceView;
    public RelativeLayout rlBack;
    public LinearLayout llSwitchCamera;
    public ImageView imvCameraBeauty;
    public TextView tvCameraBeauty;
    public LinearLayout llBeauty;
    public LinearLayout llFilter;
    public LinearLayout llClock;
    public ImageView imvCameraFlash;
    public LinearLayout llFlash;
    public LinearLayout llCameraParam;
    public TextView tvClock;
    public TextView tvFilterDesc;
    public SingleLoopWrapContentRecyclerView recyclerViewFilter;
    /**
     * The five speed choices, from very slow to very fast, each on its own button.
     */
    public Button btnSpeedVerySlow;
    public Button btnSpeedSlow;
    public Button btnSpeedStandard;
    public Button btnSpeedFast;
    public Button btnSpeedVeryFast;
    public RecordButton recordButton;
    public LinearLayout llSpeed;
    public SectionProgressBar sectionProgressBar;
    public ImageView imvDeleteSection;
    public ImageView imvNextStep;
    public TextView tvRecordHint;
    public TextSwitchWheelView switchWheelView;
    public View wheelIndicator;
    public LinearLayout llAlbum;
    public ImageView imvAlbum;
    /**
     * The filter and brightness panels are ViewStubs, so their layouts exist only after they are
     * inflated.
     */
    public ViewStub viewStubFilter;
    public ViewStub viewStubBrightness;
}
