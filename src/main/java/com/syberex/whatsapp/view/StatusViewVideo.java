/*
 * Sets the intent's path on the video view and starts playback as soon as the screen is built.
 * StatusViewer fills the texts and buttons, and a move removes the item through
 * VideoStatusFragment.
 */
package com.syberex.whatsapp.view;

import android.os.Bundle;

import app.status.binding.ZoomVideoBinding;
import app.status.fragment.VideoStatusFragment;

/**
 * Plays a video status.
 */
public class StatusViewVideo extends StatusViewer {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final ZoomVideoBinding binding = ZoomVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.videoView.setVideoPath(getIntent().getStringExtra("path"));
        binding.videoView.start();
        showStatus(binding.titleText, binding.subtitleText, binding.footerText,
                binding.fabFirst, binding.fabSecond, binding.fabThird, binding.fabFourth);
    }

    @Override
    protected void removeStatus(int pos) {
        VideoStatusFragment.removeStatus(pos);
    }
}
