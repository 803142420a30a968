/*
 * Shows a paged blacklist in a RecyclerView, fetched from MeetApi.getBlackList one page at a time.
 * init sets up three paths that change page and call getData: swipe refresh, the adapter's
 * load-more callback and a scroll listener. In getData's callback, page 1 replaces the list and
 * later pages are appended, after which hasMore and the adapter footer state are set. The fields
 * page, loading and hasMore are the state these paths share. showFail handles both HTTP failures
 * and other return codes, and its retry reloads the current page.
 */
package com.pelmevex.app173583.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MeetApi
import com.pelmevex.app173583.activity.adapter.MeetBlackListAdapter
import com.pelmevex.app173583.databinding.ActivityMeetblacklistBinding
import com.pelmevex.app173583.entity.MeetBlackListEntity
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import network.ApiClient
import retrofit2.Call

class MeetBlackListActivity : BaseActivity() {

    // Inflates the layout reflectively and sets its root as the content view
    private val binding: ActivityMeetblacklistBinding by lazy {
        val inflated = ActivityMeetblacklistBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMeetblacklistBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    /**
     * Assigned in init and read by the scroll listener and the request callbacks, so init must run
     * before either fires.
     */
    private lateinit var mAdapter: MeetBlackListAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Page numbers start at 1, and page 1 is the only page whose response replaces the adapter
     * data instead of appending.
     */
    private var page = 1
    /**
     * getData sets this to false when it starts and onAfter sets it to true once the request ends;
     * the scroll listener only loads more while it is true.
     */
    private var loading = false
    /**
     * Becomes false once a response list has 6 or fewer items, which stops paging from the scroll
     * listener.
     */
    private var hasMore = true

    override fun init(savedInstanceState: Bundle?) {
        // This first access to binding runs the lazy block, so the content view is set before any
        // view is configured.
        binding.swipe.setColorSchemeResources(
            android.R.color.holo_blue_bright,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        )
        mLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // The first callback loads the next page; the second shows the empty state when the
        // adapter passes true.
        mAdapter =
            MeetBlackListAdapter(
                mContext,
                {
                    page += 1
                    getData()
                },
                { if (it) mLoadingView.showEmpty(true) })

        binding.recyclerView.adapter = mAdapter
        binding.ivBack.setOnClickListener { finish() }
        // Refresh resets to the first page so the response replaces the list rather than appending
        // to it.
        binding.swipe.setOnRefreshListener {
            page = 1
            getData()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisiblePosition: Int =
                    mLayoutManager.findLastCompletelyVisibleItemPosition()
                // True only when the last item is fully visible; for example, with 20 items the
                // last completely visible position must be 19.
                if (lastVisiblePosition + 1 == mAdapter.itemCount) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // All three checks must pass, so a request in flight, an exhausted list or
                        // the full-screen loading view each block another page load.
                        if (loading && hasMore && !mLoadingView.isLoading()) {
                            mAdapter.setFooterState(1103)
                            page += 1
                            getData()
                        }
                    }
                }
            }
        })

        mLoadingView.showLoading(true)
        getData()
    }

    fun getData() {
        loading = false

        val call: Call<BaseEntity<MeetBlackListEntity>>? =
            ApiClient.getInstance().create(MeetApi::class.java).getBlackList(page)
        call?.enqueue(object : HttpCallback<BaseEntity<MeetBlackListEntity>>() {
            override fun onSuc(response: BaseEntity<MeetBlackListEntity>?) {
                if (mLoadingView?.isShowing() == true) {
                    mLoadingView.dismissLoadingView()
                }
                if (binding.swipe.isRefreshing) {
                    binding.swipe.isRefreshing = false
                }
                // An empty or null first page shows the empty state; on later pages an empty list
                // simply appends nothing.
                if (page == 1) {
                    if (response?.data?.list != null) {
                        if ((response?.data?.list?.size ?: 0) > 0) {
                            mAdapter.setData(response?.data?.list)
                        } else {
                            mLoadingView.showEmpty(true)
                        }
                    } else {
                        mLoadingView.showEmpty(true)
                    }

                } else {
                    if (response?.data?.list != null) {
                        if (response.data.list.size > 0) {
                            mAdapter.addData(response.data.list)
                        }
                    }
                }
                //判断是否还有更多数据
                if (response?.data?.list != null) {
                    // More than 6 items counts as a full page: 7 items set hasMore true and footer
                    // 1104, while 6 or fewer set it false and footer 1105. A null list leaves both
                    // unchanged.
                    if (response.data.list.size > 6) {
                        hasMore = true
                        mAdapter.setFooterState(1104)
                    } else {
                        hasMore = false
                        mAdapter.setFooterState(1105)
                    }
                }
            }

            override fun onFail(
                call: Call<BaseEntity<MeetBlackListEntity>>?,
                t: Throwable?,
                httpCode: Int
            ) {
                showFail(httpCode)
            }

            override fun onAfter() {
                // Runs after success or failure and turns the scroll listener's load-more back on.
                loading = true
            }

            override fun onOtherRet(response: BaseEntity<MeetBlackListEntity>?, ret: Int) {
                showFail(ret)
            }
        })
    }

    fun showFail(code: Int) {
        if (binding.swipe.isRefreshing) {
            binding.swipe.isRefreshing = false
        }
        mLoadingView.showFailed(true, code)
        // Retry reuses the current page value, so a failed load of page 3 retries page 3.
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }


    override fun setAppTheme() {
    }

}
