/*
 * Shows device information as two swipeable tabs. onCreate fills a static pager adapter with two
 * fragments and their titles, attaches it to the view pager, then links the tab layout so the tab
 * labels come from the adapter's page titles.
 */
package com.mobile.caller.id.locator.number.CloneDeviceInfoDetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.caller.id.locator.number.R;

import java.util.ArrayList;
import java.util.List;

import deviceinfo.DeviceInfoFragment1;
import deviceinfo.DeviceInfoFragment2;

public class DeviceDetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_details);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // When the layout has no view pager, no adapter is built, yet the tab layout is still
        // linked to it below.
        if (viewPager != null) {
            PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
            DeviceInfoFragment1 fragment1 = new DeviceInfoFragment1();
            // Each fragment and its title are appended together, so index i in both lists names
            // the same tab, which getPageTitle relies on.
            adapter.fragments.add(fragment1);
            adapter.titles.add("Device Info 1");
            DeviceInfoFragment2 fragment2 = new DeviceInfoFragment2();
            adapter.fragments.add(fragment2);
            adapter.titles.add("Device Info 2");
            viewPager.setAdapter(adapter);
        }
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    public static class PagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<>();
        public final List<Fragment> fragments = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm, 0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page count comes from fragments alone, so a titles list shorter than fragments
            // throws IndexOutOfBoundsException here.
            return titles.get(position);
        }
    }
}
