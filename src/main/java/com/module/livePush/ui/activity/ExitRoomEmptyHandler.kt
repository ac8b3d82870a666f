/*
 * A callback taking an Int and a String that ignores both and does nothing.
 */
package com.module.livePush.ui.activity

internal val ExitRoomEmptyHandler: (Int, String) -> Unit = { _, _ -> }
