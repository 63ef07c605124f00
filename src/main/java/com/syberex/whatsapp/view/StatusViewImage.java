/*
 * Decodes the file at the intent's path at full size into the zoom view, then leaves the texts and
 * buttons to StatusViewer. A move started from the image grid removes the item through
 * ImageStatusFragment.
 */
package com.syberex.whatsapp.view;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.status.binding.ZoomImageBinding;
import app.status.fragment.ImageStatusFragment;

/**
 * Shows an image status, zoomable by pinch.
 */
public class StatusViewImage extends StatusViewer {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final ZoomImageBinding binding = ZoomImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // decodeFile returns null for a file it cannot read, which leaves the view empty while the
        // texts still show.
        binding.zoomImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        showStatus(binding.titleText, binding.subtitleText, binding.footerText,
                binding.fabFirst, binding.fabSecond, binding.fabThird, binding.fabFourth);
    }

    @Override
    protected void removeStatus(int pos) {
        ImageStatusFragment.removeStatus(pos);
    }
}
