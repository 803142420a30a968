/*
 * Binds a title and a live countdown. Each bind replaces the adapter's timer with a new
 * CountDownTimer that runs from now until end_time and writes the remaining days, hours, minutes
 * and seconds once a second. When the time is up, the adapter passes itself to the listener.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app173583.util.JumpHelper;

import java.util.Locale;

/**
 * Countdown (module 2104): the title and the time left until end_time, counting each second;
 * when it runs out the listener is told, and a click opens the module's link.
 */
public class InfoFlowCountDownAdapter extends OneRowModuleAdapter<InfoFlowCountDownEntity> {
    public OnCountDownFinishListener listener;
    public CountDownTimer timer;

    public interface OnCountDownFinishListener {
        void onCountDownFinish(DelegateAdapter.Adapter adapter);
    }

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, OnCountDownFinishListener listener) {
        super(context, entity, 2104, R.layout.item_info_flow_count_down);
        this.listener = listener;
    }

    @Override
    public void onBindItem(@NonNull final BaseView holder, int position, int moduleIndex) {
        holder.setText(R.id.tv_title, entity.title);
        holder.itemView.setOnClickListener(v -> JumpHelper.jump(context, entity.direct, false));
        // Cancelling first stops the earlier timer from writing into a holder that now shows this
        // bind, and from calling the listener a second time.
        if (timer != null) {
            timer.cancel();
        }
        // end_time is in seconds, hence the multiplication by 1000 to compare it with the current
        // time in milliseconds; if that moment has already passed, the duration is zero or
        // negative and the timer finishes at once.
        timer = new CountDownTimer(entity.end_time * 1000 - System.currentTimeMillis(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Division truncates, so 1,999 ms left shows as 1 second. For s = 90061:
                // 90061/86400 = 1 day, 90061/3600 = 25, mod 24 = 1 hour, 1501 mod 60 = 1 minute,
                // and 1 second, giving "1天 01:01:01".
                long s = millisUntilFinished / 1000;
                holder.setText(R.id.tv_time, String.format(Locale.getDefault(), "%d天 %02d:%02d:%02d",
                        s / 86400, s / 3600 % 24, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                // The listener must be non-null, since it is called without a check.
                listener.onCountDownFinish(InfoFlowCountDownAdapter.this);
            }
        }.start();
    }
}
