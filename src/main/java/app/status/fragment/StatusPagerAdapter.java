/*
 * Serves ViewPager2 pages from a list filled through addFragment, with one page for each added
 * fragment, in the order they were added.
 */
package app.status.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages appear in the order they were added, and getItemCount() is simply the number added.
 */
public class StatusPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public StatusPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new one, so position n always maps to
        // the fragment added n-th, counting from zero.
        return fragments.get(position);
    }

    public void addFragment(@NonNull Fragment fragment) {
        // Adding does not notify the adapter of any change.
        fragments.add(fragment);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
