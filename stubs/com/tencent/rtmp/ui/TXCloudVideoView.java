// Stand-in for the LiteAV video view (com.tencent.rtmp.ui), a native renderer: a plain FrameLayout.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void removeVideoView() {
        removeAllViews();
    }
}
