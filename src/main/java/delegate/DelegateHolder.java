package delegate;

import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;
import com.qianfanyun.base.module.base.QfModuleAdapter;

import java.util.List;

/**
 * A delegate adapter made by a DelegateCallback, with its module adapters.
 */
public class DelegateHolder {
    public final BaseQfDelegateAdapter adapter;
    public final List<QfModuleAdapter> adapters;

    public DelegateHolder(BaseQfDelegateAdapter adapter, List<QfModuleAdapter> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }
}
