package io.lanriza.newsreader.data;

import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.ui.activities.NewsReaderActivity;
import io.lanriza.newsreader.ui.fragments.NewsFragment;

import java.util.Map;

/**
 * Shows the news list of the category a drawer item stands for.
 */
public class DrawerMenuOnClickListener {

    private final Map<Integer, Target> mTargets;

    /**
     * @param targets the feed of each category, by drawer menu item id
     */
    public DrawerMenuOnClickListener(Map<Integer, Target> targets) {
        mTargets = targets;
    }

    public void onClick(FragmentManager fragmentManager, MenuItem menuItem) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.container, NewsFragment.newInstance(mTargets.get(menuItem.getItemId())),
                        NewsReaderActivity.CURRENT_FRAGMENT)
                .commit();
    }
}
