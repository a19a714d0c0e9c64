/*
 * Checks that starting StartActivity yields a messaging token and stores that same value under
 * Token1 in the sFile1 preferences.
 */
package com.honeybee.kumotop;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
    @Test
    public void startKeepsTheMessagingToken() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNotNull(activity.token);
        assertEquals(activity.token, activity.getSharedPreferences("sFile1", 0).getString("Token1", null));
    }
}
