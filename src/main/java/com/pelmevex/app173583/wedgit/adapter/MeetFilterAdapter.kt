/*
 * Lists filter groups, one row per entry passed to setData, where each row shows either a location
 * picker or a grid of options. For the group named habitation, the row shows the chosen province
 * and city and opens one shared AddressDialog on tap. For every other group, it builds a fresh
 * MeetFilterItemAdapter over the group's options and forwards option taps to FilterCallback.
 * Groups with many options get a toggle that hides and shows their grid. province and city start
 * from the constructor and are replaced by the dialog's choice.
 */
package com.pelmevex.app173583.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app173583.R
import com.pelmevex.app173583.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

class MeetFilterAdapter(
    context: Context,
    defultpro: String,
    defultcity: String,
    click: FilterCallback
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    private val context: Context = context
    private var province: String = defultpro
    private var city: String = defultcity
    private val listener: FilterCallback = click

    /**
     * The host implements this. Option taps and address picks report the new value, and onRelocate
     * receives the location TextView so the host can write into it.
     */
    interface FilterCallback {
        fun onOptionSelected(bean: MakeFriendsData.OptionsEntity?)
        fun onAddressSelected(addr: String)
        fun onRelocate(tv: TextView)
    }

    private var entities: List<MakeFriendsData.ListOptionsEntity>? = null
    /**
     * Created on the first location tap and reused afterwards, so the same dialog instance is
     * shown on every later tap.
     */
    private lateinit var addressDialog: AddressDialog

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold =
        ItemHold(
            LayoutInflater.from(context)
                .inflate(R.layout.item_meetfilters, parent, false)
        )

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val entity = entities?.get(position)
        // Names containing height or income use three columns and a lower threshold for the fold
        // toggle; want_height, for example, matches.
        val isWideLayout = entity?.name?.contains("height") == true ||
                entity?.name?.contains("income") == true

        var listAdapter: MeetFilterItemAdapter? = null

        if (entity?.name == "habitation") {
            holder.locationRoot.visibility = View.VISIBLE
            holder.recyclerView.visibility = View.GONE

            // When both parts are equal only one is shown, so province X with city X reads X
            // rather than XX.
            holder.locationText.text = if (city == province) {
                province
            } else {
                "$province$city"
            }

            holder.locationLayout.setOnClickListener { view ->
                if (!::addressDialog.isInitialized) {
                    addressDialog = AddressDialog(context, province, city)
                }
                // The listener is set again on every tap, so the tapped holder's text is the one
                // updated. province and city are read back from the dialog's fields rather than
                // parsed from result.
                addressDialog.setOnAddressSelectListener { result ->
                    province = addressDialog.provinceView.text.toString().trim()
                    city = addressDialog.cityView.text.toString().trim()
                    holder.locationText.text = result
                    listener.onAddressSelected(result)
                }
                addressDialog.show()
            }

            holder.againLocationLayout.setOnClickListener { view ->
                listener.onRelocate(holder.locationText)
            }

        } else {
            holder.locationRoot.visibility = View.GONE
            holder.recyclerView.visibility = View.VISIBLE

            val spanCount = if (isWideLayout) 3 else 4
            holder.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
            // A new inner adapter is made each time a row is bound, so the chosen option is kept
            // in the entities' enable fields rather than in any adapter.
            listAdapter = MeetFilterItemAdapter(
                context,
                entity?.name,
                entity?.desc,
                { regisBean -> listener.onOptionSelected(regisBean) }
            ).apply {
                holder.recyclerView.adapter = this
            }

            listAdapter.setData(entity?.options)
        }

        // && binds tighter than ||, so this reads (wide and more than 6) or (not want_height and
        // more than 8). A four-column group with 9 options shows the toggle, and so does a height
        // group with 7. For habitation, listAdapter is null and the count is 0.
        val shouldShowMore = isWideLayout && (listAdapter?.itemCount ?: 0) > 6 ||
                entity?.name != "want_height" && (listAdapter?.itemCount ?: 0) > 8

        if (entity?.name == "habitation" || !shouldShowMore) {
            holder.menuText.visibility = View.GONE
            holder.lineView2.visibility = View.GONE
        } else {
            holder.menuText.visibility = View.VISIBLE
            holder.lineView2.visibility = View.GONE

            // Rows start expanded, so the toggle first offers collapse. Each tap flips the grid's
            // visibility, the divider and the label together.
            holder.menuText.text = context.getString(R.string.plate_collapse)
            holder.menuText.setOnClickListener { view ->
                if (holder.recyclerView.visibility == View.VISIBLE) {
                    holder.recyclerView.visibility = View.GONE
                    holder.lineView2.visibility = View.VISIBLE
                    holder.menuText.text = context.getString(R.string.plate_expand)
                } else {
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.lineView2.visibility = View.GONE
                    holder.menuText.text = context.getString(R.string.plate_collapse)
                }
            }
        }

        // The group's desc is the row title for both kinds of row.
        holder.lineView.text = entity?.desc
    }

    override fun getItemCount(): Int = entities?.size ?: 0

    fun setData(list: List<MakeFriendsData.ListOptionsEntity>?) {
        entities = list
        notifyDataSetChanged()
    }

    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lineView: TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)
        var menuText: TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)
        var lineView2: View = itemView.findViewById(R.id.line_item_meet_filter)
        var locationRoot: LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)
        var locationLayout: LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)
        var locationText: TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)
        var againLocationLayout: LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)
        var recyclerView: RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)
    }
}
