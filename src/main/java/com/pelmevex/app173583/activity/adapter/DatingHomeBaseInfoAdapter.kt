/*
 * Shows a list of BaseJiaoyouEntity items as rows of text, inflating item_base_info for each row
 * and binding each entity's text into it, while setData swaps in a new list and redraws every row.
 */
package com.pelmevex.app173583.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app173583.R
import com.pelmevex.app173583.entity.home.BaseJiaoyouEntity

class DatingHomeBaseInfoAdapter(var context: Context, var entities: MutableList<BaseJiaoyouEntity>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list counts as empty, so the list shows no rows until setData supplies one.
     */
    override fun getItemCount(): Int {
        if (entities != null) {
            return entities!!.size
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on onCreateViewHolder creating only MyHolder; any other holder type
        // would throw ClassCastException.
        val view = holder as MyHolder
        val baseJiaoyouEntity = entities?.get(position)
        view.textView.text = baseJiaoyouEntity?.text
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false leaves attaching the row to RecyclerView, which adds the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_base_info, parent, false)
        return MyHolder(view)
    }

    fun setData(datas: MutableList<BaseJiaoyouEntity>?) {
        // The adapter keeps the caller's list reference rather than a copy.
        entities = datas
        notifyDataSetChanged()
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView

        init {
            textView = itemView.findViewById(R.id.tv_dating_baseinfo)
        }
    }
}
