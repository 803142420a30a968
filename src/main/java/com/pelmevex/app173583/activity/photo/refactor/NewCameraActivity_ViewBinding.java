/*
 * Connects NewCameraActivity's view fields to the views of its layout and clears them again,
 * following ButterKnife's Unbinder contract. The two-argument constructor looks up each id under
 * the given root and assigns the result to the matching field on the activity; unbind later sets
 * the same fields to null. Lookups run in the constructor, so the binding must be made after the
 * activity's content view is set, and the fields assigned and the fields cleared must stay in step
 * when either list changes.
 */
package com.pelmevex.app173583.activity.photo.refactor;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.camera.RecordButton;
import com.pelmevex.app173583.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app173583.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app173583.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app173583.wedgit.camera.switchwheel.TextSwitchWheelView;

public class NewCameraActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  public NewCameraActivity target;

  @UiThread
  public NewCameraActivity_ViewBinding(NewCameraActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCameraActivity_ViewBinding(NewCameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not of the given class, naming the field from the quoted text in the message.
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.llSwitchCamera = Utils.findRequiredViewAsType(source, R.id.ll_switch_camera, "field 'llSwitchCamera'", LinearLayout.class);
    target.imvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.imv_camera_beauty, "field 'imvCameraBeauty'", ImageView.class);
    target.tvCameraBeauty = Utils.findRequiredViewAsType(source, R.id.tv_camera_beauty, "field 'tvCameraBeauty'", TextView.class);
    target.llBeauty = Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.llClock = Utils.findRequiredViewAsType(source, R.id.ll_clock, "field 'llClock'", LinearLayout.class);
    target.imvCameraFlash = Utils.findRequiredViewAsType(source, R.id.imv_camera_flash, "field 'imvCameraFlash'", ImageView.class);
    target.llFlash = Utils.findRequiredViewAsType(source, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
    target.llCameraParam = Utils.findRequiredViewAsType(source, R.id.ll_camera_param, "field 'llCameraParam'", LinearLayout.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter, "field 'recyclerViewFilter'", SingleLoopWrapContentRecyclerView.class);
    // The five speed buttons are bound one by one; each id must exist in the layout or the whole
    // binding fails.
    target.btnSpeedVerySlow = Utils.findRequiredViewAsType(source, R.id.btn_speed_very_slow, "field 'btnSpeedVerySlow'", Button.class);
    target.btnSpeedSlow = Utils.findRequiredViewAsType(source, R.id.btn_speed_slow, "field 'btnSpeedSlow'", Button.class);
    target.btnSpeedStandard = Utils.findRequiredViewAsType(source, R.id.btn_speed_standard, "field 'btnSpeedStandard'", Button.class);
    target.btnSpeedFast = Utils.findRequiredViewAsType(source, R.id.btn_speed_fast, "field 'btnSpeedFast'", Button.class);
    target.btnSpeedVeryFast = Utils.findRequiredViewAsType(source, R.id.btn_speed_very_fast, "field 'btnSpeedVeryFast'", Button.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'recordButton'", RecordButton.class);
    target.llSpeed = Utils.findRequiredViewAsType(source, R.id.ll_speed, "field 'llSpeed'", LinearLayout.class);
    target.sectionProgressBar = Utils.findRequiredViewAsType(source, R.id.sectionProgressBar, "field 'sectionProgressBar'", SectionProgressBar.class);
    target.imvDeleteSection = Utils.findRequiredViewAsType(source, R.id.imv_delete_section, "field 'imvDeleteSection'", ImageView.class);
    target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
    target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_record_hint, "field 'tvRecordHint'", TextView.class);
    target.switchWheelView = Utils.findRequiredViewAsType(source, R.id.switchWheelView, "field 'switchWheelView'", TextSwitchWheelView.class);
    // Bound with findRequiredView and no type argument, so the field holds a plain View and any
    // view class with this id is accepted.
    target.wheelIndicator = Utils.findRequiredView(source, R.id.wheel_indicator, "field 'wheelIndicator'");
    target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
    target.imvAlbum = Utils.findRequiredViewAsType(source, R.id.imv_album, "field 'imvAlbum'", ImageView.class);
    // The two ViewStubs are bound as stubs; once a stub inflates it removes itself from the
    // hierarchy, so these fields keep pointing at the detached stub objects rather than the
    // inflated layouts.
    target.viewStubFilter = Utils.findRequiredViewAsType(source, R.id.viewStub_filter, "field 'viewStubFilter'", ViewStub.class);
    target.viewStubBrightness = Utils.findRequiredViewAsType(source, R.id.viewStub_brightness, "field 'viewStubBrightness'", ViewStub.class);
  }

  /**
   * Must run at most once; overriding code must call through to this method, as the CallSuper
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects any later call.
    this.target = null;

    // Dropping each reference stops the activity from holding its views after unbinding; code that
    // touches these fields afterwards sees null.
    target.clRoot = null;
    target.glSurfaceView = null;
    target.rlBack = null;
    target.llSwitchCamera = null;
    target.imvCameraBeauty = null;
    target.tvCameraBeauty = null;
    target.llBeauty = null;
    target.llFilter = null;
    target.llClock = null;
    target.imvCameraFlash = null;
    target.llFlash = null;
    target.llCameraParam = null;
    target.tvClock = null;
    target.tvFilterDesc = null;
    target.recyclerViewFilter = null;
    target.btnSpeedVerySlow = null;
    target.btnSpeedSlow = null;
    target.btnSpeedStandard = null;
    target.btnSpeedFast = null;
    target.btnSpeedVeryFast = null;
    target.recordButton = null;
    target.llSpeed = null;
    target.sectionProgressBar = null;
    target.imvDeleteSection = null;
    target.imvNextStep = null;
    target.tvRecordHint = null;
    target.switchWheelView = null;
    target.wheelIndicator = null;
    target.llAlbum = null;
    target.imvAlbum = null;
    target.viewStubFilter = null;
    target.viewStubBrightness = null;
  }
}
