// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_SCALE_FILL, ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT, ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL
}
