package base;

import android.app.Dialog;
import android.content.Context;

import butterknife.ButterKnife;

/**
 * A dialog built from getLayoutId(): the views are bound, then initView, initListener, initData
 * and setWindowAttributes run once, in that order, when the dialog is created.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
        setWindowAttributes(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    public abstract void setWindowAttributes(Dialog dialog);
}
