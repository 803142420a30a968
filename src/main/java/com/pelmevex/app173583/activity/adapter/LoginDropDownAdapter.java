/*
 * Backs a drop-down of saved login accounts, one row per user showing the user name next to a
 * delete control. Each row sends taps to one of two listeners by row position: the phone listener
 * for the row area and the delete listener for the delete control. Rows are recycled through a
 * holder stored as the view's tag. The user list is held by reference, so the caller changes it
 * and then refreshes.
 */
package com.pelmevex.app173583.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.List;

/**
 * 电话号码列表适配器
 */
public class LoginDropDownAdapter extends BaseAdapter {
    public Context context;
    public List<UserLoginEntity> users;//手机号码
    public LayoutInflater inflater;

    /**
     * 接口回调 点击事件
     */
    public interface OnPhoneClickListener {
        void onPhoneClick(int position);
    }

    /**
     * Both listeners must be set before any row is tapped, since the click handlers call them
     * directly.
     */
    public OnPhoneClickListener onPhoneClickListener;

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public OnDeleteClickListener onDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * 构造函数传递
     *
     * @param users   id、手机集合
     */
    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so a user's ID changes when an earlier user is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder saved as the tag only when there is no view to
        // reuse; otherwise the saved holder is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.phone.setText(users.get(position).getUserName());

        // The listeners are set again on every call so a reused row reports its current position,
        // not the one it was first bound for.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClickListener.onDeleteClick(position);
            }
        });
        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneClickListener.onPhoneClick(position);
            }
        });
        return convertView;
    }

    /**
     * RecyclerView.ViewHolder serves here only as a plain holder; ButterKnife.bind fills its three
     * annotated fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
