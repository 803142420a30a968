/*
 * Checks that TipDialog and CashDialog pass a tap on a row to the listener set for that row, and
 * that switching to fewer texts hides the rows left over. Each listener appends its row name to
 * the shared list tapped, so the expected list shows both which listeners ran and in what order.
 */
package com.pelmevex.app173583.wedgit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowDialogsTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity
     * and an empty tapped list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> tapped = new ArrayList<>();

    private View.OnClickListener report(String row) {
        return v -> tapped.add(row);
    }

    @Test
    public void tipDialogReportsTheRowTapped() {
        TipDialog dialog = new TipDialog(activity);
        dialog.setThreeTexts("拍照", "相册", "取消");
        dialog.setFirstClickListener(report("first"));
        dialog.setSecondClickListener(report("second"));
        dialog.setThirdClickListener(report("third"));
        dialog.show();
        // The third row is tapped before the first, so the result shows that each row is tied to
        // its own listener and not to the order of taps.
        dialog.getThirdText().performClick();
        dialog.getFirstText().performClick();
        assertEquals(List.of("third", "first"), tapped);

        // With two texts, the second text moves onto the second row and the third row is set to
        // GONE.
        dialog.setTwoTexts("资料审核中", "确定");
        assertEquals(View.GONE, dialog.getThirdText().getVisibility());
        assertEquals("确定", dialog.getSecondText().getText().toString());
    }

    @Test
    public void cashDialogReportsTheRowTapped() {
        CashDialog dialog = new CashDialog(activity);
        dialog.setThreeTexts("微信", "支付宝", "取消");
        dialog.setFirstClickListener(report("first"));
        dialog.setSecondClickListener(report("second"));
        dialog.show();
        dialog.getSecondText().performClick();
        assertEquals(List.of("second"), tapped);
        assertEquals("支付宝", dialog.getSecondText().getText().toString());

        // A single text must hide the second row, whose listener was set earlier.
        dialog.setSingleText("提现");
        assertEquals(View.GONE, dialog.getSecondText().getVisibility());
    }
}
