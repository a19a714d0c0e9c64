package com.honeybee.kumotop.ui.home;

import androidx.fragment.app.Fragment;

public class HomeFragment extends Fragment {
}
