/*
 * Shows one filter group's options as tappable chips and keeps a single chosen option per group.
 * Each bind stamps the group's name and desc onto the option, so the callback receives an option
 * tagged with its group. A tap on an unchosen chip sets its enable to 1, clears enable on every
 * other option through selectItem, redraws, and then calls onItemClick.
 */
package com.pelmevex.app173583.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app173583.R
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.wangjing.utilslibrary.BackgroundUtil
import com.wangjing.utilslibrary.DensityUtil

class MeetFilterItemAdapter(
    private val context: Context,
    private var names: String?,
    des: String?,
    itemclick: (MakeFriendsData.OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var desc: String? = des
    private val onItemClick: (MakeFriendsData.OptionsEntity?) -> Unit = itemclick

    private var items: List<MakeFriendsData.OptionsEntity>? = null
    private val cornerRadius = DensityUtil.dp2px(context, 20f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold =
        ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false))

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val option = items?.get(position)
        // Inside apply, desc means the option's own field, hence the qualified reference to the
        // adapter's desc. This writes into the option objects held in the list.
        option?.apply {
            name = names
            desc = this@MeetFilterItemAdapter.desc
        }

        holder.textView.text = option?.text

        // enable 1 marks the chosen chip, drawn with a stroke and a translucent fill of the stroke
        // color. Any other value gets the plain grey style.
        if (option?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            BackgroundUtil.setStrokeBackground(
                holder.textView,
                Color.parseColor("#1a757BF7"),
                cornerRadius,
                Color.parseColor("#757BF7"),
                DensityUtil.dp2px(context, 0.5f)
            )
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            BackgroundUtil.setSolidBackground(
                holder.textView,
                Color.parseColor("#F2F2F2"),
                cornerRadius
            )
        }

        holder.textView.setOnClickListener {
            // Tapping the chosen chip again does nothing, so a chosen option cannot be unchosen by
            // tapping it.
            if (option?.enable == 1) {
                return@setOnClickListener
            }

            option?.enable = 1
            selectItem(position)
            onItemClick(option)
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun setData(list: List<MakeFriendsData.OptionsEntity>?) {
        items = list
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.tv_item_meet_filter)

        init {
            // This grey look is the default until onBindViewHolder applies the style for the
            // option's enable value.
            BackgroundUtil.setSolidBackground(textView, Color.parseColor("#F2F2F2"), DensityUtil.dp2px(context, 20f))
        }
    }

    /**
     * Sets enable to 0 on every option except index and leaves index untouched, since the click
     * handler has already set it to 1. The full refresh redraws both the old chip and the new one.
     */
    fun selectItem(index: Int) {
        for (i in 0 until (items?.size ?: 0)) {
            if (i != index) {
                items?.get(i)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }
}
