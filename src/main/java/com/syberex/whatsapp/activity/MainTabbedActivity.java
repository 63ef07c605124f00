/*
 * Hosts a two-page pager of image and video status fragments under a tab strip, with a toolbar
 * menu. onCreate builds a StatusPagerAdapter, adds ImageStatusFragment and then
 * VideoStatusFragment, and gives it to the pager before TabLayoutMediator links the pager to the
 * tabs. The mediator names each tab through configureTab by position, so tab 0 must stay the image
 * fragment and tab 1 the video fragment for the titles to match.
 */
package com.syberex.whatsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.syberex.whatsapp.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.status.binding.MainTabsBinding;
import app.status.fragment.ImageStatusFragment;
import app.status.fragment.StatusPagerAdapter;
import app.status.fragment.VideoStatusFragment;

public class MainTabbedActivity extends AppCompatActivity {
    /**
     * Helper methods
     */
    private void configureTab(final TabLayout.Tab tab, final int position) {
        // Positions other than 0 and 1 get no text; only two fragments are added.
        switch (position) {
            case 0:
                tab.setText(getString(R.string.title_tab1));
                break;
            case 1:
                tab.setText(getString(R.string.title_tab2));
                break;
        }
    }

    /**
     * Returns false in every branch; only settings and more start an activity.
     */
    private boolean handleMenuItem(MenuItem item) {
        Intent intent;

        if (item.getItemId() == R.id.settings) {
            intent = new Intent(getApplicationContext(), SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // On these API levels NEW_TASK is added to the earlier flags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (item.getItemId() == R.id.more) {
            intent = new Intent(getApplicationContext(), SyberexActivity.class);
            // Same flags and API-level rule as the settings branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            return false;
        }

        startActivity(intent);
        return false;
    }

    /**
     * Activity life cycle
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final MainTabsBinding binding = MainTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final StatusPagerAdapter adapter = new StatusPagerAdapter(this);
        adapter.addFragment(new ImageStatusFragment());
        adapter.addFragment(new VideoStatusFragment());
        // The adapter has to be on the pager before mediator.attach(), which throws if the
        // ViewPager2 has no adapter.
        binding.pager.setAdapter(adapter);

        final TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.pager, this::configureTab);
        mediator.attach();

        binding.toolbar.setOnMenuItemClickListener(this::handleMenuItem);
    }
}
