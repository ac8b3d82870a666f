// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST, QM_FLUENCY_FIRST, QM_CUSTOM
}
