// Stand-in for vlayout's LayoutHelper (com.alibaba.android:vlayout): the layout a DelegateAdapter.Adapter
// asks for its items. VirtualLayoutManager here lays every item out in one vertical list.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
