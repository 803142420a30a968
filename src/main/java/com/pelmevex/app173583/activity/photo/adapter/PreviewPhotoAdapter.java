/*
 * Pages a list of selected images in a pager, one PhotoImageView per SelectImageEntity path, each
 * built in code rather than inflated. Taps on a page are passed with its position to an optional
 * PreviewPageTapListener. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
 * makes the pager rebuild every page.
 */
package com.pelmevex.app173583.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.photo.SelectImageEntity;
import com.pelmevex.app173583.photoview.PhotoImageView.PhotoImageView;

import imageviewer.TapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {

    private Context context;
    private Drawable defaultDrawable;
    private Drawable blackDrawable;
    private List<SelectImageEntity> photos;
    private PreviewPageTapListener tapListener;

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> photos) {
        this.context = context;
        this.photos = photos;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getItemPosition(Object object) {
        // 刷新当前的页面
        return POSITION_NONE;
    }

    /**
     * May be left null, in which case taps are ignored.
     */
    public void setTapListener(PreviewPageTapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView itemView = new PhotoImageView(container.getContext());
        itemView.setImagePath(photos.get(position).getPath());
        // The position is fixed when the page is created. Since a data change rebuilds all pages,
        // each page is recreated with its current position.
        itemView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                if (null != tapListener) {
                    tapListener.onPageTap(position);
                }
            }
        });
        // An exception from addView is printed, and the view is still returned as the page key.
        try{
            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }catch (Exception e){
            e.printStackTrace();
        }
        return itemView;
    }

    public interface PreviewPageTapListener {
        void onPageTap(int position);
    }

}
