/*
 * Pages a list of image path strings in a pager, one PhotoImageView per path, built with the
 * adapter's context. Taps pass the page position to an optional SelectPhotoPageTapListener.
 * Because getItemPosition returns POSITION_NONE, each notifyDataSetChanged rebuilds all pages.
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
import com.pelmevex.app173583.photoview.PhotoImageView.PhotoImageView;

import imageviewer.TapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {

    private Context context;
    private Drawable defaultDrawable;
    private Drawable blackDrawable;
    /**
     * The caller's list is kept as given and getCount reads its size each time, so changes to that
     * list must be followed by notifyDataSetChanged.
     */
    private List<String> paths;
    private SelectPhotoPageTapListener listener;
    private Activity activity;

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        defaultDrawable = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        blackDrawable = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    public int getItemPosition (Object object) {
        // 刷新当前的页面
        return POSITION_NONE;
    }

    /**
     * May be left null, in which case taps are ignored.
     */
    public void setListener(SelectPhotoPageTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView itemView = new PhotoImageView(this.context);
        itemView.setImagePath(paths.get(position));
        // The position is fixed when the page is created, and stays current because a data change
        // rebuilds every page.
        itemView.setOnTapListener(new TapListener() {
            @Override
            public void onTap() {
                if(listener != null){
                    listener.onPageTap(position);
                }
            }
        });
        // The view itself is the page key, which isViewFromObject compares and destroyItem
        // removes.
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return itemView;
    }
    public interface SelectPhotoPageTapListener {
        void onPageTap(int position);
    }
}
