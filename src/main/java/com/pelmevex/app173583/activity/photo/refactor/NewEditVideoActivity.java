// Plain screen of the larger program, standing for trimming a video (its views are bound by
// `NewEditVideoActivity_ViewBinding`). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.photo.refactor;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

public class NewEditVideoActivity extends BaseActivity {
    public RelativeLayout rlFinish;
    public TextView tvTitle;
    public Button btnCommit;
    public Toolbar toolbar;
    public AliyunRenderView videoView;
    public RecyclerView recyclerView;
    public TwoSideSeekBar seekBar;
}
