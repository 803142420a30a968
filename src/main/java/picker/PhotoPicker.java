/*
 * Groups three single-constant option enums that PhotoConfig uses for media type, selection and
 * display.
 */
package picker;

public class PhotoPicker {

    public static class Options {

        public enum MediaType {
            TYPE_IMG_VIDEO
        }

        public enum SelectType {
            MEDIA_SELECT_TYPE_ALL
        }

        public enum DisplayType {
            MEDIA_DISPLAY_TYPE_ALL
        }
    }
}
