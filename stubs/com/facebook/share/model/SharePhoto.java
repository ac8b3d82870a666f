// Stand-in for the Facebook SDK share model (com.facebook.share.model), a service not rebuilt here.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    Bitmap bitmap;
    String caption;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCaption() {
        return caption;
    }

    public static class Builder {
        private final SharePhoto p = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            p.bitmap = bitmap;
            return this;
        }

        public Builder setCaption(String caption) {
            p.caption = caption;
            return this;
        }

        /**
         * Unlike the SDK, every call returns one object that later setters alter.
         */
        public SharePhoto build() {
            return p;
        }
    }
}
