package com.ixvario.yangonbus.activities;

import android.util.Log;

import com.ixvario.yangonbus.helper.AnalyticsLogger;

import hotchemi.android.rate.OnClickButtonListener;

/**
 * Maps the rating dialog's button code to an analytics label.
 */
final class RateButtonListener implements OnClickButtonListener {
	private BaseActivity activity;

	RateButtonListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClickButton (int which) {
		Log.e("ERROR", "Rate clicked:" + Integer.toString(which));
		String type = "later";

		// Codes other than -1 and -2 are logged as "later".
		if (which == -1) {
			type = "yes";
		} else if (which == -2) {
			type = "no";
		}

		this.activity.tracker.logEvent(AnalyticsLogger.rateAppEvent, type);
	}
}
