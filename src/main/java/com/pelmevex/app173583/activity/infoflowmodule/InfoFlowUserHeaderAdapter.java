/*
 * Shows one user header row whose content depends on whether the user is logged in. Logged in, it
 * shows the entity's avatar, badges, name, signature and level tags. Logged out, it shows a
 * default avatar and prompt texts where the entity has no name or signature. A tap on the row
 * rechecks login: it opens the login screen for a logged-out user and the entity's direct target
 * otherwise. setEntity and updateSignature change the data and refresh the row.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.base.module.QfModuleAdapter;
import com.pelmevex.app173583.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app173583.wedgit.LayerIconsAvatar;
import com.pelmevex.app173583.wedgit.UserLevelLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.common.util.ScreenUtils;
import lib.core.account.manager.UserDataManager;

public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.UserHeaderViewHolder> {
    /**
     * The same LinearLayoutHelper instance is returned on every onCreateLayoutHelper call.
     */
    public LayoutHelper placeholder;
    public int itemCount;
    public InfoFlowUserHeaderEntity entity;
    public Context context;
    public LayoutInflater inflater;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        placeholder = new LinearLayoutHelper();
        // The header is always a single row.
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return placeholder;
    }

    @NonNull
    @Override
    public UserHeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHeaderViewHolder(inflater.inflate(R.layout.item_user_info_header, parent, false));
    }

    @Override
    public void onBindItem(@NonNull UserHeaderViewHolder holder, int position, int offset) {
        if (UserDataManager.getInstance().isLogin()) {
            holder.avatar.setLogin(true);
            holder.avatar.setAvatar(entity.getAvatar(), entity.getBadges());
            holder.nameView.setText(entity.getUsername());
            // An empty or null signature is replaced by a tip string, so the line never appears
            // blank.
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signatureView.setText(entity.getSignature());
            } else {
                holder.signatureView.setText(context.getString(R.string.empty_signature_tip));
            }
            holder.levelLayout.setTags(entity.getTags());
            holder.levelLayout.setVisibility(View.VISIBLE);
        } else {
            try {
                String resString = "res://" + context.getString(R.string.package_name) + "/2131559060";
                Uri uri = Uri.parse(resString);
                holder.avatar.setUserAvatar(uri);
                holder.avatar.setLogin(false);
                holder.avatar.clearBadges();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A logged-out user with a stored username still sees it; only an empty name falls
            // back to the click-to-login prompt.
            if (!TextUtils.isEmpty(entity.getUsername())) {
                holder.nameView.setText(entity.getUsername());
            } else {
                holder.nameView.setText(context.getResources().getString(R.string.click_for_login));
            }
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signatureView.setText(entity.getSignature());
            } else {
                holder.signatureView.setText(context.getResources().getString(R.string.login_for_more_operation));
            }
            holder.levelLayout.setVisibility(View.GONE);
        }
        // The row is disabled only when the user is logged in and has no direct target. A
        // logged-out user's row stays enabled so a tap can reach the login screen.
        if (UserDataManager.getInstance().isLogin() && TextUtils.isEmpty(entity.getDirect())) {
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setEnabled(true);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked again at tap time, because the state may have changed since the
                // row was bound.
                if (!UserDataManager.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The need_login argument is 0, because this branch runs only for a logged-in
                    // user.
                    ScreenUtils.openDirect(context, entity.getDirect(), 0);
                }
            }
        });
    }

    @Override
    public InfoFlowUserHeaderEntity getModuleData() {
        return entity;
    }

    /**
     * 更新数据并刷新
     */
    public void setEntity(InfoFlowUserHeaderEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    /**
     * 更新签名信息
     */
    public void updateSignature(String signature) {
        // This changes the current entity in place, so entity must already be set, and the change
        // is visible to anyone else holding that entity.
        entity.setSignature(signature);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // The fixed view type 132 lets view holders of this header be recycled only with each
        // other.
        return 132;
    }

    public static class UserHeaderViewHolder extends RecyclerView.ViewHolder {
        public LayerIconsAvatar avatar;
        public TextView nameView;
        public UserLevelLayout levelLayout;
        public TextView signatureView;
        public ConstraintLayout rootLayout;

        public UserHeaderViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.ca_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
            levelLayout = itemView.findViewById(R.id.user_level);
            signatureView = itemView.findViewById(R.id.tv_sign);
            rootLayout = itemView.findViewById(R.id.cl_root);
        }
    }
}
