/*
 * Checks two dialogs through their button views. RankLowDialog, built through its creator, only
 * closes on the left button; on the right button it starts an activity whose url extra is the
 * right target, then closes. UmengDialog calls onSureClick or onCancelClick for the button pressed
 * and is closed after sure. The queue of started intents on the activity's shadow shows whether
 * anything was opened.
 */
package com.pelmevex.app173583.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The hint dialogs: what the buttons report or open. */
public class HintDialogsTest extends AppTestBase {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void rankLowDialogOpensItsTargetOnTheRightAndOnlyClosesOnTheLeft() {
        RankLowDialog dialog = RankLowDialog.RankLowDialogCreator.create(activity)
                .setDescription("等级不足").setRightTarget("https://example.com/rank");
        dialog.show();
        dialog.findViewById(R.id.btn_left).performClick();
        assertFalse(dialog.isShowing());
        // A null next started activity proves the left button opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The same dialog instance is shown again for the right button, so it must be reusable
        // after closing.
        dialog.show();
        dialog.findViewById(R.id.btn_right).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The target set with setRightTarget is expected as the "url" extra of the started intent.
        assertEquals("https://example.com/rank", web.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void umengDialogTellsWhichButtonWasPressed() {
        UmengDialog dialog = new UmengDialog(activity);
        StringBuilder pressed = new StringBuilder();
        dialog.setTitleAndContent("提示", "使用本机号码登录？");
        dialog.setButtonTexts("好的", "不了", new UmengDialog.UmengDialogListener() {
            @Override
            public void onCancelClick(View view) {
                pressed.append("cancel ");
            }

            @Override
            public void onSureClick(View view) {
                pressed.append("sure ");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // The listener appends in call order, so "sure cancel " shows that each button fired its
        // own callback once, in the order pressed.
        assertEquals("sure cancel ", pressed.toString());
    }
}
