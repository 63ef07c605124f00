/*
 * Uses the same toolbar frame as SettingsActivity, titled with the more string. The up arrow
 * finishes it, returning to the screen beneath.
 */
package com.syberex.whatsapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syberex.whatsapp.R;

import app.status.binding.ToolbarFrameBinding;

/**
 * Opened from the toolbar menu's more item: a titled toolbar whose up arrow closes the screen.
 */
public class SyberexActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final ToolbarFrameBinding binding = ToolbarFrameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitle(R.string.more);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
}
