// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversationResult {
    long nextSeq;
    boolean finished;
    final List<V2TIMConversation> conversationList = new ArrayList<>();

    public long getNextSeq() {
        return nextSeq;
    }

    public boolean isFinished() {
        return finished;
    }

    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }
}
