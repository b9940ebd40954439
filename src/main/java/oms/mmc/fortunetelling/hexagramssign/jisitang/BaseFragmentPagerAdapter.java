/*
 * Feeds a ViewPager one page per fragment in the given list, with the optional titles array giving
 * the tab labels by the same index.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each; titles may be null.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks for no items at all.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the list leaves the extra pages untitled instead of
        // throwing; for example, 3 fragments and 2 titles give null for position 2.
        return titles == null || position >= titles.length ? null : titles[position];
    }
}
