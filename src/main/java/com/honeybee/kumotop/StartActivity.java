package com.honeybee.kumotop;

import android.os.Bundle;

import androidx.fragment.app.b0_2;

import com.honeybee.kumotop.ui.home.HomeFragment;

public class StartActivity extends b0_2 {
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
    }
}
