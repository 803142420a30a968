/*
 * Wraps a ViewPager built in code and drives it in three steps: create() installs an adapter that
 * inflates layoutId once per item and hands each view to the binder, setIndicator() ties a
 * NormalIndicator to the pager, and startLoop() posts the turn task to the main-thread handler.
 * The turn task advances one page and reposts itself, so the loop runs until stopLoop removes it,
 * which create also arranges for the lifecycle's ON_DESTROY. The page listener moves the indicator
 * for swipes and timed turns alike.
 */
package com.qfui.banner.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qfui.banner.indicator.NormalIndicator;

import java.util.List;

/**
 * Pages through items, one inflated layout each, turning to the next page every few seconds
 * while looping; the loop stops for good when the given lifecycle ends.
 */
public class BannerViewPager extends FrameLayout {

    /**
     * Delay in milliseconds between two automatic turns, and before the first one.
     */
    private static final long LOOP_INTERVAL = 3000;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NormalIndicator indicator;
    /**
     * Guards startLoop against posting turn twice, which would queue two copies and turn pages
     * twice as often.
     */
    private boolean looping;

    public interface OnBindListener<T> {
        void onBind(View view, T item, int position);
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps to the first page: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. With 0 or
                // 1 page nothing moves, but the task still reposts.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, LOOP_INTERVAL);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.setCurrent(position);
                }
            }
        });
    }

    public void setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
    }

    public <T> BannerViewPager create(Lifecycle lifecycle, final List<T> items, final int layoutId, final OnBindListener<T> binder) {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching, then added by hand; the view itself is the key that
                // isViewFromObject compares by identity and destroyItem removes.
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                binder.onBind(view, items.get(position), position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopLoop();
                }
            }
        });
        return this;
    }

    public BannerViewPager setIndicator(NormalIndicator normalIndicator) {
        indicator = normalIndicator;
        PagerAdapter adapter = pager.getAdapter();
        // The count is read once here, so setIndicator has to follow create; if it is called
        // earlier, the indicator shows no dots.
        indicator.setCount(adapter == null ? 0 : adapter.getCount());
        indicator.setCurrent(pager.getCurrentItem());
        return this;
    }

    public void startLoop() {
        if (!looping) {
            looping = true;
            handler.postDelayed(turn, LOOP_INTERVAL);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(turn);
    }
}
