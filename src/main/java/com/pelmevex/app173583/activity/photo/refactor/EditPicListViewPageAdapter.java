/*
 * Pages the shared list of picture files through a ViewPager, one EditCollectView per file, and
 * saves every edited picture in one batch. instantiateItem builds a page with createPageView only
 * the first time a position is shown and keeps it in viewCache, so destroyItem only detaches it
 * and a later visit reuses the same view with its edits. Each bound page reports its edit mode,
 * and the pager stops swiping while any mode other than NONE is active. saveAll applies pending
 * edits on every page, then saves the flagged files and reports one combined result.
 */
package com.pelmevex.app173583.activity.photo.refactor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import callback.MapAddressCallback;

import com.pelmevex.app173583.activity.photo.editpic.EditCollectView;
import com.pelmevex.app173583.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app173583.wedgit.EditPicViewPager;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public class EditPicListViewPageAdapter extends PagerAdapter {
    /**
     * Successful saves in the current saveAll run, compared against editedTotal; both are reset at
     * the start of each run.
     */
    public int doneCount = 0;
    public int editedTotal = 0;
    public Context context;
    public List<FileEntity> fileList;
    public EditPicViewPager viewPager;
    /**
     * Page views keyed by position; entries are never removed, so a view outlives destroyItem.
     */
    public SparseArray<View> viewCache;

    public EditPicListViewPageAdapter(Context context, List<FileEntity> fileList, EditPicViewPager viewPager) {
        this.context = context;
        this.fileList = fileList;
        this.viewPager = viewPager;
        this.viewCache = new SparseArray<>(this.fileList.size());
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

    @Override
    public int getCount() {

        return fileList.size();

    }

    @Override
    public int getItemPosition(Object object) {
        // Makes ViewPager treat every page as changed on notifyDataSetChanged, so it calls
        // instantiateItem again, and the cache hands back the same views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = viewCache.get(position);
        if (v == null) {
            v = createPageView(position);
            viewCache.put(position, v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public void saveAll(MapAddressCallback<Boolean> callback) {
        doneCount = 0;
        editedTotal = 0;
        // Assumes every position already has a cached EditCollectView, since each entry is cast
        // and called without a null check.
        for (int i = 0; i < fileList.size(); i++) {
            EditCollectView editCollectView = (EditCollectView) viewCache.get(i);
            editCollectView.applyEdit();
        }

        // Counted only after every applyEdit call has run. E.g. 3 files with 2 flagged gives
        // editedTotal 2, and the callback gets true once two saves report success.
        for (int i = 0; i < fileList.size(); i++) {
            if (fileList.get(i).isHasEdited()) {
                editedTotal++;
            }
        }

        if (editedTotal > 0) {
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("正在加载...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).isHasEdited()) {
                    EditCollectView editCollectView = (EditCollectView) viewCache.get(i);
                    editCollectView.saveEditedPicture(new MapAddressCallback<Boolean>() {
                        @Override
                        public void getData(Boolean aBoolean) {
                            if (aBoolean) {
                                doneCount++;
                                if (doneCount == editedTotal) {
                                    progressDialog.dismiss();
                                    callback.getData(true);
                                }
                            } else {
                                // Any single failure dismisses the dialog and reports false at
                                // once, without waiting for the other saves.
                                progressDialog.dismiss();
                                callback.getData(false);
                            }
                        }
                    });
                }
            }
        } else {
            // Nothing is flagged as edited, so success is reported right away and no dialog is
            // shown.
            callback.getData(true);
        }


    }

    public final View createPageView(int position) {
        final EditCollectView editCollectView = new EditCollectView(context);

        editCollectView.bind(context, fileList.get(position), new MapAddressCallback<IMGMode>() {
            @Override
            public void getData(IMGMode imgMode) {
                if (imgMode == IMGMode.NONE) {
                    viewPager.setScrollable(true);
                } else {
                    viewPager.setScrollable(false);
                }
            }
        });


        return editCollectView;
    }

}
