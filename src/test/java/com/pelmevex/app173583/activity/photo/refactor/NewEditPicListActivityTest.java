/*
 * Drives the list editor that PhotoSelectManager feeds. Each test registers a callback with begin,
 * adds FileEntity items to the manager's fileList, opens NewEditPicListActivity and commits. The
 * first test pages to the second photo, draws on it, and checks that only that file comes back
 * edited, under a new .jpg path. The second sets needCrop, follows the commit into
 * NewCropImageActivity, and checks that a 400 by 300 picture comes back as a 300 by 300 square.
 */
package com.pelmevex.app173583.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.NewCropImageActivity;
import com.pelmevex.app173583.activity.photo.editpic.EditCollectView;
import com.pelmevex.app173583.activity.photo.editpic.EditPicActivityTest;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import manager.PhotoSelectManager;
import router.RouterHelper;

/** The editor of the photos being picked, opened through its router key. */
public class NewEditPicListActivityTest extends PersonTestBase {

    @Test
    public void pagesThroughTwoPhotosAndHandsOnTheEditedOne() throws Exception {
        List<?>[] picked = new List<?>[1];
        // The callback receives the final list; the holder stays null until the commit has
        // finished, which idleUntil waits for.
        PhotoSelectManager.getInstance().begin(files -> picked[0] = files);
        for (String name : new String[]{"one.png", "two.png"}) {
            FileEntity file = new FileEntity();
            file.setPath(EditPicActivityTest.picture(name));
            PhotoSelectManager.getInstance().fileList.add(file);
        }
        // Kept so the test can check that the unedited first photo comes back with its path
        // unchanged.
        String first = PhotoSelectManager.getInstance().fileList.get(0).getPath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterHelper.getActivityClass(QfRouterClass.NewEditPicListActivity));
        NewEditPicListActivity activity = (NewEditPicListActivity) Robolectric.buildActivity(
                RouterHelper.getActivityClass(QfRouterClass.NewEditPicListActivity), intent).setup().get();
        assertEquals(2, activity.adapter.getCount());
        activity.viewPager.setCurrentItem(1);
        assertEquals(1, activity.viewPager.getCurrentItem());

        // viewCache holds the pages the adapter built, and index 1 is the page of the second
        // photo.
        EditCollectView second = (EditCollectView) activity.adapter.viewCache.get(1);
        // The doodle tab toggles: the first press turns the pager's scrolling off and the second
        // press turns it back on.
        second.doodleTab.performClick();
        assertFalse(activity.viewPager.scrollable);
        EditPicActivityTest.stroke(second.imgView);
        second.doodleTab.performClick();
        assertTrue(activity.viewPager.scrollable);

        activity.commitButton.performClick();
        idleUntil(() -> picked[0] != null);
        FileEntity one = (FileEntity) picked[0].get(0);
        FileEntity two = (FileEntity) picked[0].get(1);
        assertEquals(first, one.getPath());
        assertFalse(one.isHasEdited());
        assertTrue(two.isHasEdited());
        // picture("two.png") rewrites the same cache file and returns the same path, so this
        // compares against the original location; the edited copy lives elsewhere and ends in
        // .jpg.
        assertNotEquals(EditPicActivityTest.picture("two.png"), two.getPath());
        assertTrue(two.getPath().endsWith(".jpg"));
    }

    @Test
    public void aSinglePhotoToCropIsCutToTheSquareInItsMiddle() throws Exception {
        List<?>[] picked = new List<?>[1];
        PhotoSelectManager.getInstance().begin(files -> picked[0] = files);
        // With needCrop on, the commit starts the crop screen, and the callback fires only once
        // the crop is finished.
        PhotoSelectManager.getInstance().needCrop = true;
        FileEntity file = new FileEntity();
        file.setPath(EditPicActivityTest.picture("crop.png"));
        PhotoSelectManager.getInstance().fileList.add(file);
        NewEditPicListActivity list = Robolectric.buildActivity(NewEditPicListActivity.class).setup().get();
        list.commitButton.performClick();
        // The intent the commit started is replayed to build the crop screen with whatever the
        // list passed along.
        Intent next = shadowOf(list).getNextStartedActivity();
        NewCropImageActivity crop = Robolectric.buildActivity(NewCropImageActivity.class, next).setup().get();
        crop.findViewById(R.id.tv_crop_finish).performClick();
        assertEquals(1, picked[0].size());
        // The shorter side, 300, sets the square. Both the FileEntity's recorded width and the
        // file at its path end up 300 by 300.
        assertEquals(300, file.getWidth());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        assertEquals(300, options.outWidth);
        assertEquals(300, options.outHeight);
    }
}
