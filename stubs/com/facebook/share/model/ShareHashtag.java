// Stand-in for Facebook sharing's ShareHashtag (a sign-in service, not rebuilt).
package com.facebook.share.model;

/**
 * Holds the hashtag string its Builder was given; unlike Facebook's class, this stub is not
 * Parcelable.
 */
public final class ShareHashtag {
    private final String hashtag;

    private ShareHashtag(String hashtag) {
        this.hashtag = hashtag;
    }

    public String getHashtag() {
        return hashtag;
    }

    public static final class Builder {
        private String hashtag;

        public Builder setHashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(hashtag);
        }
    }
}
