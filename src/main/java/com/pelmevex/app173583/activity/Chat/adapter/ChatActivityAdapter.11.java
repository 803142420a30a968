package com.pelmevex.app173583.activity.Chat.adapter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Pai.AddressPicker;
import com.pelmevex.app173583.util.LatLng;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.wangjing.utilslibrary.ClickUtil;

import callback.MapAddressCallback;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

/**
 * Adapter for chat rows. Each nested holder caches the child views of one row layout, so binding
 * does not repeat findViewById. A holder field is null when its id is absent from the inflated
 * layout, and it fails only when first used.
 */
public class ChatActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Hashtable throws NullPointerException on a null key or value. Single calls are synchronized,
     * but a get followed by a put is not atomic. The reference is final; the contents are not.
     */
    public final Map<String, Timer> timers = new Hashtable<>();
    public final AppCompatActivity activity;
    /**
     * Plain public flag, not volatile; write and read it on the main thread.
     */
    public boolean showMeetTips;

    /**
     * Looks up the same ids as SentTextWithAckViewHolder, so a layout built for one also fills the
     * other.
     */
    public static class SentTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;
        public ImageView status;
        public TextView ackText;

        public SentTextViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Holder for a sent picture message, with a progress bar and percentage text for the upload
     * alongside the status and ack views.
     */
    public static class SentMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar progressBar;// 发送图片的进度条
        public TextView percentage;
        public ImageView picture;
        public LinearLayout pictureLayout;
        public LinearLayout messageLayout;

        public SentMessageViewHolder(View itemView) {
            super(itemView);
            // Sent-message rows use tv_time and sdv_head in place of timestamp and iv_userhead, so
            // layouts for this holder must declare those ids.
            messageLayout = itemView.findViewById(R.id.ll_sent_message);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            avatar = (ImageView) itemView.findViewById(R.id.sdv_head);
            pictureLayout = itemView.findViewById(R.id.rl_picture);
            picture = (ImageView) itemView.findViewById(R.id.iv_sendPicture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
            deliveredText = (TextView) itemView.findViewById(R.id.tv_delivered);
        }
    }


    /**
     * Same lookups as SentTextViewHolder.
     */
    public static class SentTextWithAckViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;
        public ImageView status;
        public TextView ackText;

        public SentTextWithAckViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            status = (ImageView) itemView.findViewById(R.id.msg_status);
            ackText = (TextView) itemView.findViewById(R.id.tv_ack);
        }
    }

    /**
     * Same lookups as ReceiveTextAltViewHolder.
     */
    public static class ReceiveTextViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;

        public ReceiveTextViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Received message that carries a quoted reference shown in fl_chat_reference.
     */
    public static class ReceiveReferenceViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public TextView content;
        public RelativeLayout pictureRow;
        public LinearLayout messageLayout;
        public FrameLayout referenceLayout;

        public ReceiveReferenceViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            receiverName = itemView.findViewById(R.id.tv_receive_name);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            // This id is cast to RelativeLayout here but to LinearLayout in ReceiveMixedViewHolder
            // and ReceiveGiftViewHolder. Each layout using row_recv_pic must use the type its
            // holder expects, or construction throws ClassCastException.
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Received card row: avatarImage and userName come from the card body, while avatar is the
     * sender's head.
     */
    public static class ReceiveMixedViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView timeText;
        public ImageView avatarImage;
        public TextView receiveNameText;
        public TextView userName;
        public LinearLayout picRow;
        public TextView messageText;

        public ReceiveMixedViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_userhead);
            timeText = itemView.findViewById(R.id.timestamp);
            avatarImage = itemView.findViewById(R.id.smv_avatar);
            receiveNameText = itemView.findViewById(R.id.tv_receive_name);
            userName = itemView.findViewById(R.id.tv_user_name);
            picRow = itemView.findViewById(R.id.row_recv_pic);
            messageText = itemView.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Sent share row with title, content and image, plus the send status, ack, delivered and
     * sending-progress views common to sent rows.
     */
    public static class SentShareViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public SentShareViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Received share row, without the send status views.
     */
    public static class ChatShareReceivedHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public LinearLayout pictureRow;
        public TextView shareTitle;
        public TextView shareContent;
        public ImageView image;

        public ChatShareReceivedHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiverName = itemView.findViewById(R.id.tv_receive_name);
            // Received-share rows look up row_rec_pic, not row_recv_pic as other received rows do;
            // the id must match this layout exactly.
            pictureRow = itemView.findViewById(R.id.row_rec_pic);
            shareTitle = itemView.findViewById(R.id.tv_share_title);
            shareContent = itemView.findViewById(R.id.tv_share_content);
            image = itemView.findViewById(R.id.smv_image);
        }
    }

    /**
     * Received picture row, with its own progress bar and percentage text.
     */
    public static class ReceiveImageViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView avatar;
        public ImageView picture;
        public ProgressBar progressBar;
        public TextView percentage;

        public ReceiveImageViewHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
        }
    }

    /**
     * Same lookups as ReceiveTextViewHolder.
     */
    public static class ReceiveTextAltViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView content;

        public ReceiveTextAltViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
        }
    }

    /**
     * Same lookups as GroupNoticeAltViewHolder: a timestamp and the notice text only, with no
     * avatar or status.
     */
    public static class GroupNoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView groupNotice;

        public GroupNoticeViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Same lookups as GroupNoticeViewHolder.
     */
    public static class GroupNoticeAltViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView groupNotice;

        public GroupNoticeAltViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.timestamp);
            groupNotice = itemView.findViewById(R.id.tv_group_notice);
        }
    }

    /**
     * Received location row; locationLayout must be a RelativeLayout in the row layout.
     */
    public static class ReceiveLocationViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public TextView nameView;
        public ImageView avatar;
        public TextView locationText;
        public RelativeLayout locationLayout;

        public ReceiveLocationViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_receive_name);
            timeView = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            locationLayout = itemView.findViewById(R.id.rel_location);
        }
    }

    /**
     * Sent card row with the shared send status views.
     */
    public static class SentCardHolder extends RecyclerView.ViewHolder {

        public TextView messageText; // 文本
        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public LinearLayout pictureRow;
        public ImageView picture;
        public TextView userName;

        public SentCardHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.tv_msg);
            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            // The picture is read from smv_avatar, the same id ReceiveMixedViewHolder reads as
            // avatarImage.
            picture = itemView.findViewById(R.id.smv_avatar);
            userName = itemView.findViewById(R.id.tv_user_name);
        }
    }

    /**
     * Sent red packet row; packetLayout must be a ConstraintLayout, as in ReceivePacketViewHolder.
     */
    public static class RedPacketHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public TextView messageText;
        public LinearLayout pictureRow;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public RedPacketHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            messageText = itemView.findViewById(R.id.tv_msg);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }


    /**
     * Received red packet row, without the send status views.
     */
    public static class ReceivePacketViewHolder extends RecyclerView.ViewHolder {
        public TextView timestamp;
        public ImageView avatar;
        public TextView nameText;
        public TextView contentText;
        public LinearLayout packetBackground;
        public TextView statusText;
        public ConstraintLayout packetLayout;

        public ReceivePacketViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            nameText = itemView.findViewById(R.id.tv_receive_name);
            contentText = itemView.findViewById(R.id.tv_msg);
            // Uses row_rec_pic like ChatShareReceivedHolder. Here it is the red packet background,
            // not a picture row.
            packetBackground = itemView.findViewById(R.id.row_rec_pic);
            statusText = itemView.findViewById(R.id.tv_status);
            packetLayout = itemView.findViewById(R.id.cl_bg_packet);
        }
    }

    /**
     * Non-static on purpose or not, each instance holds its enclosing adapter, so it must be
     * created through an adapter instance and keeps that adapter reachable while a view holds the
     * listener.
     */
    public class LocationClickListener implements View.OnClickListener {

        public LatLng latLng;
        public String address;

        public LocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View view) {
            // Repeated taps inside ClickUtil's fast-click window are dropped, so one burst of taps
            // opens the address screen once.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // A null latLng throws NullPointerException here on click, not when the listener is
            // built. Coordinates go out as decimal strings, so 30.5 becomes "30.5".
            AddressPicker.show(ChatActivityAdapter.getAppContext(), latLng.latitude + "", latLng.longitude + "", address, true,
                    "聊天发送位置信息", new MapAddressCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });
        }
    }

    /**
     * Sent gift row with name, hot and value texts, and a send-more action.
     */
    public static class SentGiftViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public ImageView status;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public ImageView picture;
        public TextView giftHot;
        public TextView giftName;
        public TextView sendMore;
        public View detailLine;
        public TextView giftValue;
        public LinearLayout pictureRow;

        public SentGiftViewHolder(View itemView) {
            super(itemView);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            avatar = (ImageView) itemView.findViewById(R.id.iv_userhead);
            status = itemView.findViewById(R.id.msg_status);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            // The id is iv_send_Picture, which differs from iv_sendPicture in
            // SentMessageViewHolder; mixing them up leaves the field null.
            picture = (ImageView) itemView.findViewById(R.id.iv_send_Picture);
            giftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftHot = (TextView) itemView.findViewById(R.id.tv_gift_hot);
            giftValue = (TextView) itemView.findViewById(R.id.tv_gift_value);
            sendMore = itemView.findViewById(R.id.tv_send_more);
            detailLine = itemView.findViewById(R.id.detail_line);
            pictureRow = itemView.findViewById(R.id.row_sent_pic);
        }
    }

    /**
     * Received gift row, adding detail and buy-gift views.
     */
    public static class ReceiveGiftViewHolder extends RecyclerView.ViewHolder {

        public TextView timestamp;
        public ImageView avatar;
        public TextView receiverName;
        public TextView content;
        public LinearLayout messageLayout;
        public LinearLayout pictureRow;
        public ImageView picture;
        public TextView giftName;
        public TextView giftValue;
        public View detailLine;
        public FrameLayout buyGiftLayout;
        public TextView giftHot;
        public TextView detail;
        public TextView buyGift;

        public ReceiveGiftViewHolder(View itemView) {
            super(itemView);

            timestamp = itemView.findViewById(R.id.timestamp);
            avatar = itemView.findViewById(R.id.iv_userhead);
            receiverName = itemView.findViewById(R.id.tv_receive_name);
            content = itemView.findViewById(R.id.tv_chatcontent);
            messageLayout = itemView.findViewById(R.id.ll_received_message);
            picture = (ImageView) itemView.findViewById(R.id.iv_receive_Picture);
            pictureRow = itemView.findViewById(R.id.row_recv_pic);
            giftName = itemView.findViewById(R.id.tv_gift_name);
            giftHot = itemView.findViewById(R.id.tv_gift_hot);
            giftValue = itemView.findViewById(R.id.tv_gift_value);
            detail = itemView.findViewById(R.id.tv_detail);
            buyGift = itemView.findViewById(R.id.tv_buy_gift);
            detailLine = itemView.findViewById(R.id.detail_line);
            buyGiftLayout = itemView.findViewById(R.id.fl_buy_gift);

        }
    }

    /**
     * Sent text row whose status view is the send failure icon, with an optional quoted reference.
     */
    public static class SentFailedViewHolder extends RecyclerView.ViewHolder {

        public TextView time;
        public ImageView avatar;
        public TextView content;
        public ImageView sendFailIcon;
        public TextView ackText;
        public TextView deliveredText;
        public ProgressBar sendingProgress;
        public FrameLayout referenceLayout;

        public SentFailedViewHolder(View itemView) {
            super(itemView);
            // Same tv_time and sdv_head ids as SentMessageViewHolder, unlike the other sent
            // holders.
            time = (TextView) itemView.findViewById(R.id.tv_time);
            avatar = (ImageView) itemView.findViewById(R.id.sdv_head);
            content = (TextView) itemView.findViewById(R.id.tv_chatcontent);
            sendFailIcon = itemView.findViewById(R.id.imv_send_fail);
            ackText = itemView.findViewById(R.id.tv_ack);
            deliveredText = itemView.findViewById(R.id.tv_delivered);
            sendingProgress = itemView.findViewById(R.id.pb_sending);
            referenceLayout = itemView.findViewById(R.id.fl_chat_reference);
        }
    }

    /**
     * Single-method callback delivering one string result.
     */
    public interface OnStringListener {
        void onResult(String text);
    }
}
