// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

public interface AlivcLivePushErrorListener {
    void onSystemError(AlivcLivePusher pusher, AlivcLivePushError error);

    void onSDKError(AlivcLivePusher pusher, AlivcLivePushError error);
}
