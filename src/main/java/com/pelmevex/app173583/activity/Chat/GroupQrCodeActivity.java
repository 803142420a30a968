/*
 * Shows a group's avatar, name, description and QR code image, all taken from intent extras, and
 * lets the user save or share a snapshot of that card. init reads the extras, then initView loads
 * the images with Glide and sets qrCodeReady once the QR image arrives. Save and share both
 * require that flag. saveQrCodeImage renders rlQrCode's drawing cache to a JPEG with the greeting
 * shown and the buttons hidden. The path is then handed to SaveImageUtil.saveImage, and its
 * success callback stores savedPath, which later shares reuse. Leaving through finish deletes the
 * temporary image directory.
 */
package com.pelmevex.app173583.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.NavigationUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.ImageLoaderUtil;
import com.qianfanyun.base.util.SaveImageUtil;
import com.wangjing.utilslibrary.StringUtil;

import com.bumptech.glide.request.target.Target;

import java.io.File;

import config.AppConfig;

import fileutil.FileUtil;

import bitmaputil.BitmapUtil;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These annotated fields are filled by ButterKnife.bind in init. rlQrCode and sdvQrcode carry
     * no annotation and are looked up by hand in initView.
     */
    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    /**
     * This is the card container whose drawing cache becomes the saved image. It is null until
     * initView runs.
     */
    public RelativeLayout rlQrCode;
    /**
     * Only Glide's onResourceReady sets this to true, and nothing resets it. Until then, save and
     * share only show the loading snackbar.
     */
    public boolean qrCodeReady = false;
    /**
     * Empty until a save callback succeeds. Either button's callback can set it, so after a save,
     * share sends the gallery file instead of rendering a new one.
     */
    public String savedPath = "";
    @BindView(R.id.tv_hello)
    TextView tvHello;
    public ImageView sdvQrcode;
    //传过来的数据
    public String groupAvatar;
    public String groupName;
    public String groupDesc;
    public String qrcodeUrl;

    public void back(View v) {
        finish();
    }

    /**
     * Every exit path reaches this method, since back and onBackPressed both call finish. It
     * clears the temporary directory that share renders into.
     */
    @Override
    public void finish() {
        FileUtil.deleteFile(new File(AppConfig.TEMP_IMAGE_PATH));
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the extras must be read before
        // initView, because initView uses them.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        Toolbar toolBar = findViewById(R.id.tool_bar);
        // Zeroing the content insets lets the toolbar's custom children start at its very edge.
        toolBar.setContentInsetsAbsolute(0, 0);
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrcodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    public final void initView() {
        sdvQrcode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);
        if (groupAvatar != null) {
            ImageLoaderUtil.INSTANCE.loadImage(ivGroup, Uri.parse(groupAvatar));
        }
        if (qrcodeUrl != null) {
            // The grey colour stands in while loading and on error. The listener only records
            // readiness.
            RequestBuilder<Drawable> requestBuilder = Glide.with(sdvQrcode).load(Uri.parse(qrcodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            qrCodeReady = true;
                            // Returning false lets Glide still put the drawable into sdvQrcode.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // A failed load leaves qrCodeReady false, so save and share stay
                            // blocked for this screen.
                            return false;
                        }
                    });
            requestBuilder.into(sdvQrcode);
        }
        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Toggles visibility and captures within one synchronous call, so the tvHello/rlButton state
     * is restored before the method returns. The cache is written at quality 100, and the returned
     * value is just the path it was given.
     */
    public final String saveQrCodeImage(String path) {
        // show the greeting and hide the buttons while the card is captured
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        rlQrCode.buildDrawingCache();
        BitmapUtil.saveBitmap(rlQrCode.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrCodeReady) {
                    // The timestamp makes each name distinct per millisecond. For example, 1234 ms
                    // yields SAVE_IMAGE_PATH + "QR_CODE1234.jpg".
                    String qrCodePath = AppConfig.SAVE_IMAGE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The directory must exist before saveQrCodeImage writes the file.
                    FileUtil.createDirs(AppConfig.SAVE_IMAGE_PATH);
                    saveQrCodeImage(qrCodePath);
                    SaveImageUtil.saveImage(qrCodePath, new SaveImageUtil.SaveCallback() {
                        @Override
                        public void onError(String error) {
                            showToast(error);
                        }

                        @Override
                        public void onSuccess(String path) {
                            // The callback's path, which may differ from qrCodePath, is what gets
                            // recorded and opened from the snackbar action.
                            savedPath = path;
                            Snackbar.make(rlQrCode,
                                    "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            NavigationUtil.openImageFile(mContext, path);
                                        }
                                    }).show();
                        }

                    });
                } else {
                    Snackbar.make(rlQrCode,
                            "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrCodeReady) {
                    // Only the first share (with no prior save) renders a file. Later taps skip
                    // straight to the else branch with the stored path.
                    if (StringUtil.isEmpty(savedPath)) {
                        // Shared files go to the temporary directory, which finish deletes.
                        FileUtil.createDirs(AppConfig.TEMP_IMAGE_PATH);
                        String qrCodePath = AppConfig.TEMP_IMAGE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCodeImage(qrCodePath);
                        SaveImageUtil.saveImage(qrCodePath, new SaveImageUtil.SaveCallback() {
                            @Override
                            public void onError(String error) {
                                showToast(error);
                            }

                            @Override
                            public void onSuccess(String path) {
                                savedPath = path;
                                // The file path is turned into a Uri that the receiving app can
                                // read, backed by the read-permission flag added below.
                                Uri imgUri = NavigationUtil.shareableUri(mContext, savedPath);
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // Wrapping the intent in a chooser asks the user which app to
                                // share with every time.
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                        });
                    } else {
                        // This may be the gallery copy from an earlier save, not a temporary file.
                        Uri imgUri = NavigationUtil.shareableUri(mContext, savedPath);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(rlQrCode,
                            "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // getDrawingCache can be null if nothing was ever captured, so the check guards the
        // recycle call.
        super.onDestroy();
        if(rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
