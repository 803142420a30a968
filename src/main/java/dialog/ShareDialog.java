/*
 * Configures the app's share panel through a Builder: the panel type and context go to the
 * parent's ShareDialogBuilder. Each enabled action flag appends one code to the parent's
 * managerItems, and the poster flag is copied across.
 */
package dialog;

import android.content.Context;

/**
 * The share panel of a piece of content (the person pages' panel, which hosts the content's
 * actions). Builder picks which actions it offers; showShare shows it for one ShareEntity.
 */
public class ShareDialog extends com.pelmevex.app173583.wedgit.dialog.ShareDialog {

    /**
     * Each flag that is set appends its code in this fixed order, not sorted by code: collect and
     * delete together give 7 then 4.
     */
    private ShareDialog(Builder builder) {
        super(new ShareDialogBuilder(builder.context, builder.type));
        // showPoster and managerItems are fields of the parent dialog; they are set after super
        // returns.
        showPoster = builder.showPoster;
        // codes of ShareManagerAdapter
        if (builder.showCollect) {
            managerItems.add(7);
        }
        if (builder.showSendRedPacket) {
            managerItems.add(5);
        }
        if (builder.showRedPacket) {
            managerItems.add(6);
        }
        if (builder.showReport) {
            managerItems.add(9);
        }
        if (builder.showDelete) {
            managerItems.add(4);
        }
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

        /**
         * The type is passed on to ShareDialogBuilder unchanged; every show flag starts false.
         */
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

        /**
         * Each call makes a new dialog from the builder's current flags.
         */
        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
