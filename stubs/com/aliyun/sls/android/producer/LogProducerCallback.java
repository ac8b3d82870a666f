// Stand-in for Aliyun SLS logging (com.aliyun.sls.android.producer), a log service not rebuilt here.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
