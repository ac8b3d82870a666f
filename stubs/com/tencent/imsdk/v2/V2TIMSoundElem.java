// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

import java.io.File;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    String uuid;
    int duration;
    int dataSize;

    public String getPath() {
        return path;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDuration() {
        return duration;
    }

    public int getDataSize() {
        return dataSize;
    }

    /** The "server" copy is the sender's file: downloading copies it to the given path. */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        V2TIMManager.downloadFile(this.path, path, callback);
    }
}
