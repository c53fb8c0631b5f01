// Stand-in for Facebook sharing's ShareLinkContent (a sign-in service, not rebuilt).
package com.facebook.share.model;

import android.net.Uri;

/**
 * Keeps only the quote, hashtag and link URL, and is not a ShareContent subclass, unlike the
 * Facebook SDK, whose link content also carries page, place, people and ref fields.
 */
public final class ShareLinkContent {
    private final String quote;
    private final ShareHashtag shareHashtag;
    private final Uri contentUrl;

    private ShareLinkContent(Builder builder) {
        quote = builder.quote;
        shareHashtag = builder.shareHashtag;
        contentUrl = builder.contentUrl;
    }

    public String getQuote() {
        return quote;
    }

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        private String quote;
        private ShareHashtag shareHashtag;
        private Uri contentUrl;

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            this.shareHashtag = shareHashtag;
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
