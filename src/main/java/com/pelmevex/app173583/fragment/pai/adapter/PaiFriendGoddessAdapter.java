/*
 * Shows a RecyclerView list of recommended users, followed by one footer row whose look follows a
 * load-state code. Item rows load an avatar and show name, distance, age, height and like count. A
 * greet tap is sent to the shared Handler as a message, and a row tap opens the user's home page.
 * setFooterState stores codes 1103 to 1106 and rebinds only the last row. Tapping retry in state
 * 1106 sends 1103 back to the handler. The items list belongs to the caller and is changed in
 * place by addData, clear and clearAll.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.My.PersonHomeActivity;
import com.pelmevex.app173583.entity.pai.PaiFriendRecommendEntity;
import com.wangjing.utilslibrary.LogUtil;

import imageloader.ImageLoader;
import imageloader.ImageOptionsFactory;
import account.UserManager;

import java.util.List;

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter {
    public static final String TAG = "PaiFriendGoddessAdapter";

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * This is the caller's list, held without copying. addData, clear and clearAll change it in
     * place, so the caller sees those changes.
     */
    public final List<PaiFriendRecommendEntity.PaiFriendRecommendData> items;
    /**
     * Footer state code read by bindFooter. It starts at 1103, the case that shows only the
     * progress bar.
     */
    public int footerState = 1103;
    /**
     * Receives greet messages (what 0) and the 1103 retry message sent from the footer.
     */
    public Handler handler;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendEntity.PaiFriendRecommendData> items, Handler handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> data) {
        // Null or empty data returns without touching the list or triggering a redraw.
        if (data != null && data.size() != 0) {
            items.addAll(data);
            notifyDataSetChanged();
        }

    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so an empty list still shows it: size 0 gives a count of 1.
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is an item (type 1) and the last is the footer (type 3).
        // With 4 items, positions 0 to 3 are type 1 and position 4 is type 3.
        if (position < getItemCount() - 1) {
            return 1;
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 1:
                view = this.inflater.inflate(R.layout.item_pai_friend_recommend, parent, false);
                holder = new GoddessViewHolder(view);
                break;

            case 3:
                view = this.inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;

            // Any other type is logged and null is returned.
            default:
                LogUtil.e(TAG, "onCreateViewHolder,no such type");
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoddessViewHolder) {
            GoddessViewHolder viewHolder = (GoddessViewHolder) holder;
            // Item positions equal list indices because the footer row comes after all items.
            PaiFriendRecommendEntity.PaiFriendRecommendData data = this.items.get(position);
            // The empty-string prefix converts the avatar value to text, so a null becomes the
            // word "null" rather than a null argument.
            ImageLoader.INSTANCE.displayImage(viewHolder.image, "" + data.getAvatar(), ImageOptionsFactory.Companion.create().placeholder(R.color.color_f2f2f2).error(R.mipmap.icon_pai_friend_failure).build());
            if (data.getHave_audio() == 1) {
                viewHolder.voiceIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.voiceIcon.setVisibility(View.GONE);
            }

            // The age check below sets the divider again, keeping it hidden when the height is
            // empty.
            if (TextUtils.isEmpty(data.getHeight())) {
                viewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            if (data.getAvatar_type() == 2) {
                viewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.playIcon.setVisibility(View.GONE);
            }
            viewHolder.nameText.setText(data.getUser_name());
            viewHolder.locationText.setText(data.getDistance());

            // An age of exactly "0岁" hides both the age and the divider. Any other value, null
            // included, shows the age, and shows the divider when the height is not empty.
            if ("0岁".equals(data.getAge())) {
                viewHolder.ageText.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.ageText.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(TextUtils.isEmpty(data.getHeight()) ? View.INVISIBLE : View.VISIBLE);
                viewHolder.ageText.setText(data.getAge());
            }
            viewHolder.heightText.setText(data.getHeight());
            viewHolder.likeNumText.setText(data.getLike_times_total());

            // Listeners are set on every bind and replace the ones from the holder's previous
            // item. Each listener keeps the data object of this bind.
            viewHolder.greetIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Greeting one's own entry shows a toast and sends nothing. The row's user id
                    // is compared with the logged-in user's id.
                    if (UserManager.getInstance().getUserId() == data.getUser_id()) {
                        Toast.makeText(context, "不能向自己打招呼哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The message carries what 0, the user id in arg1 and the whole data object in
                    // obj. What happens next is up to the handler.
                    Message msg = new Message();
                    msg.arg1 = data.getUser_id();
                    msg.what = 0;
                    msg.obj = data;
                    handler.sendMessage(msg);
                }
            });

            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If starting the activity fails, the exception is printed and swallowed, so
                    // the tap has no effect.
                    try {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        // The user id is passed as a string extra under "uid".
                        intent.putExtra("uid", String.valueOf(data.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } else if (holder instanceof FooterViewHolder) {
            // Footer rows are drawn from footerState, not from items.
            bindFooter(holder);
        }

    }

    /**
     * Each known state shows exactly one of the four footer views and hides the other three. An
     * unknown code leaves the views as they were.
     */
    public final void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        switch (this.footerState) {
            case 1103: // 加载中
                footerViewHolder.proFooter.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 1104: // 上拉加载
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 1105: // 已没有更多
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;

            case 1106: // 加载失败
                footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerViewHolder.proFooter.setVisibility(View.GONE);
                footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
                footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // Only this state sets a listener. The listener stays on the view after the state
                // changes, while the view is hidden.
                footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests a reload by sending the loading code 1103. The footer keeps
                        // showing state 1106 until setFooterState is called.
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Does the same as clear: empties the shared list and redraws, leaving only the footer row.
     */
    public void clearAll() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置底部显示状态
     */
    public void setFooterState(int footerState) {
        // Only the footer row is refreshed. Its position is getItemCount() - 1, for example 5 when
        // there are 5 items.
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled through ButterKnife.bind in the constructor, from the matching
         * ids in item_footer.
         */
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item row views, looked up once by id when the row is created and reused on every later bind.
     */
    public class GoddessViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView image;
        public ImageView greetIcon;
        public ImageView voiceIcon;
        public TextView rankText;
        public TextView likeNumText;
        public TextView nameText;
        public TextView locationText;
        public TextView ageText;
        public TextView heightText;
        public View divider;
        public ImageView playIcon;

        public GoddessViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.image = (ImageView) view.findViewById(R.id.iv_image);
            greetIcon = (ImageView) view.findViewById(R.id.smv_hi);
            voiceIcon = (ImageView) view.findViewById(R.id.iv_voice);
            rankText = (TextView) view.findViewById(R.id.tv_rank);
            likeNumText = (TextView) view.findViewById(R.id.tv_pai_like_num);

            nameText = (TextView) view.findViewById(R.id.tv_name);
            locationText = (TextView) view.findViewById(R.id.tv_location);

            ageText = (TextView) view.findViewById(R.id.tv_age);
            heightText = (TextView) view.findViewById(R.id.tv_height);

            divider = view.findViewById(R.id.line);
            playIcon = (ImageView) view.findViewById(R.id.imv_play);
        }
    }
}
