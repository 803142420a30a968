package fc;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Soft keyboard watcher: l registers a listener that is told the keyboard height (0 when hidden)
 * each time it changes, p removes it. A covered strip lower than a fifth of the window, such as
 * the navigation bar, counts as no keyboard.
 */
public class a_2 {
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> WATCHERS = new WeakHashMap<>();

    public interface b_2 {
        void onSoftInputChanged(int height);
    }

    public static void l(Activity activity, final b_2 listener) {
        p(activity);
        final View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver.OnGlobalLayoutListener watcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            private int last;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int rootHeight = content.getRootView().getHeight();
                int height = rootHeight - visible.bottom;
                if (height < rootHeight / 5) {
                    height = 0;
                }
                if (height != last) {
                    last = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        WATCHERS.put(activity, watcher);
    }

    public static void p(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener watcher = WATCHERS.remove(activity);
        if (watcher != null) {
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        }
    }
}
