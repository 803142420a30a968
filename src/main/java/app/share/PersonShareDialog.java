/*
 * Shows a dialog anchored to the bottom of the screen with two buttons from an inflated layout.
 * The constructor installs that layout, sizes the window to the screen width, then calls initViews
 * to find both buttons in rootView. Cancel dismisses the dialog; the other button gets no handler
 * here and reaches callers through getNickNameButton.
 */
package app.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qianfan.baidu.R;
import com.wangjing.utilslibrary.DensityUtil;

public class PersonShareDialog extends Dialog {
    public LinearLayout rootView;
    public Button nickNameButton;
    public Button cancelButton;
    
    public PersonShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        // Inflated with no parent, so the root's layout params are not applied; the window sizing
        // below sets its width instead.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(com.pelmevex.app173583.R.layout.dialog_person_share, null, false);
        setContentView(rootView);
        
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width in pixels; height wraps the content.
        window.setLayout(DensityUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        // Must follow the inflation of rootView, because every button lookup goes through it.
        initViews();

    }

    public Button getNickNameButton() {
        return nickNameButton;
    }

    public final void initViews() {
    	nickNameButton = (Button) rootView.findViewById(com.pelmevex.app173583.R.id.btn_set_nick_name);
    	cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
    	cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonShareDialog.this.dismiss();
            }
        });
    }

}
