/*
 * Shows one news item in a NewsDetailsFragment and opens the article links that the fragment
 * reports. The item comes from the intent through onNewIntent: either it is converted by the
 * injected Config from the URI of a VIEW intent, or it is read from the ARG_NEWS parcelable extra.
 * When mCustomTabsEnabled is true, links open in a custom tab through CustomTabActivityManager,
 * with setupCustomTabs binding that service and onDestroy unbinding it. Otherwise links go to a
 * browser chooser.
 */
package io.lanriza.newsreader.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;
import io.lanriza.newsreader.ui.fragments.NewsDetailsFragment;
import io.lanriza.newsreader.util.chrome.CustomTabActivityManager;
import io.lanriza.newsreader.util.chrome.CustomTabUiBuilder;

import javax.inject.Inject;

import timber.log.Timber;

public class NewsDetailsActivity extends BaseActivity implements NewsDetailsFragment.ArticleLinkListener {

    private static final String NEWS_DETAILS_FRAGMENT_TAG = "NEWS_DETAILS_FRAGMENT_TAG";

    @Inject
    Config mConfig;

    News mNews;
    CustomTabActivityManager mCustomTabActivityManager;
    /**
     * setupCustomTabs, onDestroy and both link callbacks check this flag, and the manager field is
     * set only when it is true at onCreate.
     */
    boolean mCustomTabsEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);

        setupCustomTabs();
        // The first intent goes through the same path as later ones; this relies on mConfig
        // already being set.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Unbinds only when setupCustomTabs bound, since the same flag guards both.
        if(mCustomTabsEnabled) {
            mCustomTabActivityManager.unbindService();
        }
        super.onDestroy();
    }

    @Override
    public void onLinkClicked(String link) {
        if(mCustomTabsEnabled) {
            // The callback only logs when navigation starts and finishes.
            mCustomTabActivityManager.setNavigationCallback(new CustomTabActivityManager.NavigationCallback() {
                @Override
                public void onUserNavigationStarted(String url, Bundle extras) {
                    Timber.d("onUserNavigationStarted: url = " + url);
                }

                @Override
                public void onUserNavigationFinished(String url, Bundle extras) {
                    Timber.d("onUserNavigationFinished: url = " + url);
                }
            });

            CustomTabUiBuilder uiBuilder = new CustomTabUiBuilder();
            // Tints the custom tab toolbar with the app's primary colour.
            uiBuilder.setToolbarColor(getResources().getColor(R.color.primary));
            mCustomTabActivityManager.loadUrl(link, uiBuilder);
        }else{
            showInBrowser(link);
        }
    }

    @Override
    public void mayLaunchLink(String link) {
        if(mCustomTabsEnabled) {
            // Hints a likely next URL so it can be fetched early; without custom tabs this does
            // nothing.
            mCustomTabActivityManager.mayLaunchUrl(link, null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        String action = intent.getAction();
        String data = intent.getDataString();

        // A VIEW intent with a data URI takes precedence; any other intent falls back to the
        // parcelable extra. If neither yields a News, no fragment is added.
        if(action != null && Intent.ACTION_VIEW.equals(action) && data != null){
            Timber.d("onNewIntent, data: " + data);
            mNews = mConfig.getUriToNewsConverter().convertUri(data);
        }else {
            mNews = intent.getParcelableExtra("ARG_NEWS");
        }

        if(mNews != null)
            setupNewsDetailsFragment();
    }

    private void setupNewsDetailsFragment(){
        // An existing fragment under this tag, such as one restored after recreation, is kept, so
        // no second copy is stacked and it keeps the news it was created with.
        Fragment newsDetailsFragment = getSupportFragmentManager().findFragmentByTag(NEWS_DETAILS_FRAGMENT_TAG);
        if(newsDetailsFragment == null){
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, NewsDetailsFragment.newInstance(mNews), NEWS_DETAILS_FRAGMENT_TAG)
                    .commit();
        }
    }

    private void setupCustomTabs(){
        if(mCustomTabsEnabled){
            mCustomTabActivityManager = CustomTabActivityManager.getInstance(this);
            mCustomTabActivityManager.bindService();
            mCustomTabActivityManager.warmup();
        }
    }

    private void showInBrowser(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        String title = getResources().getString(R.string.chooser_title);
        Intent chooser = Intent.createChooser(intent, title);
        // If no installed app handles the URL, the method returns without starting anything.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(chooser);
        }
    }
}
