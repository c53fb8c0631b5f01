package com.ixvario.yangonbus.activities;

import android.net.Uri;
import android.view.View;

import com.ixvario.yangonbus.helper.AppConstants;

/**
 * Opens the Facebook page in the Facebook app, or in the browser if that fails.
 */
final class FacebookPageClickListener implements View.OnClickListener {
	private CommunityActivity activity;

	FacebookPageClickListener(CommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			// Try to open the page in the Facebook app
			String uri = "fb://page/" + AppConstants.facebookPageId;
			this.activity.openUrl(Uri.parse(uri).toString());
		} catch (Exception e) {
			// Fall back to opening the page via the browser
			String url = "https://m.facebook.com/" + AppConstants.facebookPageId;
			this.activity.openUrl(Uri.parse(url).toString());
		}
	}
}
