/*
 * A single shared slot for the callback that builds and fills module-list adapters; whoever
 * registers last wins.
 */
package delegate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Where the app registers how module lists create and fill their delegate adapters.
 */
public class DelegateRegistry {
    public static final DelegateRegistry instance = new DelegateRegistry();

    /**
     * Null until register is called; a later register replaces the earlier callback.
     */
    public DelegateCallback callback;

    public void register(DelegateCallback callback) {
        this.callback = callback;
    }

    public interface DelegateCallback {
        DelegateHolder createDelegate(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager manager);

        void addData(RecyclerView.Adapter<?> adapter, List<ModuleItemEntity> list);

        void cleanData(RecyclerView.Adapter<?> adapter);
    }
}
