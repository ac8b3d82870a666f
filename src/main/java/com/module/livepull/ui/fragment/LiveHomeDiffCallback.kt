package com.module.livepull.ui.fragment

import androidx.recyclerview.widget.DiffUtil
import com.module.live.model.LiveHomeVo

class LiveHomeDiffCallback : DiffUtil.ItemCallback<LiveHomeVo>() {
  override fun areItemsTheSame(oldItem: LiveHomeVo, newItem: LiveHomeVo): Boolean {
    return oldItem.roomId == newItem.roomId
  }

  /**
   * Any two items with the same roomId count as unchanged, so edits to other fields do not rebind
   * the row.
   */
  override fun areContentsTheSame(oldItem: LiveHomeVo, newItem: LiveHomeVo): Boolean {
    return oldItem.roomId == newItem.roomId
  }
}
