/*
 * Shows a bottom-anchored, full-width action sheet of option rows for an item and forwards taps to
 * a caller-supplied listener. The constructor inflates the layout, sizes and animates the window,
 * then wires every row to this dialog's single click handler. Callers then call setOptions to hide
 * rows that don't apply and to register the listener. Only the cancel row closes the sheet itself,
 * so listener methods must dismiss it if they want it gone.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.DensityUtil;

public class ItemMenuDialog extends Dialog implements View.OnClickListener {

    public LinearLayout copy;
    public LinearLayout blacklist;
    public LinearLayout delete;
    public LinearLayout report;
    public LinearLayout cancel;

    public Context context;
    public LinearLayout root;

    /**
     * Set only through setOptions; while it is null, taps on option rows do nothing and the sheet
     * stays open.
     */
    public ItemMenuListener listener;
    public interface ItemMenuListener {
        void onCopyClick();

        void onBlacklistClick();

        void onDeleteClick();

        void onManagerClick();

        void onReportClick();
    }

    public ItemMenuDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width in pixels from DensityUtil; height wraps the visible
        // rows.
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        bindItems();
    }

    /**
     * Must run after setContentView, since it looks up each row inside root; all six rows, manager
     * included, share this dialog as their click listener.
     */
    public final void bindItems() {
        manager = root.findViewById(R.id.pai_item_manager);
        copy = root.findViewById(R.id.pai_item_copy);
        blacklist = root.findViewById(R.id.pai_item_blacklist);
        delete = root.findViewById(R.id.pai_item_delete);
        report = root.findViewById(R.id.pai_item_report);
        cancel = root.findViewById(R.id.pai_item_cancel);

        manager.setOnClickListener(this);
        copy.setOnClickListener(this);
        blacklist.setOnClickListener(this);
        delete.setOnClickListener(this);
        report.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void setupExtras() {}
    public LinearLayout manager;

    /**
     * Only hides rows: an owner loses blacklist and report, anyone else loses delete, and manager
     * goes when showManager is false. Nothing here sets a row back to visible, so a second call on
     * the same dialog can only hide more.
     */
    public void setOptions(boolean isOwner, boolean showManager,
                           ItemMenuListener listener) {
        if (isOwner) {
            blacklist.setVisibility(View.GONE);
            report.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.GONE);
        }
        if (!showManager) {
            manager.setVisibility(View.GONE);
        }
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the five option rows call into the listener and leave the dialog
        // open, while cancel dismisses without notifying it.
        switch (v.getId()) {
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onManagerClick();
                }
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onCopyClick();
                }
                break;
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onBlacklistClick();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onDeleteClick();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onReportClick();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
        }
    }
}
