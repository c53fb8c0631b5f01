/*
 * Checks that the home screen builds under Robolectric and shows its From and To fields, with
 * their hints, and a search button.
 */
package com.ixvario.yangonbus.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.ixvario.yangonbus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsTheHomeScreen() {
        // setupActivity runs create, start and resume, so the layout is inflated before the
        // lookups.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("From", ((EditText) activity.findViewById(R.id.fromEditText)).getHint().toString());
        assertEquals("To", ((EditText) activity.findViewById(R.id.toEditText)).getHint().toString());
        assertNotNull(activity.findViewById(R.id.btnSearch));
    }
}
