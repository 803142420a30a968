/*
 * Shows the PublishTaskManager tasks whose state is 1 in a pull-refresh list and keeps that list
 * current. initData registers for bus events, fills uploadingTasks and attaches an
 * UploadingTaskAdapter over that same list, then starts a refresh that repeats every 3 seconds.
 * Every later change goes through reloadTasks, which is called by the timer, by each onEvent
 * handler and by onLazyLoad once the fragment has been visible. onDestroy unregisters from the bus
 * and stops the timer.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import publish.PublishTask;
import publish.PublishTaskManager;

import event.PublishListEvent;
import event.PublishProgressEvent;
import event.PublishStateEvent;
import event.PublishTaskEvent;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    public Handler refreshHandler;
    public Runnable refreshRunnable;

    /**
     * Shared with the adapter as its data list, so it must be changed in place and never
     * reassigned.
     */
    public List<PublishTask> uploadingTasks = new ArrayList<>();

    /**
     * Set on first visibility; until then onLazyLoad skips the reload.
     */
    public boolean resumed = false;

    @Override
    public void initData() {
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        loadDraftTasks();
        refreshHandler = new Handler();
        refreshRunnable = new RefreshRunnable();
        // The first refresh comes after 3000 ms, and RefreshRunnable then reposts itself at the
        // same interval. new Handler() binds to the looper of the thread that calls initData.
        refreshHandler.postDelayed(refreshRunnable, 1000 * 3);
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        resumed = true;
    }

    @Override
    public void onLazyLoad() {
        if (resumed) {
            pullRecyclerView.resetState();
            reloadTasks();
        }
    }

    /**
     * Meant for a single call from initData. It appends without clearing and attaches a new
     * adapter and another item decoration each time, so a second call would duplicate rows and
     * spacing.
     */
    public final void loadDraftTasks() {
        for (PublishTask task : PublishTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        if (uploadingTasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingTaskAdapter(this, R.layout.item_my_draft_uploading, uploadingTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(ScreenUtils.dp2px(getActivity(), 14.0F), true));
    }

    public final void reloadTasks() {
        // Clearing first means tasks that have left state 1 drop out and remaining ones are not
        // listed twice.
        uploadingTasks.clear();
        for (PublishTask task : PublishTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        // The adapter is notified only after the refill, so the view reads the complete list.
        pullRecyclerView.notifyDataSetChanged();
        if (uploadingTasks.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Removing the callbacks stops the runnable from calling reloadTasks after the fragment is
        // destroyed.
        if (refreshHandler != null && refreshRunnable != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Every event type, including FileEntity, just triggers a full reload; the event contents are
     * never read.
     */
    public void onEvent(PublishTaskEvent myEvent) {
        reloadTasks();
    }

    public void onEvent(PublishProgressEvent myEvent) {
        reloadTasks();
    }

    public void onEvent(PublishStateEvent myEvent) {
        reloadTasks();
    }

    public void onEvent(PublishListEvent myEvent) {
        reloadTasks();
    }

    public void onEvent(FileEntity fileEntity) {
        reloadTasks();
    }


    // Reloads the uploading list every 3 seconds
    private class RefreshRunnable implements Runnable {
        @Override
        public void run() {
            reloadTasks();
            // Reposting from inside run keeps the 3-second cycle going until onDestroy removes the
            // callback.
            refreshHandler.postDelayed(this, 3 * 1000);
        }
    }
}
