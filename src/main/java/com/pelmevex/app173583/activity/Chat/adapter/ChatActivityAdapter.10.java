package com.pelmevex.app173583.activity.Chat.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.FullyLinearLayoutManager;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Each holder looks up its child views once, when it is created, so binding a recycled row can
 * skip findViewById. findViewById returns null for an id that is missing from the inflated layout,
 * so every holder must be built on a layout that has the ids it reads. For example, the location,
 * voice and sent video holders read R.id.tv_time and R.id.sdv_head, while most of the others read
 * R.id.timestamp and R.id.iv_userhead.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_COUNT = 2;
    public boolean showMeetTips;

    /**
     * This is an inner (non-static) class because it calls getAppContext() on the enclosing
     * adapter. It can only be created through an adapter instance, and it keeps a reference to
     * that adapter.
     */
    public class ServicePushTemplateHolder extends RecyclerView.ViewHolder {
        /**
         * This field is final, so getTemplateAdapter() always returns the adapter that
         * recyclerView was given.
         */
        public final TemplateItemAdapter adapter;
        public TextView tv_timestamp, tv_title, tv_date, tv_content;
        public RecyclerView recyclerView;
        public RelativeLayout rl_detail;
        public View divider;

        public ServicePushTemplateHolder(@NonNull View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.tv_timestamp);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            tv_content = itemView.findViewById(R.id.tv_content);
            rl_detail = itemView.findViewById(R.id.rl_detail);
            divider = itemView.findViewById(R.id.divider);
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getAppContext()));
            // With nested scrolling off, this inner list takes no part in the outer chat list's
            // scroll gestures, so a drag on the card moves the conversation.
            recyclerView.setNestedScrollingEnabled(false);
            // One TemplateItemAdapter is made per holder and kept for the holder's life. Rebinding
            // a recycled row should change this adapter's data rather than build a new adapter.
            adapter = new TemplateItemAdapter(getAppContext());
            recyclerView.setAdapter(adapter);
        }

        public TemplateItemAdapter getTemplateAdapter() {
            return adapter;
        }
    }

    public class MixedItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_timestamp, tv_top_inner_title, tv_top_outer_title;
        public ImageView sdv_top;
        public RecyclerView recyclerView;
        /**
         * This field is not final, and getMixedItemAdapter() returns it. Assigning a new adapter
         * here without also calling recyclerView.setAdapter leaves the getter and the displayed
         * list out of step.
         */
        public MixedItemAdapter adapter;

        /**
         * The nested list, its layout manager and its decoration are all set up in the
         * constructor. Their cost is paid once per created holder, not once per bind.
         */
        public MixedItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.tv_timestamp);
            sdv_top = itemView.findViewById(R.id.sdv_top);
            tv_top_inner_title = itemView.findViewById(R.id.tv_top_inner_title);
            tv_top_outer_title = itemView.findViewById(R.id.tv_top_outer_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getAppContext()));
            adapter = new MixedItemAdapter(getAppContext());
            // The divider is added here, once per holder. Adding it during binding instead would
            // stack one more decoration on the same RecyclerView every time the row is rebound.
            recyclerView.addItemDecoration(new MixedItemAdapter.ItemDivider(getAppContext()));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }

        public MixedItemAdapter getMixedItemAdapter() {
            return adapter;
        }
    }

    /**
     * 文本消息view holder
     */
    public static class SentTextViewHolder2 extends RecyclerView.ViewHolder {
        public TextView tv_timestamp;
        public ImageView iv_userhead;
        public TextView tv_ack;
        public TextView tv_delivered;
        public ProgressBar progressBar;
        public ImageView imageView;
        public TextView tv_content;
        public Button btn_send;

        public SentTextViewHolder2(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
            tv_delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            imageView = itemView.findViewById(R.id.imageView);
            tv_content = itemView.findViewById(R.id.tv_content);
            btn_send = itemView.findViewById(R.id.btn_send);

        }
    }
    /**
     * 类型为优选的视图view holder
     */
    public static class ReceivedClassifyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_timestamp;
        public ImageView iv;
        public ImageView ivUserhead;
        public TextView tvContent;
        public LinearLayout llContent;
        public ReceivedClassifyViewHolder(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.timestamp);
            ivUserhead = itemView.findViewById(R.id.iv_userhead);
            iv = itemView.findViewById(R.id.sdv_classify);
            tvContent = itemView.findViewById(R.id.tv_content);
            llContent = itemView.findViewById(R.id.row_recv_classify);
        }
    }

    /**
     * 类型为优选的视图view holder
     */
    public static class SentClassifyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Unlike the received classify holder, this one also caches a status icon, the ack and
         * delivered labels and a sending progress bar. Only the sent holders carry these delivery
         * views.
         */
        public TextView tv_timestamp;
        public ImageView ivUserhead, iv, ivStatus;
        public TextView tvContent, tvAck, tvDelivered;
        public LinearLayout llContent;
        public ProgressBar pbSending;

        public SentClassifyViewHolder(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.timestamp);
            ivUserhead = itemView.findViewById(R.id.iv_userhead);
            // The container is looked up as R.id.row_sent_classify here but as
            // R.id.row_recv_classify in the received holder, so the two holders need different
            // layouts.
            llContent = itemView.findViewById(R.id.row_sent_classify);
            iv = itemView.findViewById(R.id.sdv_classify);
            tvContent = itemView.findViewById(R.id.tv_content);
            ivStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
        }
    }


    /**
     * 位置消息view holder
     */
    public static class SentLocationViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_timestamp;
        public ImageView iv_userhead;
        public TextView tv_location;
        public ImageView iv_status;
        public TextView tv_ack;
        public TextView tv_delivered;
        public ProgressBar progressBar;
        public RelativeLayout relLocation;

        public SentLocationViewHolder(View itemView) {
            super(itemView);
            tv_timestamp = itemView.findViewById(R.id.tv_time);
            iv_userhead = itemView.findViewById(R.id.sdv_head);
            tv_location = itemView.findViewById(R.id.tv_location);
            iv_status = itemView.findViewById(R.id.msg_status);
            tv_ack = itemView.findViewById(R.id.tv_ack);
            tv_delivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            relLocation = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * 语音消息view holder
     */
    public static class SentVoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead;
        public RelativeLayout llVoice;
        public ImageView ivVoice;
        public TextView tvLength;
        public ImageView msgStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar pbSending;

        public SentVoiceViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            iv_userhead = itemView.findViewById(R.id.sdv_head);
            llVoice = itemView.findViewById(R.id.ll_voice);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            tvLength = itemView.findViewById(R.id.tv_length);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pbSending = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * 视频view holder
     */
    public static class SentVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead;
        public ImageView image;
        public TextView tvFileName;
        public TextView tvSize;
        public ImageView ivStatus;
        public ProgressBar pbSending;
        public TextView tvUploadPercent;
        public ImageView ivAck;
        public TextView tvAck;
        public TextView tvDelivered;
        public ImageView ivFlag;

        public SentVideoViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.tv_time);
            iv_userhead = itemView.findViewById(R.id.sdv_head);
            image = itemView.findViewById(R.id.chatting_content_iv);
            tvFileName = itemView.findViewById(R.id.chatting_size_iv);
            tvSize = itemView.findViewById(R.id.chatting_length_iv);
            ivStatus = itemView.findViewById(R.id.chatting_status_btn);
            // Here the progress bar is read from R.id.progressBar, not R.id.pb_sending as in most
            // other sent holders, and the upload percentage is read from R.id.percentage.
            pbSending = itemView.findViewById(R.id.progressBar);
            tvUploadPercent = itemView.findViewById(R.id.percentage);
            // This holder has two status views. ivAck takes R.id.msg_status, the id the other sent
            // holders use for their status icon, and ivStatus takes R.id.chatting_status_btn.
            ivAck = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            ivFlag = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * 文件消息view holder
     */
    public static class SentFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead;
        public LinearLayout container;
        public TextView tvName;
        public TextView tvSize;
        public TextView tvFileStatus;
        public ImageView ivAckStatus;
        public TextView tvAck;
        public TextView tvDelivered;
        public ProgressBar progressBar;
        public TextView tvPecent;
        public LinearLayout fl_gif;
        public ImageView sdv_gif;

        public SentFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            container = itemView.findViewById(R.id.ll_file_container);
            tvName = itemView.findViewById(R.id.tv_file_name);
            tvSize = itemView.findViewById(R.id.tv_file_size);
            tvFileStatus = itemView.findViewById(R.id.tv_file_state);
            ivAckStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            progressBar = itemView.findViewById(R.id.pb_sending);
            // R.id.percentage is the same id the picture and video holders use for their
            // percentage text.
            tvPecent = itemView.findViewById(R.id.percentage);
            fl_gif = itemView.findViewById(R.id.fl_gif);
            sdv_gif = itemView.findViewById(R.id.sdv_gif);
        }
    }

    public class SentPairCardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead, smv_my_header, smv_he_header;
        public TextView tv_age, tv_height, tv_pair_des, tvAck, tvDelivered;
        public ImageView msg_status;
        public ProgressBar pb_sending;
        public View line1;
        public RelativeLayout row_sent_pic;

        public SentPairCardViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            smv_my_header = itemView.findViewById(R.id.smv_my_header);
            smv_he_header = itemView.findViewById(R.id.smv_he_header);
            tv_age = itemView.findViewById(R.id.tv_age);
            tv_height = itemView.findViewById(R.id.tv_height);
            tv_pair_des = itemView.findViewById(R.id.tv_pair_des);
            msg_status = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            pb_sending = itemView.findViewById(R.id.pb_sending);
            line1 = itemView.findViewById(R.id.line1);
            row_sent_pic = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    public class ReceivedPairCardViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead, smv_my_header, smv_he_header;
        public TextView tv_age, tv_height, tv_pair_des;
        public View line1;
        public RelativeLayout row_sent_pic;

        public ReceivedPairCardViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            smv_my_header = itemView.findViewById(R.id.smv_my_header);
            smv_he_header = itemView.findViewById(R.id.smv_he_header);
            tv_age = itemView.findViewById(R.id.tv_age);
            line1 = itemView.findViewById(R.id.line1);
            tv_height = itemView.findViewById(R.id.tv_height);
            tv_pair_des = itemView.findViewById(R.id.tv_pair_des);
            // The row is found by R.id.row_sent_pic, the same id the sent pair card and sent
            // picture holders use, so the received pair card layout must also carry that id.
            row_sent_pic = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * 语音消息view holder
     */
    public static class ItemVoice_ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView tvReceiveName;
        public ImageView iv_userhead;
        public RelativeLayout llVoice;
        public ImageView ivVoice;
        public TextView tvLength;
        public ImageView ivVoiceUnread;
        public ProgressBar pbSending;

        public ItemVoice_ReceivedViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            llVoice = itemView.findViewById(R.id.ll_voice);
            ivVoice = itemView.findViewById(R.id.iv_voice);
            tvLength = itemView.findViewById(R.id.tv_length);
            // Only the received voice holder caches an unread marker; the sent voice holder has no
            // such view.
            ivVoiceUnread = itemView.findViewById(R.id.iv_unread_voice);
            pbSending = itemView.findViewById(R.id.pb_sending);
        }
    }

    /**
     * 文件消息view holder
     */
    public static class ReceivedFileViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView tvReceiveName;
        public ImageView iv_userhead;
        public LinearLayout container;
        public TextView tvName;
        public TextView tvSize;
        public TextView tvFileStatus;
        public ProgressBar progressBar;
        public ImageView sdv_gif;

        public ReceivedFileViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            container = itemView.findViewById(R.id.ll_file_container);
            tvName = itemView.findViewById(R.id.tv_file_name);
            tvSize = itemView.findViewById(R.id.tv_file_size);
            tvFileStatus = itemView.findViewById(R.id.tv_file_state);
            progressBar = itemView.findViewById(R.id.pb_sending);
            sdv_gif = itemView.findViewById(R.id.sdv_gif);
        }
    }

    /**
     * 视频view holder
     */
    public static class ReceivedVideoViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public TextView tvReceiveName;
        public ImageView iv_userhead;
        public ImageView image;
        public TextView tvFileName;
        public TextView tvSize;
        public ImageView ivStatus;
        public ImageView ivFlag;

        public ReceivedVideoViewHolder(View itemView) {
            super(itemView);
            tvReceiveName = itemView.findViewById(R.id.tv_receive_name);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            image = itemView.findViewById(R.id.chatting_content_iv);
            tvFileName = itemView.findViewById(R.id.chatting_size_iv);
            tvSize = itemView.findViewById(R.id.chatting_length_iv);
            ivStatus = itemView.findViewById(R.id.chatting_status_btn);
            ivFlag = itemView.findViewById(R.id.sdv_cover);
        }
    }

    /**
     * 图片view holder
     */
    public class SentPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead;
        public ImageView imageView;
        public TextView percentageView;
        public ProgressBar progressbar;
        public TextView tvContent;
        public ImageView msgStatus;
        public TextView tvAck, tvDelivered;
        public RelativeLayout row_sent_pic;
        public VariableStateButton bt_view;

        public SentPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            imageView = itemView.findViewById(R.id.iv_send_Picture);
            tvContent = itemView.findViewById(R.id.tv_content);
            bt_view = itemView.findViewById(R.id.bt_view);
            progressbar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            msgStatus = itemView.findViewById(R.id.msg_status);
            tvAck = itemView.findViewById(R.id.tv_ack);
            tvDelivered = itemView.findViewById(R.id.tv_delivered);
            row_sent_pic = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * 图片view holder
     */
    public class ReceivedPictureViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView iv_userhead;
        public ImageView imageView;
        public TextView percentageView;
        public ProgressBar progressbar;
        public TextView tvContent, tvName;
        public VariableStateButton bt_view;
        public RelativeLayout row_recv_pic;

        public ReceivedPictureViewHolder(View itemView) {
            super(itemView);
            timestamp = itemView.findViewById(R.id.timestamp);
            iv_userhead = itemView.findViewById(R.id.iv_userhead);
            imageView = itemView.findViewById(R.id.iv_receive_Picture);
            // The sender name is read from R.id.tv_name here, while the received voice, file and
            // video holders read R.id.tv_receive_name.
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            // Both picture holders read bt_view from R.id.bt_view as a VariableStateButton, so
            // both layouts must declare that widget type under that id.
            bt_view = itemView.findViewById(R.id.bt_view);
            progressbar = itemView.findViewById(R.id.progressBar);
            percentageView = itemView.findViewById(R.id.percentage);
            row_recv_pic = itemView.findViewById(R.id.row_recv_pic);
        }
    }

}
