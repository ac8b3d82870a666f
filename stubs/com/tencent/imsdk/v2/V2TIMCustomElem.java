// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;
    String description;
    String extension;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }
}
