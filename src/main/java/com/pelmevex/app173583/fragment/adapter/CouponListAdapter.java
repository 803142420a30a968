/*
 * Keeps the user's coupons as rows of FooterListAdapter and adds a set of selected coupon ids that
 * is used only while edit mode is on. A row tap toggles its id in that set, rebinds the row to
 * redraw its check mark and reports the new selection size through onSelect. A footer tap asks the
 * host for the next page through onLoadMore. setData and addData do not clear the selection, so
 * selected ids carry over a reload until edit mode ends, select-all is reset or removeSelected
 * runs.
 */
package com.pelmevex.app173583.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.qianfanyun.base.entity.CouponBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The user's coupons; in edit mode a tap selects a coupon, and onSelect hears the selected count. */
public class CouponListAdapter extends FooterListAdapter<CouponBean> {
    private final Function1<Integer, Unit> onSelect;
    private final Function0<Unit> onLoadMore;
    /**
     * The selection is keyed by user_coupon_id, not by position, so two coupons with the same id
     * are marked and removed together.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private boolean editMode;

    public CouponListAdapter(Context context, Function1<Integer, Unit> onSelect, Function0<Unit> onLoadMore) {
        super(context);
        this.onSelect = onSelect;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public CharSequence rowText(CouponBean item) {
        // Outside edit mode there is no mark at all; a selected coupon in edit mode reads "[x]
        // name cash" with its expiry text on the next line.
        String mark = editMode ? (selectedIds.contains(item.user_coupon_id) ? "[x] " : "[ ] ") : "";
        return mark + item.name + " " + item.cash + "\n" + item.expire_text;
    }

    @Override
    public void onItemClick(int position) {
        // The bounds check drops the -1 that getAdapterPosition gives for a row no longer bound,
        // as well as any index past the last coupon.
        if (!editMode || position < 0 || position >= items.size()) {
            return;
        }
        int id = items.get(position).user_coupon_id;
        // remove returns false when the id was absent, so this one call toggles: the first tap
        // adds the id and the second removes it.
        if (!selectedIds.remove(id)) {
            selectedIds.add(id);
        }
        notifyItemChanged(position);
        onSelect.invoke(selectedIds.size());
    }

    @Override
    public void onFooterClick() {
        onLoadMore.invoke();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode drops the selection, so the next edit starts empty; the full rebind
        // adds or hides the marks on every row.
        if (!editMode) {
            selectedIds.clear();
        }
        notifyDataSetChanged();
    }

    public void setSelectAll(boolean selectAll) {
        // Selecting all covers only the coupons loaded so far, and it does not call onSelect, so
        // the host must update its own count.
        selectedIds.clear();
        if (selectAll) {
            for (CouponBean bean : items) {
                selectedIds.add(bean.user_coupon_id);
            }
        }
        notifyDataSetChanged();
    }

    /** The ids of the selected coupons, comma separated. */
    public String getSelectedIds() {
        // Walks items rather than the set, so ids come out in list order, for example "12,7". Ids
        // no longer in the list are left out, and no selection gives an empty string.
        List<String> ids = new ArrayList<>();
        for (CouponBean bean : items) {
            if (selectedIds.contains(bean.user_coupon_id)) {
                ids.add(String.valueOf(bean.user_coupon_id));
            }
        }
        return TextUtils.join(",", ids);
    }

    public void removeSelected() {
        // The iterator's own remove is used so rows can be dropped while the list is being walked.
        Iterator<CouponBean> iterator = items.iterator();
        while (iterator.hasNext()) {
            if (selectedIds.contains(iterator.next().user_coupon_id)) {
                iterator.remove();
            }
        }
        selectedIds.clear();
        notifyDataSetChanged();
    }
}
