package com.qianfanyun.base.wedgit.dialog.permission;

import android.content.Context;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

/** Asks to grant the storage permission, telling what it is for; the caller handles the buttons. */
public class StoragePermissionDialog extends Custom2btnDialog {
    private final String purpose;

    public StoragePermissionDialog(Context context, String purpose) {
        super(context);
        this.purpose = purpose;
    }

    @Override
    public void show() {
        getContentView().setText("需要存储权限，用于" + purpose);
        getConfirmButton().setText("去授权");
        getCancelButton().setText("取消");
        super.show();
    }
}
