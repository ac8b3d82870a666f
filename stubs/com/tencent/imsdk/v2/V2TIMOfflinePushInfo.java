// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private byte[] ext;
    private String androidOPPOChannelID;

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public String getAndroidOPPOChannelID() {
        return androidOPPOChannelID;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        this.androidOPPOChannelID = channelID;
    }
}
