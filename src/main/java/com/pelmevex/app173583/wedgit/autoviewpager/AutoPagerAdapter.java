/*
 * A pager adapter that builds a new page for each position: a picture filling the page, with a
 * close image at its top end. It hands the real item to the abstract bind methods, and each time a
 * page becomes the primary one it lets the subclass update that page's close image. Positions are
 * turned into items by taking them modulo the real count. bindViewPager must run before
 * setStartPosition, which uses the stored pager.
 */
package com.pelmevex.app173583.wedgit.autoviewpager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Pages of pictures that go round: with more than one item the pager counts many rounds of them,
 * and page n shows item n % getRealCount(). Each page has the picture and a close button over
 * it; subclasses bind both.
 */
public abstract class AutoPagerAdapter<Item> extends PagerAdapter {
    public static final int ROUNDS = 1000;
    public Context context;
    public List<Item> items;
    public AutoViewPager viewPager;

    public AutoPagerAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }

    public abstract void bindItem(SimpleDraweeView draweeView, int position, Item item);

    public abstract void bindOverlay(ImageView closeImg, Item item);

    public abstract void updateAdvertVisibility(ImageView closeImg, Item item);

    public int getRealCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        // Only lists of two or more items are repeated: 5 items give 5000 pages, 1 item gives 1
        // and an empty list 0, so instantiateItem never takes a modulo by zero.
        return getRealCount() > 1 ? getRealCount() * ROUNDS : getRealCount();
    }

    public void bindViewPager(AutoViewPager pager, AutoPagerAdapter<Item> adapter) {
        this.viewPager = pager;
        pager.setAdapter(adapter);
        // Auto scrolling starts as soon as the adapter is set.
        pager.startAutoScroll();
    }

    /**
     * Turns the pager to item position of a middle round, so it can go both ways.
     */
    public void setStartPosition(int position) {
        // With 5 items the middle round starts at 5 × 500 = 2500, so position 2 opens page 2502,
        // which shows item 2 with 2502 pages before it. With one item or none the offset is 0.
        int middle = getRealCount() > 1 ? getRealCount() * (ROUNDS / 2) : 0;
        viewPager.setCurrentItem(middle + position, false);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int real = position % getRealCount();
        FrameLayout page = new FrameLayout(context);
        SimpleDraweeView draweeView = new SimpleDraweeView(context);
        draweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(draweeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView closeImg = new ImageView(context);
        closeImg.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The close image must stay the second child, because setPrimaryItem reads it by index 1.
        page.addView(closeImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        bindItem(draweeView, real, items.get(real));
        bindOverlay(closeImg, items.get(real));
        container.addView(page);
        return page;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Runs each time the pager settles on its primary page, so the subclass can update the
        // close image of the page in view.
        updateAdvertVisibility((ImageView) ((FrameLayout) object).getChildAt(1), items.get(position % getRealCount()));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are not reused: a removed page is dropped, and instantiateItem builds a new one.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object that instantiateItem returns.
        return view == object;
    }
}
