/*
 * Wraps a progress lambda in a SeekBar listener that forwards every progress change, whether it
 * comes from the user or from code, and ignores touch start and stop. It replaces any listener set
 * before.
 */
package com.hoho.base.ext

import android.widget.SeekBar

/**
 * 设置只关心进度变化的监听器
 *
 * @param onProgressChanged 进度变化回调，参数为当前进度
 */
fun SeekBar.setOnProgressChangedListener(
    onProgressChanged: (progress: Int) -> Unit
) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgressChanged?.invoke(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    })
}
