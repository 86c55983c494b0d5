/*
 * Gives a pager five fixed pages. getItem builds a new fragment for each position, and
 * getPageTitle reads the title at the same index from tabTitles.
 */
package fight.fan.com.fanfight.gameCenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListFragment;
import fight.fan.com.fanfight.gameCenter.more.MoreFragment;
import fight.fan.com.fanfight.gameCenter.my_contest.MyContestFragment;
import fight.fan.com.fanfight.gameCenter.profile.UserProfileFragment;
import fight.fan.com.fanfight.gameCenter.wallet.WalletFragment;

public class TabAdapter extends FragmentStatePagerAdapter {
    /**
     * The order must match the getItem cases: index 2 is "Wallet" and position 2 builds
     * WalletFragment.
     */
    private String tabTitles[] = new String[]{"Game Center", "My Contests", "Wallet", "Profile", "More"};
    /**
     * Fixed at 5, which equals the title array length. A larger count would index past tabTitles.
     */
    int mNumOfTabs = 5;

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0–4 matches no case and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                 // FragmentStatePagerAdapter calls getItem only when it needs a new instance for a
                 // page, so returning a fresh fragment here is expected.
                 fragment = new UpcomingMatchListFragment();
                 break;

            case 1:
                 fragment = new MyContestFragment();

                 break;

            case 2:
                fragment = new WalletFragment();
                break;

            case 3:
                fragment = new UserProfileFragment();
                break;

            case 4:
                fragment = new MoreFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0–4 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
