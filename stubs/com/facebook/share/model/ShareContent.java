// Stand-in for the Facebook SDK share model (com.facebook.share.model), a service not rebuilt here.
package com.facebook.share.model;

public abstract class ShareContent {
    ShareHashtag shareHashtag;

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }
}
