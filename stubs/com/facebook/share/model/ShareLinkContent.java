// Stand-in for the Facebook SDK share model (com.facebook.share.model), a service not rebuilt here.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    String quote;
    Uri contentUrl;

    public String getQuote() {
        return quote;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private final ShareLinkContent c = new ShareLinkContent();

        public Builder setQuote(String quote) {
            c.quote = quote;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            c.contentUrl = contentUrl;
            return this;
        }

        /**
         * Unlike the SDK, every call returns the same object, and later setters change it.
         */
        public ShareLinkContent build() {
            return c;
        }
    }
}
