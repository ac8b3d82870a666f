/*
 * A RecyclerView holder that only wraps the given view and binds nothing.
 */
package com.hoho.yy.im.chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
