/*
 * Logs the user's answer to the rate-app dialog as an analytics event.
 */
package com.ixvario.yangonbus.activities;

import android.content.DialogInterface;
import android.util.Log;

import com.ixvario.yangonbus.helper.AnalyticsLogger;

import hotchemi.android.rate.OnClickButtonListener;

final class RateButtonListener implements OnClickButtonListener {
	private BaseActivity activity;

	RateButtonListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClickButton (int which) {
		Log.e("ERROR", "Rate clicked:" + Integer.toString(which));
		String type = "later";

		// Codes other than the positive and negative buttons are logged as "later".
		if (which == DialogInterface.BUTTON_POSITIVE) {
			type = "yes";
		} else if (which == DialogInterface.BUTTON_NEGATIVE) {
			type = "no";
		}

		// Uses the activity's tracker, which BaseActivity.onCreate creates before it registers
		// this listener, so the tracker is set whenever the dialog can fire.
		this.activity.tracker.logEvent(AnalyticsLogger.rateAppEvent, type);
	}
}
