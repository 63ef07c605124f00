package app.status.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import support.fragment.host.HostActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages appear in the order they were added, and h() is simply the number added.
 */
public class StatusPagerAdapter extends FragmentStateAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public StatusPagerAdapter(@NonNull HostActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment H(int position) {
        // Returns the stored instance, not a new one. A position at or past the number added
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    public void addFragment(@NonNull Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public int h() {
        return fragments.size();
    }
}
