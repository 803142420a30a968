/*
 * Shows one nearby person as a single feed row of view type 117. The whole row is bound from one
 * InfoFlowNearByPeople entity. The bind fills the name, avatar with badges, tags, signature,
 * last-seen time and distance. A click on the row container opens that user's home page with the
 * user id as an extra.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app173583.wedgit.LayerIconsAvatar;
import com.pelmevex.app173583.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowNearByPeopleAdapter extends QfModuleAdapter<InfoFlowNearByPeople, BaseView> {
    public Context context;
    public InfoFlowNearByPeople entity;

    public InfoFlowNearByPeopleAdapter(Context context, InfoFlowNearByPeople entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is returned per call, laying the single row out linearly.
        return new LinearLayoutHelper();
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false);
        BaseView v = new BaseView(view);
        return v;
    }

    @Override
    public void onBindItem(@NonNull BaseView holder, int position, int moduleIndex) {
        // Each field is written on every bind, so a recycled row never shows text left from an
        // earlier binding.
        holder.setText(R.id.name_nearby, entity.getUsername());
        ((LayerIconsAvatar) holder.getView(R.id.la_avatar)).loadAvatar(entity.getAvatar(), entity.getBadges());
        ((UserLevelLayout) holder.getView(R.id.sex_nearby)).setTags(entity.getTags());
        // A null signature clears the text view, while an empty one shows the
        // placeholder text.
        if (entity.getSignature() != null) {
            if (entity.getSignature().equals("")) {
                holder.setText(R.id.sign_message, "这人很懒，什么都没有留下...");
            } else {
                holder.setText(R.id.sign_message, entity.getSignature());
            }
        } else {
            holder.setText(R.id.sign_message, "");
        }

        // The listener is replaced on each bind and reads the entity when the click happens, not
        // when it is set.
        holder.getView(R.id.nearby_List_item_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The user id is sent as a String extra under "uid", converted by concatenation
                // with an empty string.
                intent.putExtra("uid", entity.getUser_id() + "");
                context.startActivity(intent);
            }
        });

        // Time and distance are shown exactly as the entity provides them, with no formatting
        // here.
        holder.setText(R.id.nearby_time, entity.getNear_last_time());
        holder.setText(R.id.nearby_distance, entity.getNear_distance());
    }

    @Override
    public InfoFlowNearByPeople getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The module always shows exactly one person.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type that identifies this module's rows.
        return 117;
    }
}
