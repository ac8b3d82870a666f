// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

public class V2TIMFaceElem extends V2TIMElem {
    int index;
    byte[] data;

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }
}
