// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native and cannot load on a JVM.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    String path;
    final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        String uuid;
        int type;
        int size;
        int width;
        int height;
        String url;
        String source;

        public String getUUID() {
            return uuid;
        }

        public int getType() {
            return type;
        }

        public int getSize() {
            return size;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        /** The "server" copy is the sender's file: downloading copies it to the given path. */
        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            V2TIMManager.downloadFile(source, path, callback);
        }
    }
}
