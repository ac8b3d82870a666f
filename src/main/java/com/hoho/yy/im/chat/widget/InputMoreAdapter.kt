/*
 * Shows a list of InputMoreAction items as grid cells, one icon-and-title cell per action, reusing
 * the cell view that the list hands back for recycling.
 */
package com.hoho.yy.im.chat.widget

import app.chat.ui.InputMoreAction
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.hoho.yy.im.R

class InputMoreAdapter(context: Context, baseActions: List<InputMoreAction>) : BaseAdapter() {

    private val actions: List<InputMoreAction> = baseActions
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return actions.size
    }

    override fun getItem(position: Int): InputMoreAction {
        return actions[position]
    }

    /**
     * The id is the position itself, so an id names the same action only while the list stays
     * unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var contentView: View? = convertView
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.input_more_item, parent, false)
        }
        val action = actions[position]
        // A zero or negative resource id skips that part of the cell, so the icon or title view is
        // left with whatever it already showed.
        if (action.iconResourceId > 0 && contentView != null) {
            val icon = contentView.findViewById<ImageView>(R.id.input_more_icon)
            icon?.setImageResource(action.iconResourceId)
        }
        if (action.titleResId > 0 && contentView != null) {
            val title = contentView.findViewById<TextView>(R.id.input_more_title)
            title?.setText(action.titleResId)
        }
        return contentView
    }
}
