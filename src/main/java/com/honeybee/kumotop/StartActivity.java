/*
 * Entry activity that asks the messaging service for a token, passing the result to a
 * SessionManager callback on the direct executor, and shows the home fragment as the full-screen
 * content.
 */
package com.honeybee.kumotop;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.analytics.SessionManager;
import messaging.MessagingService;
import tasks.TaskExecutors;

import com.honeybee.kumotop.ui.home.HomeFragment;

public class StartActivity extends FragmentActivity {
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessagingService.getToken().addOnCompleteListener(TaskExecutors.direct, new SessionManager(1, this));
        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
