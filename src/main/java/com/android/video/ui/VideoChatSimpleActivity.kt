/*
 * Plain activity that only shows the activity_video_chat_simple layout; it keeps no state and
 * reads no extras.
 */
package com.android.video.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import res.R

class VideoChatSimpleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_chat_simple)
    }
}
