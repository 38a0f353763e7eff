package io.lanriza.newsreader.data;

/**
 * What a flavour of the reader sets: its drawer, its article screen and its ads.
 */
public interface Config {

    DrawerMenuOnClickListener getDrawerMenuOnClickListener();

    /**
     * The drawer menu item id of the screen shown at start.
     */
    int getDefaultScreenId();

    UriToNewsConverter getUriToNewsConverter();

    /**
     * A menu resource inflated before the article menu, or 0 for none.
     */
    int getAdditionalMenuForNewsDetails();

    NewsDetailsMenuOnClickListener getNewsDetailsMenuOnClickListener();

    boolean shouldShowBannerOnNewsDetailsPage();

    boolean shouldShowInterstitialAd();

    /**
     * Milliseconds that must pass before the interstitial shows again.
     */
    long getInterstitialShowInterval();
}
