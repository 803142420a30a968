/*
 * Binds the activity_startlive layout, whose FrameLayout root holds two copies of the start panel
 * layout, an EditText title, two music views and a top bar. bind looks up each child in a fixed
 * order. The panels and the top bar are included layouts, so their found roots are handed to their
 * own bind methods and stored as nested bindings rather than raw views. A failure anywhere, in
 * this layout or a nested one, ends in a NullPointerException that names the missing ID.
 */
package com.pelmevex.app173583.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app173583.R;

/**
 * Views of activity_startlive, the streaming screen: the top bar, the title, the music panel and the two start panels.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included panel; its close and start views are reached through it, e.g.
   * landscapePanel.startButton.
   */
  @NonNull
  public final LayoutStartlivePanelBinding landscapePanel;

  @NonNull
  public final EditText liveTitle;

  @NonNull
  public final View musicIcon;

  @NonNull
  public final View musicPanel;

  @NonNull
  public final LayoutStartlivePanelBinding portraitPanel;

  @NonNull
  public final LayoutLiveTopBarBinding topBar;

  public ActivityStartliveBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStartlivePanelBinding landscapePanel, @NonNull EditText liveTitle, @NonNull View musicIcon,
      @NonNull View musicPanel, @NonNull LayoutStartlivePanelBinding portraitPanel,
      @NonNull LayoutLiveTopBarBinding topBar) {
    this.rootView = rootView;
    this.landscapePanel = landscapePanel;
    this.liveTitle = liveTitle;
    this.musicIcon = musicIcon;
    this.musicPanel = musicPanel;
    this.portraitPanel = portraitPanel;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landscape_panel;
      View landscapePanel = ViewBindings.findChildViewById(rootView, id);
      if (landscapePanel == null) {
        break missingId;
      }
      // Binding the panel right away means a missing child inside it throws from
      // LayoutStartlivePanelBinding.bind, naming that child's ID, before live_title is even looked
      // up.
      LayoutStartlivePanelBinding binding_landscapePanel = LayoutStartlivePanelBinding.bind(landscapePanel);

      id = R.id.live_title;
      EditText liveTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.music_icon;
      View musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_panel;
      View musicPanel = ViewBindings.findChildViewById(rootView, id);
      if (musicPanel == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      View portraitPanel = ViewBindings.findChildViewById(rootView, id);
      if (portraitPanel == null) {
        break missingId;
      }
      // Uses the same panel class as the landscape one, bound to a second instance found under
      // portrait_panel, so the two sets of buttons are separate view objects.
      LayoutStartlivePanelBinding binding_portraitPanel = LayoutStartlivePanelBinding.bind(portraitPanel);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The top bar itself nests LayoutLiveHotBinding, so this call resolves three levels: the top
      // bar, its hot layout and that layout's hot_count.
      LayoutLiveTopBarBinding binding_topBar = LayoutLiveTopBarBinding.bind(topBar);

      return new ActivityStartliveBinding((FrameLayout) rootView, binding_landscapePanel, liveTitle, musicIcon,
          musicPanel, binding_portraitPanel, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
