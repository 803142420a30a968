package imageviewer;

import java.io.File;

/**
 * Told when an image viewer has the file of its image on the device.
 */
public interface FileReadyListener {
    void onFileReady(File file, String imagePath);
}
