// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
