/*
 * Builds a bare FrameLayout with a fixed id as the page, reads the pai id and reply id, and
 * requests the detail from PaiApi. On success, the first feed item decides the page: a video-type
 * detail goes to the video fragment with only that detail. Anything else goes to the image
 * fragment with the whole response plus the intent's extras. The loading view shows progress, the
 * server's text on any other ret, or an HTTP failure, and tapping that failure view repeats the
 * same request.
 */
package com.pelmevex.app173583.activity.Pai;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app173583.fragment.pai.PaiDetailImageFragment;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;

import api.PaiApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * A pai's detail page. Extras: id, reply_id (the reply to open at), pagettitle, toComment ("1"
 * scrolls to the replies), position and source_from_hot_fragment (told back with a like),
 * SHOW_UPLOAD (still publishing). Loads the detail, then shows it in PaiDetailImageFragment, or in
 * the video page (NewDetailVideoFragment) for a video pai.
 */
public class PaiDetailActivity extends BaseActivity {
    /**
     * A detail whose getType() equals this value opens the video fragment instead of the image
     * one.
     */
    public static final int VIDEO_TYPE = 127;
    public String paiId;
    public int replyId;

    @Override
    public void init(Bundle savedInstanceState) {
        FrameLayout container = new FrameLayout(this);
        // The id gives loadRootFragment a container inside this layout to place the fragment in.
        container.setId(R.id.fl_pai_detail);
        setContentView(container);
        paiId = getValueFromScheme("id");
        // A missing or non-numeric reply_id becomes 0.
        replyId = toInt(getValueFromScheme("reply_id"));
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
        loadDetail();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well, so null, "" and "12a" all
     * give 0, while "42" gives 42.
     */
    private static int toInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void loadDetail() {
        mLoadingView.showLoading(false);
        // paiId stays a string for the image fragment but is sent as an int here, so an unreadable
        // id requests id 0.
        ApiClient.getInstance().create(PaiApi.class).getDetail(toInt(paiId), replyId)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        mLoadingView.dismissLoadingView();
                        show(response.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        // A response with another ret shows the empty state carrying the server's
                        // text.
                        mLoadingView.showEmpty(false, response.getText());
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        mLoadingView.showFailed(httpCode);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    public void show(ModuleDataEntity.DataEntity data) {
        // Only the first feed entry is read; an empty feed gives a null detail, which leads to the
        // image fragment.
        PaiNewDetailEntity detail = data.getFeed().isEmpty() ? null
                : BaseQfDelegateAdapter.getInfoFlowEntity(data.getFeed().get(0).getData(), PaiNewDetailEntity.class);
        Fragment fragment;
        if (detail != null && detail.getType() == VIDEO_TYPE) {
            fragment = NewDetailVideoFragment.newInstance(detail);
        } else {
            // When the caller set no extras, position defaults to -1 and both flags default to
            // false.
            fragment = PaiDetailImageFragment.newInstance(data, paiId, replyId, getIntent().getIntExtra("position", -1),
                    getIntent().getBooleanExtra("source_from_hot_fragment", false),
                    getIntent().getBooleanExtra("SHOW_UPLOAD", false), getValueFromScheme("pagettitle"),
                    getValueFromScheme("toComment"));
        }
        // The chosen fragment is placed into the FrameLayout created in init.
        loadRootFragment(R.id.fl_pai_detail, fragment);
    }
}
