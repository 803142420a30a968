package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.wedgit.share.SimpleShareListener;

/**
 * The share panel of a piece of content. Builder picks which actions it offers; showShare shows it
 * for one ShareEntity.
 */
public class ShareDialog extends Dialog {
    private final int type;
    private final boolean showCollect;
    private final boolean showPoster;
    private final String shareWordConfig;
    private final boolean showReport;
    private final boolean showDelete;
    private final boolean showSendRedPacket;
    private final boolean showRedPacket;
    private final TextView titleView;
    private SimpleShareListener shareListener;
    private ShareEntity shareEntity;
    private LocalShareEntity localShareEntity;

    private ShareDialog(Builder builder) {
        super(builder.context);
        type = builder.type;
        showCollect = builder.showCollect;
        showPoster = builder.showPoster;
        shareWordConfig = builder.shareWordConfig;
        showReport = builder.showReport;
        showDelete = builder.showDelete;
        showSendRedPacket = builder.showSendRedPacket;
        showRedPacket = builder.showRedPacket;
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(40, 40, 40, 40);
        titleView = new TextView(builder.context);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);
        setContentView(root);
    }

    public void setShareListener(SimpleShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        titleView.setText(shareEntity == null ? "" : shareEntity.getTitle());
        show();
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private boolean showCollect;
        private boolean showPoster;
        private String shareWordConfig;
        private boolean showReport;
        private boolean showDelete;
        private boolean showSendRedPacket;
        private boolean showRedPacket;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setShowCollect(boolean showCollect) {
            this.showCollect = showCollect;
            return this;
        }

        public Builder setShowPoster(boolean showPoster) {
            this.showPoster = showPoster;
            return this;
        }

        public Builder setShareWordConfig(String shareWordConfig) {
            this.shareWordConfig = shareWordConfig;
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public Builder setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
            return this;
        }

        public Builder setShowSendRedPacket(boolean showSendRedPacket) {
            this.showSendRedPacket = showSendRedPacket;
            return this;
        }

        public Builder setShowRedPacket(boolean showRedPacket) {
            this.showRedPacket = showRedPacket;
            return this;
        }

        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
