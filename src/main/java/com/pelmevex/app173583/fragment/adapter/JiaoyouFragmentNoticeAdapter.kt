/*
 * Shows one announcement card (icon, text and an optional close button) as a single vlayout module
 * in a linear layout, with the constructor's entity as its only data. Tapping close stores false
 * under "show_meet_notice" in app preferences and posts "close_meet_notice" on the application
 * bus. The adapter does not remove the card itself; that is left to whatever listens on the bus.
 */
package com.pelmevex.app173583.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app173583.MyApplication
import com.pelmevex.app173583.R
import com.pelmevex.app173583.entity.home.DatingAnnouncementEntity
import com.qianfanyun.base.module.base.QfModuleAdapter

import imageloader.DisplayOptionsBuilder
import imageloader.ImageLoader

import prefs.AppPreferences

class JiaoyouFragmentNoticeAdapter(mContext: Context, announcementEntity: DatingAnnouncementEntity) :
    QfModuleAdapter<DatingAnnouncementEntity, JiaoyouFragmentNoticeAdapter.ItemHold>() {
    private val announcementEntity: DatingAnnouncementEntity
    val layoutInflater: LayoutInflater  //获取一个布局渲染器
    public override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    public override fun getAnnouncementEntity(): DatingAnnouncementEntity {
        return announcementEntity
    }

    /**
     * Always exactly one row, whatever the entity holds, because the announcement is a single
     * object and not a list.
     */
    public override fun getItemCount(): Int {
        return 1
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        var view: View? = null
        view = layoutInflater.inflate(R.layout.item_jiaoyou_notice, parent, false)
        return ItemHold(view)
    }

    /**
     * offsetTotal is not used here. A null icon is passed on as an empty string, and the ic_tip
     * image serves as both the placeholder and the error image.
     */
    public override fun onBindViewHolder(holder: ItemHold, position: Int, offsetTotal: Int) {
        //通知公告
        ImageLoader.loadImage(
            holder.iconView, announcementEntity!!.icon ?: "",
            DisplayOptionsBuilder.placeholder(R.mipmap.ic_tip).error(R.mipmap.ic_tip).centerCrop().build()
        )

        holder.contentView.text = announcementEntity!!.content

        //显示关闭
        if (announcementEntity!!.show_close != null && announcementEntity!!.show_close==1) {
            // The close button appears only when show_close is exactly 1. A null or any other
            // value takes the else branch, and GONE there also gives up the button's space.
            holder.closeView.visibility = View.VISIBLE
            holder.closeView.setOnClickListener { view ->
                onCloseNoticeClick(
                    view
                )
            }
        } else {
            holder.closeView.visibility = View.GONE
        }
    }

    /**
     * 关闭公告
     */
    private fun onCloseNoticeClick(view: View) {
        //关闭状态持久保存
        AppPreferences.getInstance().putBoolean("show_meet_notice", false)

        //关闭相亲列表通知公告
        MyApplication.getBus().post("close_meet_notice")
    }

    /**
     * Looks up the three child views once for each inflated row. The ids must exist in
     * item_jiaoyou_notice, or assigning to these non-null properties throws.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iconView: ImageView = itemView.findViewById(R.id.iv_tip_jiaoyou)
        var contentView: TextView = itemView.findViewById(R.id.tv_tip_jiaoyou)
        var closeView: ImageView = itemView.findViewById(R.id.iv_close_tip_jiaoyou)

    }

    /**
     * Assigns both vals from the constructor arguments, so the inflater is created once from the
     * given context and reused for every row.
     */
    init {
        layoutInflater = LayoutInflater.from(mContext)
        this.announcementEntity = announcementEntity
    }
}
