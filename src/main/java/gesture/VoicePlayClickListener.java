package gesture;

import android.widget.ImageView;

/**
 * Told about a tap on a photo view outside the photo itself.
 */
public interface VoicePlayClickListener {
    void onOutsideTap(ImageView view);
}
