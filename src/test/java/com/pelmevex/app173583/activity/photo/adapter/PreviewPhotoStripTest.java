/*
 * Builds a horizontal RecyclerView strip of two photos, the first chosen and the second not, and
 * makes the second current through setSelectedPosition. It checks that only the current item shows
 * its border view and that view_top shows only on the unchosen second photo. A tap on an item's
 * image must report its adapter position to the click listener.
 */
package com.pelmevex.app173583.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.editpic.EditPicActivityTest;
import com.pelmevex.app173583.entity.photo.SelectImageEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The thumbnail strip of the selected-photo viewer. */
public class PreviewPhotoStripTest extends AppTestBase {

    @Test
    public void bordersTheCurrentPhotoDimsTheUnchosenAndReportsTaps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SelectImageEntity> photos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            SelectImageEntity photo = new SelectImageEntity();
            photo.path = EditPicActivityTest.picture("strip" + i + ".png");
            photo.choose = i == 0;
            photos.add(photo);
        }
        PreviewPhoto_RecyclerView_Adapter adapter = new PreviewPhoto_RecyclerView_Adapter(activity, photos);
        // A one-element array lets the lambda record the position; it stays -1 if no tap arrives.
        int[] tapped = {-1};
        adapter.setClickListener(position -> tapped[0] = position);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(adapter);
        activity.setContentView(strip);
        // Selecting after the adapter is set but before the looper runs means the layout pass
        // binds both items with the new selection already in place.
        adapter.setSelectedPosition(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Both view holders exist because the looper ran a layout;
        // findViewHolderForAdapterPosition returns null for an item that has not been laid out.
        View first = strip.findViewHolderForAdapterPosition(0).itemView;
        View second = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, first.findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.view_top).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.view_top).getVisibility());
        // The tap lands on the image view inside the second item, and the listener must receive
        // position 1.
        second.findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(1, tapped[0]);
    }
}
