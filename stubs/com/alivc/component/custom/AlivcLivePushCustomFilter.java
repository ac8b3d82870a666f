// Stand-in for the Aliyun live pusher SDK's custom video filter (com.alivc.component.custom), native.
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {
    void customFilterCreate(long resourcesDir);

    int customFilterProcess(int inputTexture, int width, int height, float[] extra, boolean bgr, long timestamp);

    void customFilterDestroy();
}
