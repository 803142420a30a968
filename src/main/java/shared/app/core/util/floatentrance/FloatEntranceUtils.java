package shared.app.core.util.floatentrance;

import android.content.Context;
import android.view.View;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * The float button of a column: made from the server's float_btn, shown over a column's view.
 */
public class FloatEntranceUtils {

    /**
     * No float_btn gives no button (null).
     */
    public static FloatEntrance parse(FloatBtnEntity floatBtn, Context context) {
        return floatBtn == null ? null : new FloatEntrance();
    }

    /**
     * The button carries nothing to draw yet (FloatEntrance has no fields), so nothing is added to
     * the view.
     */
    public static void show(FloatEntrance floatEntrance, View rootView) {
    }
}
