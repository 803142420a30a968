/*
 * Shows a list of user profile rows followed by one load-more footer row in a RecyclerView, and
 * turns clicks into a profile screen launch, a greeting dialog or a message to the caller's
 * Handler. The caller supplies rows with setData or addData and drives the footer with
 * setFooterState. The footer's load-more and retry taps send messages back to that Handler. The
 * list and the footer state live in the adapter. Each bind reads them, so the caller should change
 * them only through these methods, which also send the matching notify call.
 */
package com.pelmevex.app173583.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.DatingHomeActivity
import com.pelmevex.app173583.entity.MeetRecordListEntity
import com.pelmevex.app173583.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app173583.entity.pai.PaiHiEntity
import com.pelmevex.app173583.util.DatingHiUtil
import com.pelmevex.app173583.util.NavigationUtil
import com.pelmevex.app173583.wedgit.dialog.PaiHiDialog
import com.wangjing.utilslibrary.ClickUtil
import com.wangjing.utilslibrary.DensityUtil
import com.wangjing.utilslibrary.ShapeUtil

import account.UserManager

import imageloader.ImageLoader
import imageloader.ImageOptionsFactory

import java.util.regex.Pattern

/**
 * The type argument only decides whether the visit-count text is shown (type 1), and mHandler
 * receives the footer's click messages.
 */
class DatingFootprintAdapter(
    context: Context, var type: Int, mHandler: Handler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    private var inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Receives message 1104 when load-more is tapped and 1106 when retry is tapped; the adapter
     * sends nothing else to it.
     */
    private var handler: Handler = mHandler
    private var itemType: Int = 0
    private val footerType: Int = 1
    private var data: MutableList<MeetRecordListEntity>? = null
    /**
     * 15dp converted to pixels for this device, passed as the third argument of every
     * ShapeUtil.setRoundBackground call here.
     */
    private var padding: Int = DensityUtil.dp2px(mContext, 15.0f)

    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104

    /**
     * The footer is always the last position, so only that row is rebound; the new state takes
     * effect in updateFooter.
     */
    fun setFooterState(type: Int) {
        footerState = type
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Replaces the list reference without copying it and redraws everything, so later changes the
     * caller makes to the same list show up on the next bind.
     */
    fun setData(data: MutableList<MeetRecordListEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * New rows go in where the footer was, so the footer slides down. For example, with 10 rows
     * (footer at 10), adding 5 inserts positions 10 to 14 and the footer moves to 15.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        val position = this.data?.size ?: 0
        // With no earlier rows there was no footer either, so a partial insert notice would not
        // match; a full refresh is used instead.
        if (position == 0) {
            setData((this.data ?: mutableListOf()).apply { addAll(data) })
            return
        }
        this.data?.addAll(data)
        notifyItemRangeInserted(position, data.size)
    }

    /**
     * One extra slot for the footer, but only when there is at least one row. A null or empty list
     * gives 0, so the footer never shows alone.
     */
    override fun getItemCount(): Int {
        return data?.size?.let {if (it==0) 0 else it + 1 } ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last slot is the footer; every earlier slot is a profile row.
        if (position + 1 == itemCount) {
            return footerType
        }
        return itemType
    }

    /**
     * Shows exactly one of the four footer views for a known state; any other code leaves the
     * views as they were.
     */
    fun updateFooter(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
                // The handler gets the state code itself as the message, so it can tell load-more
                // from retry.
                viewHolder.loadMoreText.setOnClickListener { handler.sendEmptyMessage(1104) }
            }
            1105 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.retryText.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.VISIBLE
                viewHolder.retryText.setOnClickListener { handler.sendEmptyMessage(1106) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Row positions match list indices directly, because the footer is always after the
            // last row.
            var bean = data?.get(position)
            // The visit text is hidden for any other type, but it is still filled in below.
            if (type == 1) {
                holder.timesText.visibility = View.VISIBLE
            } else {
                holder.timesText.visibility = View.GONE
            }
            try {
                // Row fields are filled only when both the record and its nested user data are
                // present; otherwise the holder keeps whatever an earlier bind left in it.
                bean?.let {
                    it.user?.data?.let { item ->
                        ImageLoader.loadImage(
                            holder.avatarView, item.avatar ?: "", ImageOptionsFactory.newBuilder()
                                .placeholder(R.mipmap.icon_default_avatar)
                                .error(R.mipmap.icon_default_avatar).build()
                        )
                        holder.nameText.text = item.username
                        if (item.is_vip() == 1) {
                            holder.vipIcon.visibility = View.VISIBLE
                        } else {
                            holder.vipIcon.visibility = View.GONE
                        }
                        // Gender 1 gets one badge color and icon; every other value, including
                        // null, gets the second set.
                        if (item.gender == 1) {
                            ShapeUtil.setRoundBackground(
                                holder.ageLayout,
                                Color.parseColor("#3BC9FF"),
                                padding
                            )
                            holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                        } else {
                            ShapeUtil.setRoundBackground(
                                holder.ageLayout,
                                Color.parseColor("#FF6596"),
                                padding
                            )
                            holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                        }
                        holder.ageText.text = item.age
                        // Height and education are hidden when null or empty, so a recycled row
                        // never shows an earlier user's value.
                        if (TextUtils.isEmpty(item.height)) {
                            holder.heightText.visibility = View.GONE
                        } else {
                            holder.heightText.visibility = View.VISIBLE
                            holder.heightText.text = item.height
                        }
                        if (TextUtils.isEmpty(item.education)) {
                            holder.educationText.visibility = View.GONE
                        } else {
                            holder.educationText.visibility = View.VISIBLE
                            holder.educationText.text = item.education
                        }
                        holder.optionText.text = mContext.getString(R.string.sayhi)
                        // An empty listener makes the icon take its own taps, so tapping it does
                        // not open the profile through itemView.
                        holder.closeIcon.setOnClickListener { }

                        holder.optionText.setOnClickListener {
                            // Repeated taps are ignored, so only one greeting request starts.
                            if (ClickUtil.isFastClick()) {
                                return@setOnClickListener
                            }
                            // Users who are not logged in go to the login screen instead of
                            // sending a greeting.
                            if (!UserManager.getInstance().isLogin()) {
                                NavigationUtil.startLoginNewTask()
                            } else {
                                sayHi(item)
                            }

                        }
                        holder.itemView.setOnClickListener {
                            if (ClickUtil.isFastClick()){
                                return@setOnClickListener
                            }
                            var intent=Intent(mContext, DatingHomeActivity::class.java)
                            // The id is sent as a String extra, so the receiving screen must read
                            // it as a String.
                            intent.putExtra("user_id", item.user_id.toString())
                            mContext.startActivity(intent)
                        }
                    }
                }


                // For example, "Visited 3 times" and "2h ago" give "Visited 3 times · 2h ago".
                var spanStr = "${bean?.times_desc ?: ""} · ${bean?.last_access_desc}"
                val builder = SpannableStringBuilder(spanStr)
                val numSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                val pRegex = "[0-9]+"
                val pPattern = Pattern.compile(pRegex)
                // A null times_desc is matched as empty text.
                val pMatcher = pPattern.matcher(bean?.times_desc ?: "")
                // Only the first run of digits is colored. In the example "3" sits at index 8, so
                // the span covers 8 to 9.
                if (pMatcher.find()) {
                    builder.setSpan(
                        numSpan, pMatcher.start(),
                        pMatcher.start() + pMatcher.group().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                var wordSpan = ForegroundColorSpan(Color.parseColor("#999999"))

                // skip past the " · " separator
                builder.setSpan(
                    wordSpan, (bean?.times_desc?.length ?: 0) + 3, spanStr.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.timesText.text = builder

            } catch (e: Exception) {
                // Any failure while binding is logged and the row is left partly bound, so the
                // list keeps scrolling.
                e.printStackTrace()
            }
        } else {
            // Any holder that is not an ItemHolder is taken to be the footer, as
            // onCreateViewHolder only makes these two kinds.
            updateFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == itemType) {
            val view: View =
                inflater.inflate(R.layout.item_dating_footprint, parent, false)
            return ItemHolder(view)
        } else if (viewType == footerType) {
            val view: View =
                inflater.inflate(R.layout.item_footer, parent, false)
            return FooterHolder(view)
        }
        // Unknown view types fall back to a profile row.
        var view: View =
            inflater.inflate(R.layout.item_dating_footprint, parent, false)
        return ItemHolder(view)
    }

    /**
     * Fetches greeting options for the user, with id 0 when user_id is null. It shows a dialog
     * when some come back and a toast with the reply text when none do.
     */
    fun sayHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.fetchHiData(bean.user_id?.toInt() ?: 0) { data, state ->
            if (state == 0) {
                if (data?.data != null && (data.data?.size ?: 0) > 0) {
                    val says: MutableList<PaiHiEntity.PaiHiData>? =
                        data.data as MutableList<PaiHiEntity.PaiHiData>?
                    val dialog = PaiHiDialog(mContext, "DatingFootprintActivity")
                    dialog.showHi(
                        bean.user_id?.toInt() ?: 0,
                        says,
                        bean.avatar,
                        bean.username,
                        bean.is_vip()?.let { it == 1 } ?: false)

                } else {
                    Toast.makeText(mContext, "" + data?.text, Toast.LENGTH_SHORT).show()
                }
            }

        }

    }

    /**
     * Inner so that init can read the adapter's padding.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)
        var avatarView: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)
        var timesText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)

        /**
         * These backgrounds depend on nothing in the data, so they are set once per holder and not
         * on every bind.
         */
        init {
            ShapeUtil.setRoundBackground(heightText, Color.parseColor("#7C92FC"), padding)
            ShapeUtil.setRoundBackground(educationText, Color.parseColor("#469BFC"), padding)
        }
    }

    /**
     * Holds the four views updateFooter switches between.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)
        var retryText: TextView = itemView.findViewById(R.id.tv_footer_again)
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)
        var footerLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)
    }
}
