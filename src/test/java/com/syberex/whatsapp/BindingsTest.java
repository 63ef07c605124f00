package com.syberex.whatsapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.status.binding.AdListBinding;
import app.status.binding.AdPagerBinding;
import app.status.binding.AdStatusBinding;
import app.status.binding.EmptyStateBinding;
import app.status.binding.FabItemBinding;
import app.status.binding.ImageItemBinding;
import app.status.binding.MainTabsBinding;
import app.status.binding.StatusViewBinding;
import app.status.binding.ToolbarFrameBinding;
import app.status.binding.ZoomImageBinding;
import app.status.binding.ZoomVideoBinding;

/**
 * Inflates every view binding of the app through a Material-themed inflater and checks one view of
 * each. It then checks that binding a layout that lacks the expected id fails with that id's name
 * in the message. A null from any of these lookups means the layout and its binding disagree.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    // Material views need a Material theme.
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayout() {
        // Parent for the item layouts, which take their layout params from it; passing false for
        // attachToParent keeps the item views out of it.
        final FrameLayout parent = new FrameLayout(inflater.getContext());
        assertNotNull(AdStatusBinding.inflate(inflater).recyclerView);
        assertNotNull(EmptyStateBinding.inflate(inflater).getRoot());
        assertNotNull(MainTabsBinding.inflate(inflater).pager);
        assertNotNull(StatusViewBinding.inflate(inflater).progressBar);
        assertNotNull(ToolbarFrameBinding.inflate(inflater).toolbar);
        assertNotNull(ZoomImageBinding.inflate(inflater).zoomImage);
        assertNotNull(ZoomVideoBinding.inflate(inflater).videoView);
        assertNotNull(FabItemBinding.inflate(inflater, parent, false).captionText);
        assertNotNull(ImageItemBinding.inflate(inflater, parent, false).image);
        // ad_list and ad_pager are bound to views inflated with no parent, as a caller does when
        // it inflates the layout itself.
        assertNotNull(AdListBinding.bind(inflater.inflate(R.layout.ad_list, null)).recyclerView);
        assertNotNull(AdPagerBinding.bind(inflater.inflate(R.layout.ad_pager, null)).recyclerView);
    }

    @Test
    public void bindNamesTheMissingView() {
        // ad_pager has no view with the recycler_view id that AdListBinding requires, so bind
        // throws.
        final NullPointerException e = assertThrows(NullPointerException.class,
                () -> AdListBinding.bind(inflater.inflate(R.layout.ad_pager, null)));
        // The message is passed as the assertion text, so a failure shows what was actually
        // thrown.
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/recycler_view"));
    }
}
