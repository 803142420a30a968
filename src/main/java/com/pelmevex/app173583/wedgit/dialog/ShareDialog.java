/*
 * A share panel built in code: a white vertical root holds the title, then one text row per
 * enabled action, then an optional horizontal list of content actions. The dialog is created
 * through ShareDialogBuilder, whose flags are copied in the constructor. setShareData, which show
 * and showShare also reach, stores the entities, sets the title, rebuilds the rows with updateMenu
 * and shows the panel. setFollowStatus and updateBlacklist change the state and rebuild the rows
 * the same way. ShareManagerAdapter sends its results as messages on a main-looper Handler, which
 * routes them into onManagerMessage.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.wedgit.share.adapter.ShareManagerAdapter;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.util.ReportHelper;
import com.qianfanyun.base.wedgit.share.SimpleShareListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The share panel of a page: its title and the actions the builder chose (copy link, poster,
 * report, blacklist, remove fan). The poster, blacklisting and removing a fan are done by the page,
 * through the share listener. The content's actions (the codes of ShareManagerAdapter in
 * managerItems: collect, delete, red packets, ...) come below; what they did reaches the page
 * through the share listener too.
 */
public class ShareDialog extends Dialog {
    public int type;
    public boolean showBlacklist;
    public boolean showUnfollow;
    public boolean showReport;
    public boolean showRemoveFans;
    /**
     * The builder has no option for this flag, so the poster row appears only when the field
     * itself is set before the menu is built.
     */
    public boolean showPoster;
    /**
     * Starts true, so with showRemoveFans the remove-fan row shows until setFollowStatus(false) is
     * called.
     */
    public boolean follow = true;
    public LinearLayout root;
    public TextView titleView;
    public SimpleShareListener shareListener;
    public ShareEntity shareEntity;
    public LocalShareEntity localShareEntity;
    /**
     * Handed to the adapter at construction, and callers fill it with adapter action codes before
     * setShareData. When it is empty, updateMenu adds no content-action row.
     */
    public final List<Integer> managerItems = new ArrayList<>();
    public RecyclerView managerView;
    public ShareManagerAdapter managerAdapter;

    public ShareDialog(ShareDialogBuilder builder) {
        super(builder.context);
        type = builder.type;
        showBlacklist = builder.showBlacklist;
        showUnfollow = builder.showUnfollow;
        showReport = builder.showReport;
        showRemoveFans = builder.showRemoveFans;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(32, 32, 32, 32);
        titleView = new TextView(builder.context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        // The root becomes the content view while still empty; updateMenu fills it later.
        setContentView(root);
        managerView = new RecyclerView(builder.context);
        managerView.setLayoutManager(new LinearLayoutManager(builder.context, LinearLayoutManager.HORIZONTAL, false));
        // A Handler on the main looper runs onManagerMessage on the UI thread, where dismiss and
        // the listener calls touch views; returning true marks the message as handled.
        managerAdapter = new ShareManagerAdapter(builder.context, new Handler(Looper.getMainLooper(), msg -> {
            onManagerMessage(msg.what, msg.arg1);
            return true;
        }), managerItems);
        managerView.setAdapter(managerAdapter);
    }

    /** What an action of the content did: 999 close, 4 deleted, 7 collected (state), 10/11 blacklist, 20 remove fan. */
    public void onManagerMessage(int what, int state) {
        // Close (999) is checked before the listener null check, so it works even with no
        // listener; with no listener, every other code is ignored.
        if (what == 999) {
            dismiss();
        } else if (shareListener == null) {
            return;
        } else if (what == 4) {
            shareListener.onDelete();
        } else if (what == 7) {
            // The adapter's arg1 passes through as the collect state, so a message with what 7 and
            // arg1 1 calls onCollect(1). Codes not listed here are ignored.
            shareListener.onCollect(state);
        } else if (what == 10) {
            shareListener.onBlacklist();
        } else if (what == 11) {
            shareListener.onRemoveBlacklist();
        } else if (what == 20) {
            shareListener.onRemoveFans();
        }
    }

    /**
     * Rebuilds the action rows for the current data and states.
     */
    public void updateMenu() {
        // Clearing everything and re-adding the title first lets repeated rebuilds replace the
        // rows instead of duplicating them, and keeps the title on top.
        root.removeAllViews();
        root.addView(titleView);
        // Copy link is always offered; with no shareEntity it copies an empty string, then toasts
        // "copied".
        addAction("复制链接", v -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", shareEntity == null ? "" : shareEntity.getLink()));
            Toast.makeText(getContext(), "已复制", Toast.LENGTH_SHORT).show();
        });
        if (showPoster) {
            addAction("生成海报", v -> {
                if (shareListener != null) {
                    shareListener.onPoster();
                }
            });
        }
        if (showReport && localShareEntity != null) {
            addAction("举报", v -> {
                // A report type of 1 reports the content by its belong id; any other value also
                // passes the reported user's uid.
                if (localShareEntity.getReportType() == 1) {
                    ReportHelper.reportContent(getContext(), localShareEntity.getReportBelongId());
                } else {
                    ReportHelper.reportContentOfUser(getContext(), localShareEntity.getReportBelongId(), localShareEntity.getReportUid());
                }
            });
        }
        if (showBlacklist && localShareEntity != null) {
            // The state is read when the menu is built, so the row's label ("remove from" or "add
            // to blacklist") and its action always agree; updateBlacklist rebuilds the menu once
            // that state changes.
            final boolean inBlacklist = localShareEntity.isIntoBlackList();
            addAction(inBlacklist ? "移出黑名单" : "拉入黑名单", v -> {
                if (shareListener != null) {
                    if (inBlacklist) {
                        shareListener.onRemoveBlacklist();
                    } else {
                        shareListener.onBlacklist();
                    }
                }
            });
        }
        // The remove-fan row needs both the builder flag and the follow state.
        if (showRemoveFans && follow) {
            addAction("移除粉丝", v -> {
                if (shareListener != null) {
                    shareListener.onRemoveFans();
                }
            });
        }
        // Content actions need both codes in managerItems and a LocalShareEntity. The adapter is
        // given the entity and fully refreshed on each rebuild, before its list is re-added under
        // the text rows.
        if (!managerItems.isEmpty() && localShareEntity != null) {
            managerAdapter.setEntity(localShareEntity);
            managerAdapter.notifyDataSetChanged();
            root.addView(managerView);
        }
    }

    public void addAction(String text, final View.OnClickListener action) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setPadding(0, 28, 0, 28);
        // Each row closes the panel before running its action, so the panel closes even when the
        // action does nothing because no listener is set.
        textView.setOnClickListener(v -> {
            dismiss();
            action.onClick(v);
        });
        root.addView(textView);
    }

    /**
     * Shows the panel for this content.
     */
    public void setShareData(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        this.shareEntity = shareEntity;
        this.localShareEntity = localShareEntity;
        // The title is empty when no ShareEntity is given.
        titleView.setText(shareEntity == null ? "" : shareEntity.getTitle());
        updateMenu();
        // show comes after updateMenu, so the panel never appears without its rows.
        show();
    }

    public void show(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        setShareData(shareEntity, localShareEntity, bitmap);
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        show(shareEntity, localShareEntity, bitmap);
    }

    public void setShareListener(SimpleShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setOnShareListener(SimpleShareListener shareListener) {
        setShareListener(shareListener);
    }

    /**
     * A fan can only be removed while the user follows the page's owner.
     */
    public void setFollowStatus(boolean follow) {
        // Rebuilds at once; before setShareData this only builds rows that setShareData rebuilds
        // again.
        this.follow = follow;
        updateMenu();
    }

    public void updateBlacklist(boolean intoBlackList) {
        // Does nothing until setShareData has stored a LocalShareEntity; otherwise it writes the
        // flag into that entity and rebuilds, so the blacklist row flips its label and action.
        if (localShareEntity != null) {
            localShareEntity.intoBlackList = intoBlackList;
            updateMenu();
        }
    }

    /**
     * Collects options with false as the default for every flag. Of them, the ShareDialog
     * constructor copies only type, showBlacklist, showUnfollow, showReport and showRemoveFans.
     */
    public static class ShareDialogBuilder {
        public Context context;
        public int type;
        public boolean showBlacklist;
        public boolean showUnfollow;
        public boolean showReport;
        public boolean showRemoveFans;
        public boolean showAuthor;
        public boolean beFollowed;
        public boolean showExtra;

        public ShareDialogBuilder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public ShareDialogBuilder setShowBlacklist(boolean showBlacklist) {
            this.showBlacklist = showBlacklist;
            return this;
        }

        public ShareDialogBuilder setShowUnfollow(boolean showUnfollow) {
            this.showUnfollow = showUnfollow;
            return this;
        }

        public ShareDialogBuilder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public ShareDialogBuilder setShowRemoveFans(boolean showRemoveFans) {
            this.showRemoveFans = showRemoveFans;
            return this;
        }

        public ShareDialogBuilder setShowAuthor(boolean showAuthor) {
            this.showAuthor = showAuthor;
            return this;
        }

        public ShareDialogBuilder setBeFollowed(boolean beFollowed) {
            this.beFollowed = beFollowed;
            return this;
        }

        public ShareDialogBuilder setShowExtra(boolean showExtra) {
            this.showExtra = showExtra;
            return this;
        }

        /**
         * Each call creates a new, separate dialog from the current builder values.
         */
        public ShareDialog build() {
            return new ShareDialog(this);
        }
    }
}
