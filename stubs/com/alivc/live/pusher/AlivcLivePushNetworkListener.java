// Stand-in for the Aliyun live pusher SDK (com.alivc.live.pusher), a native camera/encoder/pusher.
package com.alivc.live.pusher;

public interface AlivcLivePushNetworkListener {
    void onNetworkPoor(AlivcLivePusher pusher);

    void onNetworkRecovery(AlivcLivePusher pusher);

    void onReconnectStart(AlivcLivePusher pusher);

    void onConnectionLost(AlivcLivePusher pusher);

    void onReconnectFail(AlivcLivePusher pusher);

    void onReconnectSucceed(AlivcLivePusher pusher);

    void onSendDataTimeout(AlivcLivePusher pusher);

    void onConnectFail(AlivcLivePusher pusher);

    String onPushURLAuthenticationOverdue(AlivcLivePusher pusher);

    void onSendMessage(AlivcLivePusher pusher);

    void onPacketsLost(AlivcLivePusher pusher);
}
