/*
 * Settings for the Forbes build of the reader. Four drawer items map to Forbes category feeds, and
 * the first of them is the start screen. An article link becomes a News item directly. This
 * flavour adds no article menu items, and it turns on both the banner and the interstitial ads.
 */
package io.lanriza.newsreader.data;

import android.app.Activity;
import android.view.MenuItem;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.data.model.NewsDetails;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Forbes flavour: its categories in the drawer, article links and ads.
 */
public class ForbesConfig implements Config {

    /**
     * 10 × 60 × 1000 = 600000 ms, which is ten minutes.
     */
    public static final long INTERSTITIAL_SHOW_INTERVAL = 10 * 60 * 1000;

    /**
     * A LinkedHashMap keeps insertion order, so the first entry put here is the start screen.
     */
    private final Map<Integer, Target> mCategories = new LinkedHashMap<>();

    public ForbesConfig() {
        // The drawer item ids must match these keys. An id that is not here gives the listener a
        // null target.
        mCategories.put(R.id.nav_business, ForbesReaderDataSource.BUSINESS);
        mCategories.put(R.id.nav_technology, ForbesReaderDataSource.TECHNOLOGY);
        mCategories.put(R.id.nav_entrepreneurs, ForbesReaderDataSource.ENTREPRENEURS);
        mCategories.put(R.id.nav_lifestyle, ForbesReaderDataSource.LIFESTYLE);
    }

    @Override
    public DrawerMenuOnClickListener getDrawerMenuOnClickListener() {
        // The listener is given this map, not a copy, so both share the same entries.
        return new DrawerMenuOnClickListener(mCategories);
    }

    @Override
    public int getDefaultScreenId() {
        // Returns the first key in insertion order, which is R.id.nav_business.
        return mCategories.keySet().iterator().next();
    }

    @Override
    public UriToNewsConverter getUriToNewsConverter() {
        return new UriToNewsConverter() {
            @Override
            public News convertUri(String uri) {
                return new News(uri);
            }
        };
    }

    @Override
    public int getAdditionalMenuForNewsDetails() {
        // 0 means no extra menu resource, as Config defines it.
        return 0;
    }

    @Override
    public NewsDetailsMenuOnClickListener getNewsDetailsMenuOnClickListener() {
        return new NewsDetailsMenuOnClickListener() {
            @Override
            public boolean onClick(Activity activity, MenuItem item, NewsDetails newsDetails) {
                // Returns false for every item, meaning none were handled.
                return false;
            }
        };
    }

    @Override
    public boolean shouldShowBannerOnNewsDetailsPage() {
        return true;
    }

    @Override
    public boolean shouldShowInterstitialAd() {
        return true;
    }

    @Override
    public long getInterstitialShowInterval() {
        return INTERSTITIAL_SHOW_INTERVAL;
    }
}
