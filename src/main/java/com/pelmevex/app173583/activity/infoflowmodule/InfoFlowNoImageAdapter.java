package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app173583.util.JumpHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import shared.app.core.api.BaiduFlowService;
import shared.base.net.ServiceCreator;

import java.util.List;

/**
 * A list entry without picture (module 111): tag, title, source, time and state; a click opens the entry.
 */
public class InfoFlowNoImageAdapter extends OneRowModuleAdapter<InfoFlowListEntity> {

    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter delegateAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 111, R.layout.item_info_flow_no_image);
    }

    /**
     * Opens a list entry: a news-feed entry opens its detail page after its click URLs are
     * reported, any other entry its link.
     */
    public static void open(Context context, InfoFlowListEntity entity) {
        if (!entity.fromBaiduFlow) {
            JumpHelper.jump(context, entity.direct, false);
            return;
        }
        if (entity.clickDc != null) {
            for (String url : entity.clickDc) {
                if (!TextUtils.isEmpty(url)) {
                    ServiceCreator.createExternalService(BaiduFlowService.class).report(url).enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, Response<Void> response) {
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                        }
                    });
                }
            }
        }
        JumpHelper.jump(context, entity.baidu_flow_url, false);
    }

    /**
     * Tag, title, description (the source), time and state (replies or reads) of a list entry, and
     * the click that opens it.
     */
    public static void bindText(Context context, BaseView holder, InfoFlowListEntity entity) {
        holder.setText(R.id.tv_tag, entity.title_tag_text);
        holder.getView(R.id.tv_tag).setVisibility(TextUtils.isEmpty(entity.title_tag_text) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_title, entity.title);
        holder.setText(R.id.tv_desc, entity.desc);
        holder.setText(R.id.tv_time, entity.time_text);
        holder.setText(R.id.tv_state, entity.publishState);
        holder.itemView.setOnClickListener(v -> open(context, entity));
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        bindText(context, holder, entity);
    }
}
