/*
 * Builds a two-tab screen: a ViewPager is filled with battery and storage fragments through
 * TabPagerAdapter, and a TabLayout is linked to that pager. The tab labels come from the adapter's
 * titles list, whose order matches the fragments list.
 */
package com.mobile.caller.id.locator.number.CloneSystemInfoDetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mobile.caller.id.locator.number.R;

import java.util.ArrayList;
import java.util.List;

import systeminfo.StorageInfoFragment;

public class SystemInfoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // If the layout has no viewPager, no adapter is set, and setupWithViewPager below then
        // receives null.
        if (viewPager != null) {
            SystemInfoActivity.TabPagerAdapter adapter =
                    new SystemInfoActivity.TabPagerAdapter(getSupportFragmentManager());
            // The fragments and titles lists run in parallel, since a title labels the fragment at
            // the same index. They must be appended in pairs, or the tabs get the wrong labels.
            adapter.fragments.add(new systeminfo.BatteryInfoFragment());
            adapter.titles.add("Battery Info");
            adapter.fragments.add(new StorageInfoFragment());
            adapter.titles.add("Storage Info");
            viewPager.setAdapter(adapter);
        }
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // Tabs are created from the adapter's page count, with labels from getPageTitle, and
        // selecting a tab pages the pager.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Holds caller-filled page lists. The page count follows fragments, so titles must have at
     * least as many entries, or getPageTitle throws IndexOutOfBoundsException.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<String> titles = new ArrayList<>();
        public final List<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instance that was added, not a new one. FragmentPagerAdapter asks for it
            // only when no fragment for that position is already attached.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
