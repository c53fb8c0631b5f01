package com.ixvario.yangonbus.activities;

import android.net.Uri;
import android.view.View;

import com.ixvario.yangonbus.helper.AppConstants;

/**
 * Opens the community group in the Facebook app, or in the browser if that fails.
 */
final class FacebookGroupClickListener implements View.OnClickListener {
	private CommunityActivity activity;

	FacebookGroupClickListener(CommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		try {
			// Try to open the group in the Facebook app
			String uri = "fb://group/" + AppConstants.facebookGroupId;
			this.activity.openUrl(Uri.parse(uri).toString());
		} catch (Exception e) {
			// Fall back to opening the group via the browser
			String url = "https://m.facebook.com/groups/" + AppConstants.facebookGroupId;
			this.activity.openUrl(Uri.parse(url).toString());
		}
	}
}
