/*
 * Screen that lets the user edit each selected picture in a swipeable pager and then commit. It
 * reads the file list from PhotoSelectManager, wires an EditPicListViewPageAdapter to the pager,
 * and on commit waits for the adapter's saveAll result before either opening the crop screen or
 * completing the selection.
 */
package com.pelmevex.app173583.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import callback.MapAddressCallback;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.NewCropImageActivity;
import com.pelmevex.app173583.wedgit.EditPicViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

import manager.PhotoSelectManager;

public class NewEditPicListActivity extends BaseActivity {

    public EditPicViewPager viewPager;
    public Button commitButton;
    public EditPicListViewPageAdapter adapter;

    public RelativeLayout finishLayout;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = findViewById(R.id.viewpager);
        commitButton = findViewById(R.id.btn_commit);
        finishLayout = findViewById(R.id.rl_finish);

        List<FileEntity> fileList = PhotoSelectManager.getInstance().fileList;
        // Keeps every page alive at once, so saveAll finds a cached editor view for each file.
        viewPager.setOffscreenPageLimit(fileList.size());
        adapter = new EditPicListViewPageAdapter(this, fileList, viewPager);
        viewPager.setAdapter(adapter);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveAll(new MapAddressCallback<Boolean>() {
                    @Override
                    public void getData(Boolean aBoolean) {
                        if (aBoolean) {
                            // Cropping is offered only for a single picture with needCrop set;
                            // otherwise the manager's complete() ends the flow.
                            if (PhotoSelectManager.getInstance().needCrop && PhotoSelectManager.getInstance().fileList.size() == 1) {
                                startActivity(new Intent(NewEditPicListActivity.this.mContext, NewCropImageActivity.class));
                            } else {
                                PhotoSelectManager.getInstance().complete();
                            }
                        } else {
                            // A failed save leaves the user on this screen with a toast.
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });

        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish area behaves like the system back action.
                onBackPressed();
            }
        });

    }

    @Override
    public void setAppTheme() {

    }


    /**
     * Starts this screen without extras; it takes its pictures from PhotoSelectManager's shared
     * list instead.
     */
    public static void naveToActivity(Context context) {
        context.startActivity(new Intent(context, NewEditPicListActivity.class));
    }
}
