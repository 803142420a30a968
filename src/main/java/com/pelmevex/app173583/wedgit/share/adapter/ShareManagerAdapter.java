/*
 * Builds the action buttons of a share sheet, one button for each integer code in the list given
 * to the constructor. onBindViewHolder turns each code into an icon, a title, a new badge and a
 * click listener. The listeners read the LocalShareEntity set through setEntity, then start an
 * activity, open a web page, show a confirmation dialog or call a network API. Results go back to
 * the host screen as Handler messages, and the host decides what each what value (999, 1, 4, 7, 10
 * to 14, 20) means. setEntity must run before items are bound, because many cases read entity
 * while binding or when clicked.
 */
package com.pelmevex.app173583.wedgit.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import permission.PermissionCallback;
import permission.PermissionManager;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.My.SetBakNameActivity;
import com.pelmevex.app173583.activity.redpacket.RedPacketDetailsActivity;
import com.pelmevex.app173583.activity.redpacket.SendRedPacketActivity;
import com.pelmevex.app173583.util.JumpHelper;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.util.MediaSaver;
import com.qianfanyun.base.util.NetworkUtil;
import com.qianfanyun.base.util.QfLogger;
import com.qianfanyun.base.util.ReportHelper;
import com.qianfanyun.base.wedgit.collect.CollectToastUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.qianfanyun.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ConfirmDialog2;

import callback.HttpCallback;
import callback.ResponseCallback;

import java.util.List;

import api.ApiUrls;
import urls.WebUrls;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.ForumApi;
import api.PaiApi;

import network.ApiClient;

import retrofit2.Call;

import prefs.AppPreferences;

import account.UserManager;
import config.UserConfig;
import favorite.FavoriteManager;
import event.ForumFollowEvent;

/**
 * Adapter with a single view type. The action at each position is chosen by the integer stored at
 * that position in menuItems, not by the position itself.
 */
public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Key passed to QfLogger.copy by the copy-link action. It is static and not final, so every
     * adapter instance shares it.
     */
    private static String QFCommand = "QFCommand";

    private Context context;
    private LayoutInflater inflater;
    private List<Integer> menuItems;
    /**
     * Channel back to the host screen. Most actions post what=999 after they run. Others post
     * their own code, some with arg1 carrying a state, and the host decides what each code does.
     */
    private Handler handler;
    /**
     * Content the sheet acts on. Listeners read this field when clicked, not when bound, so a
     * later setEntity call changes what already-bound buttons act on.
     */
    private LocalShareEntity entity;
    /**
     * Created lazily on the first save-video click and reused for later clicks on this adapter.
     */
    private DownVideoDialog videoDialog;

    /**
     * The code list is stored by reference. Its order is the on-screen order and its size is the
     * item count, so a code may sit at any position. A code with no case in onBindViewHolder still
     * gets a row, showing whatever the inflated layout or a recycled holder holds.
     */
    public ShareManagerAdapter(Context context, Handler handler, List<Integer> shareTypes) {
        this.context = context;
        this.handler = handler;
        this.menuItems = shareTypes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    /**
     * Builds one action button from the code at this position. Each case sets the title, icon and
     * badge for its code (case 7 sets icon and title only for states 0 and 1) and replaces the
     * click listener, so a recycled holder never keeps another action's listener. Example: for
     * codes [2, 9], position 0 becomes copy link and position 1 becomes report.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        switch (menuItems.get(position)) {
            case 2:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                itemViewHolder.title.setText(context.getString(R.string.forum_copy_url));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Post content (source 0) with no link of its own falls back to the
                        // POST_DETAIL web address followed by the tid, e.g. tid "123" gives that
                        // base plus 123. Other sources use getLink as it is.
                        String url = entity.getLink();
                        if (entity.getFrom() == 0){
                            if(StringUtil.isEmpty(url)) {
                                url = WebUrls.getUrl(WebUrls.POST_DETAIL) + entity.getTid();
                            }
                        }

                        // A configured share word wins over the link, so the copied text is the
                        // share word when one is set and the URL otherwise.
                        String msg;
                        if (!TextUtils.isEmpty(entity.getShareWord())){
                            msg = entity.getShareWord();
                        }else {
                            msg = url;
                        }
                        // The concatenation hands QfLogger.copy a String. Its callback shows the
                        // success toast and returns null, which a Java Function0<Unit> is allowed
                        // to return.
                        QfLogger.INSTANCE.copy(QFCommand, "" + msg,new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                return null;
                            }
                        });
                        // Posted right after the copy call returns, independent of the callback.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                itemViewHolder.title.setText(context.getString(R.string.forum_delete));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 999 is posted before the confirmation dialog opens. The deletion itself
                        // runs only from the dialog's confirm button and reports back later with
                        // message 4.
                        handler.sendEmptyMessage(999);
                        // Content with a share red packet (status 1) gets a stronger warning that
                        // names the packet and says the balance returns within 24 hours. Any other
                        // status gets the plain question.
                        if (entity.getRedPacketStatus() == 1) {
                            final ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
                            confirmDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，余额将在24小时内原路返回至您的账户中","确定删除","我再想想");
                            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Both dialogs route the same way: source 0 deletes through
                                    // the forum thread API, and every other source goes through
                                    // the pai API.
                                    if (entity.getFrom() == 0) {
                                        requestDeletePost();
                                    } else {
                                        requestDeletePai();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });

                            // Only the warning dialog has both buttons recoloured. The plain
                            // dialog below keeps its default colours.
                            confirmDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗","确定删除","我再想想");
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (entity.getFrom() == 0) {
                                        requestDeletePost();
                                    } else {
                                        requestDeletePai();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
                break;
            case 5:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                itemViewHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tid that is not a number leaves tid at 0, and the red packet screen
                        // still opens with target 0.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(entity.getTid());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // The two branches differ only in the network-check argument, the red
                        // packet target type and the preference key that records first use.
                        if (entity.getFrom() == 0) {
                            handler.sendEmptyMessage(999);
                            // Nothing more happens unless the network check passes and the red
                            // packet switch in UserConfig equals 1. 999 has already been sent
                            // either way.
                            if (NetworkUtil.isAllowed(context, 1)) {
                                if (UserConfig.getInstance().getRedPacketSwitch() == 1) {
                                    SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, tid);
                                    // The first tap stores the flag and rebinds this item, so the
                                    // badge code below hides the badge from then on. Later taps
                                    // find the flag set and skip the rebind.
                                    if (!AppPreferences.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                        AppPreferences.getInstance().putBoolean("forum_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    // The target type and tid travel to the red packet screen
                                    // inside one SendPacketEntity extra.
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", sendPacketEntity);
                                    context.startActivity(intent);
                                }
                            }
                        } else {
                            handler.sendEmptyMessage(999);
                            if (NetworkUtil.isAllowed(context, 2)) {
                                if (UserConfig.getInstance().getRedPacketSwitch() == 1) {
                                    SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI, tid);
                                    if (!AppPreferences.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                        AppPreferences.getInstance().putBoolean("pai_add_share_red_packet", true);
                                        notifyItemChanged(position);
                                    }
                                    Intent intent = new Intent(context, SendRedPacketActivity.class);
                                    intent.putExtra("red_packet_entity", sendPacketEntity);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                });
                // The badge shows until the matching preference has been set by a first tap. The
                // forum key covers source 0 and the pai key covers every other source.
                if (entity.getFrom() == 0) {
                    if (AppPreferences.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        itemViewHolder.newTag.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.newTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (AppPreferences.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        itemViewHolder.newTag.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.newTag.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                itemViewHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Red packet records are looked up by the entity's pid, not its tid.
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        intent.putExtra("pid", entity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 9:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_report);
                itemViewHolder.title.setText(context.getString(R.string.forum_report));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 999 goes out first. A logged-out user is then sent to login instead of
                        // reporting.
                        handler.sendEmptyMessage(999);
                        if (!UserManager.getInstance().isLogin()) {
                            openLoginActivity();
                        } else {
                            switch (entity.getFrom()) {
                                case 0:
                                    // A post report needs both a nonzero author id and a tid. When
                                    // either is missing the user only sees a toast asking to
                                    // refresh.
                                    if (entity.getAuthorId() != 0 && !TextUtils.isEmpty(entity.getTid())) {
                                        ReportHelper.reportPost(context, Integer.valueOf(entity.getTid()), entity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 2:
                                    // For source 2, a reportType of 1 reports the content itself,
                                    // and any other type reports it together with its user.
                                    // Sources other than 0, 1 and 2 do nothing here.
                                    if (entity.getReportType() == 1) {
                                        ReportHelper.reportContent(context, entity.getReportBelongId());
                                    } else {
                                        ReportHelper.reportContentOfUser(context, entity.getReportBelongId(), entity.getReportUid());
                                    }
                                    break;
                                case 1:
                                    ReportHelper.reportPai(context, entity.getReportBelongId(), entity.getReportUid());
                                    break;
                            }
                        }
                    }
                });
                break;
            case 3:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_manager);
                itemViewHolder.title.setText(context.getString(R.string.forum_manager));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url;
                        // Picks the management page by source. Source 2 opens the user manager
                        // under BASE_URL for the author. Source 0 opens POST_MANAGE with tid and
                        // uid, e.g. tid "123" and author 45 give "?tid=123&uid=45". Any other
                        // source opens CONTENT_MANAGE with id set to the tid.
                        if (entity.getFrom() == 2){
                            url = ApiUrls.BASE_URL + "audit-view/userManager/"+entity.getAuthorId();
                        }else{
                            if (entity.getFrom() == 0) {
                                url = WebUrls.getUrl(WebUrls.POST_MANAGE) + "?tid=" + entity.getTid() + "&uid=" + entity.getAuthorId();
                            } else {
                                url = WebUrls.getUrl(WebUrls.CONTENT_MANAGE) + "?id=" + entity.getTid();
                            }
                        }
                        JumpHelper.openWebView(context, url, true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 1:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_refresh);
                itemViewHolder.title.setText(context.getString(R.string.forum_refresh));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refresh only posts message 1 and, unlike most actions, does not post
                        // 999.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 7:
                // The label offers the action a tap will take: collected (1) offers uncollect, and
                // not collected (0) offers collect. Any other value leaves the icon and title as
                // the holder already had them.
                int isCollect = entity.getIsCollect();
                if (isCollect == 1) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_collected);
                    itemViewHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    itemViewHolder.title.setText(context.getString(R.string.forum_collect));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UserManager.getInstance().isLogin()) {
                            try {
                                // The target state is the opposite of the current one: 1 becomes
                                // 0, and 0 or any other value becomes 1.
                                int collState = entity.getIsCollect() == 1 ? 0 : 1;
                                String uid = "" + UserManager.getInstance().getUid();
                                if (entity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    int tid;
                                    // A non-numeric tid throws NumberFormatException here. The
                                    // catch below turns it into a failure toast before any local
                                    // save or server request.
                                    tid = Integer.valueOf(entity.getTid());
                                    //帖子收藏
                                    if (collState == 1) {
                                        // FavoriteManager records the change locally before the
                                        // server call, with a type string per source ("4" posts,
                                        // "6" source 1, "1" forums). The boolean is true when
                                        // collecting.
                                        FavoriteManager.getInstance().saveCollect(uid, entity.getTid(), entity.gettTitle(), "4", true);
                                    } else {
                                        FavoriteManager.getInstance().saveCollect(uid, entity.getTid(), entity.gettTitle(), "4", false);
                                    }
                                    // collectPost posts 999 again and updates entity and this item
                                    // only after the server succeeds.
                                    collectPost(tid, collState, position);
                                } else if (entity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);
                                    if (collState == 1) {
                                        FavoriteManager.getInstance().saveCollect(uid, entity.getTid(), entity.gettTitle(), "6", true);
                                    } else {
                                        FavoriteManager.getInstance().saveCollect(uid, entity.getTid(), entity.gettTitle(), "6", false);
                                    }
                                    // For source 1 only the tid reaches the server. collState
                                    // decides the toast and the reported message.
                                    requestCollectPai(collState);
                                } else if (entity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);
                                    //版块收藏
                                    if (collState == 1) {
                                        FavoriteManager.getInstance().saveCollect(uid, entity.getTid(), entity.gettTitle(), "1", true);
                                    } else {
                                        FavoriteManager.getInstance().saveCollect(uid, entity.getTid(), entity.gettTitle(), "1", false);
                                    }
                                    // Source 6 follows or unfollows a forum, and
                                    // requestFollowForum updates headForumInfo on success. Sources
                                    // other than 0, 1 and 6 do nothing on tap.
                                    requestFollowForum(collState, entity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            openLoginActivity();
                        }
                    }
                });
                break;
            case 8:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_bakname);
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserManager.getInstance().isLogin()) {
                            openLoginActivity();
                        } else {
                            String userName;
                            boolean firstEnter;
                            // Without a remark name, the screen opens with the other user's name
                            // and first_enter true. With one, it opens with the remark and
                            // first_enter false.
                            if (TextUtils.isEmpty(entity.getRemarkName())) {
                                userName = entity.getOtherName();
                                firstEnter = true;
                            } else {
                                userName = entity.getRemarkName();
                                firstEnter = false;
                            }
                            Intent intent = new Intent(context, SetBakNameActivity.class);
                            intent.putExtra("user_name", userName);
                            // For this action the tid field carries the other user's id and must
                            // be numeric.
                            intent.putExtra("user_id", Integer.parseInt(entity.getTid()));
                            intent.putExtra("first_enter", firstEnter);
                            context.startActivity(intent);
                            handler.sendEmptyMessage(999);
                        }
                    }
                });
                break;
            case 10:
                // The label reflects the current blacklist state. The tap does not change entity;
                // it asks the host with message 11 when already blacklisted and 10 otherwise.
                if (entity.isIntoBlackList()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    itemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    itemViewHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (entity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case 13:
                if (entity.isOrderDesc()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    itemViewHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    itemViewHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // arg1 carries the old order: 1 when the list was descending, 0 when
                        // ascending. The entity is flipped locally and the item rebound so the
                        // label matches the new order, then the host gets message 13.
                        Message message = new Message();
                        message.what = 13;
                        if (entity.isOrderDesc()) {
                            message.arg1 = 1;
                            entity.setOrderDesc(false);
                        } else {
                            message.arg1 = 0;
                            entity.setOrderDesc(true);
                        }
                        notifyItemChanged(position);
                        handler.sendMessage(message);
                    }
                });
                break;
            case 16:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_share_save);
                itemViewHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                itemViewHolder.newTag.setVisibility(View.GONE);

                // Saving is disabled (half alpha, toast only) when the author has turned off
                // downloads (videoAllow 0) and the viewer is not the author. An author viewing
                // their own video takes the enabled branch.
                if (entity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != entity.getAuthorId()) {
                    itemViewHolder.itemView.setAlpha(0.5f);
                    itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    itemViewHolder.itemView.setAlpha(1f);
                    itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With storage permission already granted, the download dialog opens
                            // at once. Otherwise an explanation dialog comes first, and the
                            // runtime request runs only after the user confirms it.
                            if (PermissionManager.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(entity.getVideoUrl())) {
                                    // Needs a non-empty video URL. The dialog is shown on the top
                                    // activity's fragment manager, so that activity must be a
                                    // FragmentActivity for the cast to hold.
                                    if (videoDialog == null) {
                                        videoDialog = new DownVideoDialog();
                                    }
                                    videoDialog.show(((FragmentActivity) AppContextHolder.getTopActivity()).getSupportFragmentManager(), entity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                //没有写入手机存储的权限
                                final StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                // Cancel only dismisses. Confirm dismisses and then starts the
                                // runtime request from the top activity.
                                dialog.show();
                                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        PermissionManager.with(AppContextHolder.getTopActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> permissions, boolean all) {
                                                // When all is true, the app's permission settings
                                                // page is opened; otherwise only a failure toast is
                                                // shown.
                                                if (all) {
                                                    MediaSaver.openPermissionSettings(context, 1);
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                // The grant path repeats the already-granted path:
                                                // 999, the URL check, then the reused download
                                                // dialog.
                                                if (all) {
                                                    handler.sendEmptyMessage(999);
                                                    if (!TextUtils.isEmpty(entity.getVideoUrl())) {
                                                        if (videoDialog == null) {
                                                            videoDialog = new DownVideoDialog();
                                                        }
                                                        videoDialog.show(((FragmentActivity) AppContextHolder.getTopActivity()).getSupportFragmentManager(), entity.getVideoUrl());
                                                    } else {
                                                        Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                    }


                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                });

                            }
                        }
                    });
                }
                break;
            case 20:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                itemViewHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing a fan is left to the host through message 20. No dialog or
                        // request runs here.
                        handler.sendEmptyMessage(20);
                    }
                });
                break;
            case 14:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_to_page);
                itemViewHolder.title.setText(context.getString(R.string.forum_to_page));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Jumping to a page is handled by the host through message 14.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 15:
                itemViewHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                itemViewHolder.title.setText(context.getResources().getString(R.string.edit));
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the entity's edit URL as given in a web view, then posts 999.
                        JumpHelper.openWebView(context, entity.getAllowEditUrl(), true);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 12:
                // In author-only mode the item offers view all, and otherwise it offers view
                // author.
                if (entity.isViewMaster()) {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    itemViewHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    itemViewHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    itemViewHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                itemViewHolder.newTag.setVisibility(View.GONE);
                itemViewHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the sort toggle, arg1 carries the new state: 1 when switching to
                        // author only, 0 when switching back to all. It is sent as message 12
                        // after the local flip and rebind.
                        Message message = new Message();
                        if (entity.isViewMaster()) {
                            message.arg1 = 0;
                            entity.setViewMaster(false);
                        } else {
                            entity.setViewMaster(true);
                            message.arg1 = 1;
                        }
                        notifyItemChanged(position);
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // One layout serves every code. attachToRoot is false so the RecyclerView attaches the
        // view itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    /**
     * Holds the views each case updates. Only icon gets a click listener, so taps on the title
     * start nothing.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private TextView newTag;

        // 通过构造方法定义itemView对象
        public ItemViewHolder(View itemView) {
            super(itemView);
            // The layout has two icon views: icon_share is hidden, and icon_share_cus is shown and
            // used as icon.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            container = itemView.findViewById(R.id.ll_item);
            newTag = itemView.findViewById(R.id.imv_new);
        }

        private LinearLayout container;

    }

    /**
     * Deletes the thread, sending the tid and the fid as a string. Only success is handled: a
     * toast, then message 4 so the host can react to the removal.
     */
    private void requestDeletePost() {
        ApiClient.getInstance().create(ForumApi.class).deleteThread(entity.getTid(), entity.getFid() + "").enqueue(new ResponseCallback<BaseEntity<Void>>() {
            @Override
            public void onSuccess(BaseEntity<Void> entity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    /**
     * A non-numeric tid leaves id at 0 and the request is still sent. Success matches
     * requestDeletePost (toast, message 4). Another server result shows the server's text, and a
     * transport failure shows nothing.
     */
    private void requestDeletePai() {
        int id = 0;
        try {
            id = Integer.parseInt(entity.getTid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().create(PaiApi.class).deletePai(id).enqueue(new HttpCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> result) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> result, int resultCode) {
                Toast.makeText(context, result.getText() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Starts the login screen from context. The report, collect and remark actions use it when no
     * user is logged in.
     */
    private void openLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Posts 999 on entry, then requests the new collect state for the thread. Only success is
     * handled; other replies and failures leave entity and the item unchanged.
     */
    private void collectPost(int mTid, final int collState, final int position) {
        handler.sendEmptyMessage(999);
        ApiClient.getInstance().create(ForumApi.class).collectThread(mTid, collState).enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> ret) {
                // The entity changes only after the server agrees. This item is then rebound so
                // its label flips, e.g. collecting turns the label into uncollect.
                entity.setIsCollect(collState);
                notifyItemChanged(position);
                if (collState == 1) {
                    // Collecting shows a toast built from the returned favorite data for this tid.
                    // Uncollecting shows a plain toast.
                    CollectToastUtil.INSTANCE.showCollectToast(ret.getData().getFavorite(), mTid, 2);
                } else if (collState == 0) {
                    Toast.makeText(context, "" + "取消收藏成功", Toast.LENGTH_SHORT).show();
                }
                // Message 7 with arg1 set to the new state lets the host update its own collect
                // display. requestCollectPai and requestFollowForum send the same shape.
                Message message = new Message();
                message.arg1 = collState;
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> t, int innerRet) {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int httpCode) {

            }
        });
    }

    private void requestCollectPai(final int collStatus) {
        // The request carries only the tid, so collStatus decides only the local toast and message
        // 7. entity's collect flag is not changed in this method.
        ApiClient.getInstance().create(PaiApi.class).collectPai(entity.getTid() + "").enqueue(new HttpCallback<BaseEntity<CollectResponse>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> t) {
                if (collStatus == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (collStatus == 1) {
                    // The collect toast needs the numeric tid, parsed from the entity when the
                    // reply arrives.
                    CollectToastUtil.INSTANCE.showCollectToast(t.getData().getFavorite(), Integer.parseInt(entity.getTid()), 1);
                }
                Message message = new Message();
                message.arg1 = collStatus;
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> t, int innerRet) {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int httpCode) {

            }
        });
    }

    /**
     * 板块收藏
     *
     * @param collStatus 值为 1 时执行收藏操作、0 执行取消收藏操作
     */
    private void requestFollowForum(final int collStatus, final InfoFlowForumExtEntity headForumInfo) {
        // On success, headForumInfo's favour flag is set to match collStatus, and a follow event
        // with its fid, name and logo goes to the app bus for other screens. Other replies and
        // failures are silent. headForumInfo must be non-null for source 6.
        ApiClient.getInstance().create(ForumApi.class).followForum(entity.getTid(), collStatus).enqueue(new HttpCallback<BaseEntity<Void>>() {

            @Override
            public void onSuc(BaseEntity<Void> result) {
                final String msg;
                if (collStatus == 0) {
                    headForumInfo.setIsfavor(0);
                    msg = "取消收藏成功";
                } else {
                    headForumInfo.setIsfavor(1);
                    msg = "收藏成功";
                }

                int fid = headForumInfo.getFid();
                String name = headForumInfo.getName();
                String icon = headForumInfo.getLogo();
                // The event carries the new state and whether the entity came from the
                // all-platform source.
                ForumFollowEvent event = new ForumFollowEvent();
                event.setFollowStatus(collStatus);
                event.setFromAllPlat(entity.isFromSourceByAllPlat());
                event.setFid(fid);
                event.setName(name);
                event.setLogo(icon);
                // The child platform index is copied only when the entity came from the
                // all-platform source.
                if (entity.isFromSourceByAllPlat()) {
                    event.setChildPlatIndex(entity.getChildPlatIndex());
                }
                // followForumPlate gets the fid as a string and the new state before the event is
                // posted.
                MyApplication.followForumPlate("" + fid, collStatus);
                MyApplication.getBus().post(event);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                Message message = new Message();
                message.arg1 = collStatus;
                message.what = 7;
                handler.sendMessage(message);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> t, int innerRet) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Must be called before binding, since binding reads entity. It does not notify the adapter,
     * so bound labels keep the old entity's state until rebound.
     */
    public void setEntity(LocalShareEntity entity) {
        this.entity = entity;
    }

}
