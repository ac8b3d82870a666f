package com.module.livepull.ui.fragment

import androidx.recyclerview.widget.DiffUtil
import com.module.live.model.LiveHomeVo

class LiveHomeDiffCallback : DiffUtil.ItemCallback<LiveHomeVo>() {
  override fun areItemsTheSame(oldItem: LiveHomeVo, newItem: LiveHomeVo): Boolean {
    return oldItem.roomId == newItem.roomId
  }

  /**
   * Items count as unchanged only when their text forms, which list every field, match, so a
   * changed title, cover, count or status rebinds the row.
   */
  override fun areContentsTheSame(oldItem: LiveHomeVo, newItem: LiveHomeVo): Boolean {
    return oldItem.toString() == newItem.toString()
  }
}
