// Stand-in for the Facebook SDK share model (com.facebook.share.model), a service not rebuilt here.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class SharePhotoContent extends ShareContent {
    final List<SharePhoto> photos = new ArrayList<>();

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static class Builder {
        private final SharePhotoContent c = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) c.photos.add(photo);
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            c.shareHashtag = hashtag;
            return this;
        }

        /**
         * Unlike the SDK, every call returns one object that later builder calls alter.
         */
        public SharePhotoContent build() {
            return c;
        }
    }
}
