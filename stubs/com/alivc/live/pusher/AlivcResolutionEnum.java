// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_360P, RESOLUTION_480P, RESOLUTION_540P, RESOLUTION_720P
}
