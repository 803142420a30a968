package app.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app173583.activity.live.LiveBarrageAdapter;
import com.pelmevex.app173583.entity.live.LiveBarrageEntity;
import com.pelmevex.app173583.entity.live.userBean;

import java.util.Collections;
import java.util.List;

import imageloader.ImageLoader;

/**
 * Tracks the live room being watched each time the app resumes (MyApplication); with no live room
 * open there is nothing to track. Also shows what a live room gets: the chat lines (bullets and
 * gifts), the row of gift senders and the gift shown over the screen.
 */
public class LiveTrackHelper {
    public static final LiveTrackHelper instance = new LiveTrackHelper();
    /** The chat line type of a gift (bullets are 0). */
    public static final int TYPE_GIFT = 1;
    private static final long GIFT_SHOWN_MS = 3000;

    public void track(Context context) {
    }

    /** Shows the gift over the screen for a while: its picture and who sent how many. */
    public static void showGiftAnimation(String avatar, String hint, String username, String cover, Integer num, FragmentManager manager) {
        Bundle args = new Bundle();
        args.putString("text", username + " " + hint + " x" + num);
        args.putString("cover", cover);
        GiftShow show = new GiftShow();
        show.setArguments(args);
        manager.beginTransaction().add(show, GiftShow.TAG).commitAllowingStateLoss();
    }

    /** Puts the sender first in the row of gift senders (once). */
    public static void addGiftUser(Activity activity, userBean user, List<userBean> users, RecyclerView.Adapter<?> adapter) {
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).uid != null && users.get(i).uid.equals(user.uid)) {
                users.remove(i);
            }
        }
        users.add(0, user);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static LiveBarrageEntity buildGiftBarrages(Integer id, Integer roomId, String username, String level, String hint,
                                                      Integer num, String cover, Integer uid) {
        return new LiveBarrageEntity(id, null, roomId, level, username, hint, String.valueOf(num), cover, TYPE_GIFT, uid);
    }

    public static void addBarrages(Activity activity, LiveBarrageEntity barrage, LiveBarrageAdapter adapter, RecyclerView list, Handler handler) {
        addBarrages(activity, Collections.singletonList(barrage), adapter, list, handler, true);
    }

    /** Adds the lines at the end of the chat; with scroll the chat then shows its last line. */
    public static void addBarrages(Activity activity, List<LiveBarrageEntity> barrages, LiveBarrageAdapter adapter, RecyclerView list,
                                   Handler handler, boolean scroll) {
        if (adapter == null || barrages.isEmpty()) {
            return;
        }
        int start = adapter.barrages.size();
        adapter.barrages.addAll(barrages);
        adapter.notifyItemRangeInserted(start, barrages.size());
        if (scroll && handler != null) {
            handler.post(() -> list.scrollToPosition(adapter.getItemCount() - 1));
        }
    }

    /** A gift shown over the live screen, gone after a while. */
    public static class GiftShow extends DialogFragment {
        public static final String TAG = "gift";

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            ImageView cover = new ImageView(requireContext());
            root.addView(cover, new LinearLayout.LayoutParams(120, 120));
            ImageLoader.load(cover, args.getString("cover"));
            TextView text = new TextView(requireContext());
            text.setText(args.getString("text"));
            root.addView(text);
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(root);
            new Handler(requireContext().getMainLooper()).postDelayed(() -> {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }, GIFT_SHOWN_MS);
            return dialog;
        }
    }
}
