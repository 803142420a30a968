// Stand-in for vlayout's StickyLayoutHelper (com.alibaba.android:vlayout); the item scrolls with the
// list here, as VirtualLayoutManager is a plain vertical list.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StickyLayoutHelper extends LayoutHelper {
}
