/*
 * Lists coupons of one coupon type, read from the "type" argument, with a horizontal filter menu,
 * paged loading, pull-to-refresh and a bulk delete mode. loadCoupons is the one fetch path: it
 * sends couponType, menuType and page, replaces the list on page 1, appends on later pages and
 * sets hasMore from the page size. Menu taps and refresh reset page to 1 before calling it, while
 * scrolling to the end and the adapter's load callback advance it. The body adapter's item count
 * includes one footer row, so a count of 1 means no coupons and count minus 1 is the number of
 * coupons. Edit mode disables the menu until cancel or a successful delete.
 */
package com.pelmevex.app173583.fragment.coupon

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.coupon.CouponHistoryActivity
import com.pelmevex.app173583.databinding.FragmentCouponBinding
import com.pelmevex.app173583.fragment.adapter.CouponListAdapter
import com.pelmevex.app173583.fragment.adapter.CouponMenuAdapter
import com.qianfanyun.base.BaseFragment
import com.qianfanyun.base.base.FragmentBindingDelegate
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.ClickUtil

import callback.HttpCallback

import network.ApiClient

import retrofit2.Call

import api.CouponService

class AllCouponFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate<FragmentCouponBinding> {
        // Builds the binding by reflectively calling the static method "bind" with viewRoot; if that
        // method is renamed, this fails at run time, not at compile time.
        FragmentCouponBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, viewRoot) as FragmentCouponBinding
    }
    //当前菜单项
    private var menuType: Int = 0

    /**
     * Both adapters are created in initView, and the menu callback and the selection callback each
     * read bodyAdapter, so neither may be used before initView has run.
     */
    lateinit var menuAdapter: CouponMenuAdapter
    lateinit var bodyAdapter: CouponListAdapter
    //false 表示不是全选，true 表示全选
    private var allSelected = false
    //记住当前的page 页码
    private var page = 1
    /**
     * Coupon type from the fragment arguments; it defaults to 0 when the arguments are missing or
     * hold no "type".
     */
    private var couponType = 0
    /**
     * Set false on an empty first page or when a page returns 6 or fewer coupons, and scroll
     * loading stops until a later page returns more.
     */
    private var hasMore = true
    /**
     * True from the start of a request until onAfter, so the scroll listener does not start a
     * second page load while one is pending.
     */
    private var isLoading = false
    /**
     * Set from outside through setUpdateTabNumListener and run only after a delete succeeds.
     */
    private var updateTabNumCallback: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun initView() {
        couponType = arguments?.getInt("type", 0) ?: 0
        binding.swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        val manager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMenu.layoutManager = manager

        //顶部菜单
        menuAdapter = CouponMenuAdapter(mContext) {
            // Filter click: switches menuType and reloads from page 1.
            val itemCount = bodyAdapter.itemCount
            // A count of 1 or less is only the footer row: with every type shown, there are no
            // coupons to filter. An empty filtered list can still switch to another type.
            if (itemCount <= 1 && menuType == 0) {
                Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show()
            } else {
                page = 1
                menuType = it.type ?: 0
                loadCoupons()
            }
        }
        binding.rvMenu.adapter = menuAdapter

        //优惠券
        val manager1 = LinearLayoutManager(
            mContext,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.rvCoupon.layoutManager = manager1
        bodyAdapter = CouponListAdapter(mContext, { selectCount ->
            if (selectCount > 0) {
                // The footer row is counted in itemCount, so all coupons are selected when
                // selectCount plus 1 equals it. For example, 4 coupons give itemCount 5, and
                // selecting 4 shows the select-all icon as checked.
                if (selectCount + 1 == bodyAdapter.itemCount) {
                    allSelected = true
                    binding.ivSelectAll.setImageResource(R.mipmap.select_vip_card)
                } else {
                    allSelected = false
                    binding.ivSelectAll.setImageResource(R.mipmap.icon_checkbox_unselect)
                }
                binding.btnDelete.isEnabled = true
                binding.btnDelete.text =
                    getString(R.string.forum_delete) + "(" + selectCount + ")"
            } else {
                allSelected = false
                updateDeleteButton(false, 0)
            }
        }, {
            // Load callback from the list adapter: it moves to the next page only when coupons
            // exist, and otherwise reloads the current page.
            if (bodyAdapter.itemCount > 1) {
                page++
            }
            loadCoupons()
        })
        binding.rvCoupon.adapter = bodyAdapter

        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener {
            resetAndLoad()
        }

        //列表滚动加载
        binding.rvCoupon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Pages only when the last fully visible position is the footer (itemCount minus
                // 1), scrolling has stopped, no request is running, more pages are expected and
                // the full-screen loading view is not busy.
                val visibleItem = manager1.findLastCompletelyVisibleItemPosition()
                if (visibleItem + 1 == bodyAdapter.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading && hasMore && !mLoadingView.isLoading()) {
                    bodyAdapter.setFooterState(1103)
                    page++
                    loadCoupons()
                }
            }
        })

        //历史记录
        binding.btnHistory.setOnClickListener {
            openHistory(it)
        }

        //编辑
        binding.btnEdit.setOnClickListener {
            onEditClick(it)
        }

        //全选
        binding.selectAllLayout.setOnClickListener {
            onSelectAllClick(it)
        }

        //取消
        binding.btnCancel.setOnClickListener {
            onCancelEditClick(it)
        }

        //删除选中的
        binding.btnDelete.setOnClickListener {
            onDeleteClick(it)
        }

        // The first load runs under the full-screen loading view, which is dismissed in the first
        // successful response.
        mLoadingView.showLoading(false)
        loadCoupons()
    }

    fun openHistory(view: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        startActivity(Intent(mContext, CouponHistoryActivity::class.java))
    }

    /**
     * 编辑按钮
     */
    fun onEditClick(view: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        val itemCount = bodyAdapter.itemCount
        // With only the footer row there is nothing to edit, so edit mode is not entered.
        if (itemCount<=1){
            Toast.makeText(mContext, "暂无数据可操作", Toast.LENGTH_SHORT).show()
        }else{
            //设置 editLayout 为显示
            if (binding.editLayout.visibility == View.GONE) {
                binding.editLayout.visibility = View.VISIBLE
                bodyAdapter.setEditMode(true)
            }
            //设置菜单为不可操作
            menuAdapter.setMenuEnabled(false)
        }
    }

    /**
     * 全选按钮
     */
    fun onSelectAllClick(view: View) {
        if (allSelected) {
            allSelected = false
            updateDeleteButton(false, 0)
        } else {
            allSelected = true
            // The count shown excludes the footer row, for example itemCount 6 shows a count of 5.
            updateDeleteButton(true, bodyAdapter.itemCount - 1)
        }
        bodyAdapter.setSelectAll(allSelected)
    }

    /**
     * 取消按钮
     */
    fun onCancelEditClick(view: View) {
        // Leaves edit mode completely: clears the selection and the delete button, hides the edit
        // bar and re-enables the menu filters.
        updateDeleteButton(false, 0)
        allSelected = false

        binding.editLayout.visibility = View.GONE
        bodyAdapter.setEditMode(false)
        bodyAdapter.setSelectAll(false)
        //菜单可操作
        menuAdapter.setMenuEnabled(true)
    }

    fun onDeleteClick(view: View) {
        if (ClickUtil.isFastClick()) {
            return
        }
        deleteCoupons()
    }

    /**
     * 加载优惠券失败 点击重试
     */
    fun onRetryClick(view: View) {
        // Retries with the current page, menuType and couponType unchanged.
        loadCoupons()
    }

    /**
     * 删除选中的优惠券
     */
    fun deleteCoupons() {
        // Sends the ids the adapter reports as selected. Only onSuc changes the UI; the other
        // outcomes do nothing, so edit mode and the selection stay as they were.
        val selectedIds = bodyAdapter.getSelectedIds()
        ApiClient.getInstance().create(CouponService::class.java).deleteCoupons(selectedIds).enqueue(object : HttpCallback<BaseEntity<String>?>() {
            override fun onSuc(response: BaseEntity<String>?) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show()
                bodyAdapter.removeSelected()
                updateDeleteButton(false, 0)
                // If the delete leaves only the footer row, the list is shown as empty with footer
                // state 1105.
                if (bodyAdapter.itemCount <= 1) {
                    binding.editLayout.visibility = View.GONE
                    bodyAdapter.setFooterState(1105)
                }
                allSelected = false
                binding.editLayout.visibility = View.GONE
                bodyAdapter.setEditMode(false)
                menuAdapter.setMenuEnabled(true)
                // Lets the owner refresh its tab counts after coupons are removed.
                updateTabNumCallback?.invoke()
            }

            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {}
            override fun onFail(call: Call<BaseEntity<String>?>?, t: Throwable?, httpCode: Int) {}
            override fun onAfter() {}
        })
    }

    /**
     * canDelete true shows the checked select-all icon and enables delete with the count, for
     * example the delete label followed by "(3)". False restores the unchecked icon and the plain,
     * disabled label.
     */
    fun updateDeleteButton(canDelete: Boolean, size: Int) {
        if (canDelete) {
            binding.ivSelectAll.setImageResource(R.mipmap.select_vip_card)
            binding.btnDelete.isEnabled = true
            binding.btnDelete.text =
                getString(R.string.forum_delete) + "(" + size + ")"
        } else {
            binding.ivSelectAll.setImageResource(R.mipmap.icon_checkbox_unselect)
            binding.btnDelete.isEnabled = false
            binding.btnDelete.text = getString(R.string.forum_delete)
        }
    }

    /**
     * 加载优惠券列表
     */
    fun loadCoupons() {
        // Reset to false in onAfter.
        isLoading = true
        ApiClient.getInstance().create(CouponService::class.java).getCouponList(couponType, menuType, page)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity>?>() {
                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    if (mLoadingView != null && mLoadingView.isShowing()) {
                        mLoadingView.dismissLoadingView()
                    }
                    // The menu entries come from each response's order field, so a response
                    // without it keeps the current menu.
                    if (response?.data?.order != null) {
                        menuAdapter.setData(response?.data?.order)
                    }
                    // Page 1 replaces the list, and later pages append to it. An empty or null
                    // first page clears the list and shows the no-more footer.
                    if (page == 1) {
                        val list: List<CouponBean>? = response?.data?.list
                        if (list == null || list.isEmpty()) {
                            bodyAdapter.setData(list)
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        } else {
                            bodyAdapter.setData(response?.data?.list)
                        }
                    } else {
                        bodyAdapter.addData(response?.data?.list)
                    }
                    // A page counts as having more only when it holds more than 6 coupons: 7 sets
                    // footer state 1104 and hasMore true, while 6 sets 1105 and false. A null list
                    // changes neither.
                    val list1: List<CouponBean>? = response?.data?.list
                    if (list1 != null) {
                        if (list1.size > 6) {
                            bodyAdapter.setFooterState(1104)
                            hasMore = true
                        } else {
                            bodyAdapter.setFooterState(1105)
                            hasMore = false
                        }
                    }
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    onLoadFailed(ret)
                }

                override fun onFail(
                    call: Call<BaseEntity<CouponEntity>?>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    onLoadFailed(httpCode)
                }

                override fun onAfter() {
                    // Stops the pull-to-refresh spinner and frees the scroll listener to load
                    // again.
                    binding.swipeRefreshLayout.isRefreshing = false
                    isLoading = false
                }
            })
    }

    /**
     * 加载优惠券列表失败 状态视图
     */
    fun onLoadFailed(code: Int) {
        // Shows the failure view with the response's ret code or the HTTP code, and a tap on it
        // reloads the current page.
        mLoadingView.showFailed(false, code)
        mLoadingView.setOnFailedClickListener {
            onRetryClick(it)
        }
    }

    /**
     * 设置删除后刷新标签数量的回调
     */
    fun setUpdateTabNumListener(updateTabNum: () -> Unit) {
        // Only one callback is kept, so a later call replaces the earlier one.
        updateTabNumCallback = updateTabNum
    }

    private fun resetAndLoad() {
        // A refresh goes back to the first page, and that page's result replaces the list and
        // resets hasMore.
        page = 1
        loadCoupons()
    }

}
