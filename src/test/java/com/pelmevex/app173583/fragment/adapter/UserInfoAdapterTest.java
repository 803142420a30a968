/*
 * Builds one UserInfoAdapter row from a hand-filled UserInformationEntity and joins its gender,
 * birthday and level texts with "|". The cases cover full data, an empty birthday with a null
 * level, and everything missing.
 */
package com.pelmevex.app173583.fragment.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.my.ResultUserInformationEntity.UserInformationEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A user's info row (no screen of the program shows it): gender, birthday and level, or "保密". */
public class UserInfoAdapterTest extends AppTestBase {

    private static String row(Activity activity, int gender, String birthday, String level, String levelName) {
        UserInformationEntity info = new UserInformationEntity();
        info.gender = gender;
        info.birthday = birthday;
        info.level = level;
        info.level_name = levelName;
        // getView at position 0 with no recycled view, so a fresh row is inflated. The ListView
        // parent supplies layout params.
        View row = new UserInfoAdapter(activity, info).getView(0, null, new ListView(activity));
        return ((TextView) row.findViewById(R.id.tv_gender)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_birthday)).getText()
                + "|" + ((TextView) row.findViewById(R.id.tv_level)).getText();
    }

    @Test
    public void showsGenderBirthdayAndLevelWithSecretForWhatIsMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Gender 1 shows 男, 2 shows 女 and 0 shows 保密; an empty or null birthday also shows 保密. The
        // level text is level, a space, then name, with missing parts empty: a null level with
        // "新手" gives " 新手", and both null give " ".
        assertEquals("男|1990-05-01|3 新手", row(activity, 1, "1990-05-01", "3", "新手"));
        assertEquals("女|保密| 新手", row(activity, 2, "", null, "新手"));
        assertEquals("保密|保密| ", row(activity, 0, null, null, null));
    }
}
