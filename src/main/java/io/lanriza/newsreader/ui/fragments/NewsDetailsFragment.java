/*
 * Shows one news article: it takes a News item from its arguments, downloads the matching
 * NewsDetails through DataSource, and fills the title, date, author, lead image and web view from
 * them. The instance is retained, so mNewsDetails and mSubscription outlive a rebuilt view, and
 * each view creation runs setupViews, downloadNewsDetails and setupAds in that order.
 * ApplicationPreferences holds favourites and font size, and Config decides the ads and extra menu
 * items. Article links go to the host activity through ArticleLinkListener.
 */
package io.lanriza.newsreader.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.NavUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.ApplicationPreferences;
import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.data.DataSource;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.data.model.NewsDetails;
import io.lanriza.newsreader.data.model.Response;
import io.lanriza.newsreader.data.model.ResponseStatus;
import io.lanriza.newsreader.ui.activities.GalleryActivity;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;
import io.lanriza.newsreader.ui.fragments.base.BaseFragment;
import io.lanriza.newsreader.ui.views.NewsReaderWebView;
import io.lanriza.newsreader.util.AnimationUtils;
import io.lanriza.newsreader.util.objectcache.CacheManager;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

/**
 * Shows details of a specific article.
 */
public class NewsDetailsFragment extends BaseFragment implements
        NewsReaderWebView.NewsReaderWebViewListener, SettingsFragment.SettingsChangedCallback {

    public static final String TEXT_PLAIN = "text/plain";

    @Inject DataSource mDataSource;

    @Inject ApplicationPreferences mApplicationPreferences;

    @Inject Config mConfig;

    @Inject CacheManager mCacheManager;

    @InjectView(R.id.progress_view)View mProgressView;
    @InjectView(R.id.title_view)TextView mTitle;
    @InjectView(R.id.hero_image_view)ImageView mLeadImage;
    @InjectView(R.id.web_view)NewsReaderWebView mWebView;
    @InjectView(R.id.author_view)TextView mAuthorView;
    @InjectView(R.id.date_view)TextView mDateView;
    @InjectView(R.id.nested)NestedScrollView mNestedScrollView;
    @InjectView(R.id.favourite_fab)FloatingActionButton mFavouriteFab;
    @InjectView(R.id.ad_view_top)PublisherAdView mAdViewTop;
    @InjectView(R.id.ad_view_bottom)PublisherAdView mAdViewBottom;
    @InjectView(R.id.toolbar)Toolbar mToolbar;

    /**
     * Stays null until a download answers with STATUS_OK; showContent treats null as a failed
     * load.
     */
    NewsDetails mNewsDetails;
    /**
     * Read from the arguments in onCreate, and given a title and date in showNews when it has
     * none.
     */
    News mNews;

    InterstitialAd mInterstitialAd;
    /**
     * Kept so that a running download can be detected in downloadNewsDetails and cancelled in
     * onDestroy.
     */
    Subscription mSubscription;

    /**
     * The host activity, set in onAttach and cleared in onDetach; every use checks it for null.
     */
    ArticleLinkListener mArticleLinkListener;

    /**
     * Creates instance of {@link NewsDetailsFragment}.
     *
     * @param news news item
     * @return new NewsDetailsFragment
     */
    public static NewsDetailsFragment newInstance(News news) {
        // The News item travels in the arguments bundle under ARG_NEWS, the key that onCreate
        // reads back, so it survives the fragment being recreated.
        NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_NEWS", news);
        newsDetailsFragment.setArguments(args);
        return newsDetailsFragment;
    }

    @OnClick(R.id.hero_image_view) public void onHeroImageClicked() {
        if (mNewsDetails != null && mNewsDetails.getPhotosUrls() != null && !mNewsDetails.getPhotosUrls().isEmpty()) {
            // Opens the gallery only once details with at least one photo are loaded; the photo
            // list is copied into an ArrayList and passed along with the lead image view.
            GalleryActivity.startGalleryActivity(mLeadImage, getActivity(), new ArrayList<>(mNewsDetails.getPhotosUrls()));
        }
    }

    @OnClick(R.id.favourite_fab) public void onFavouriteClicked() {
        // Toggles the favourite state; the new icon shows the action the next tap performs, so
        // adding a favourite switches the button to the remove icon.
        if (!mApplicationPreferences.isFavourite(mNews)) {
            mApplicationPreferences.addToFavourites(mNews);
            AnimationUtils.animateFab(mFavouriteFab, R.drawable.ic_action_remove_from_fav);
        } else {
            mApplicationPreferences.removeFromFavourites(mNews);
            AnimationUtils.animateFab(mFavouriteFab, R.drawable.ic_action_add_to_fav);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the downloaded details and the subscription across activity
        // recreation, so only the views are rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mNews = getArguments().getParcelable("ARG_NEWS");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ArticleLinkListener, or this cast throws
        // ClassCastException.
        mArticleLinkListener = (ArticleLinkListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_details, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs first, so the action bar, FAB icon and font size are set before
        // showContent, which runs at once here when the details are already held.
        setupViews();
        downloadNewsDetails();
        setupAds();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad views and the web view are resumed here and paused in onPause, following the
        // fragment's own lifecycle.
        mAdViewTop.resume();
        mAdViewBottom.resume();
        mWebView.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // A menu resource id of zero means Config adds no menu; otherwise that menu is inflated
        // before the standard article menu.
        if (mConfig.getAdditionalMenuForNewsDetails() != 0) {
            menuInflater.inflate(mConfig.getAdditionalMenuForNewsDetails(), menu);
        }
        menuInflater.inflate(R.menu.activity_news, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_item_font_size:
                showSettingsFragment();
                break;
            case R.id.menu_item_read:
                openNewsInBrowser();
                break;
            case R.id.menu_item_share:
                shareArticle();
                break;
            case android.R.id.home:
                NavUtils.navigateUpFromSameTask(getActivity());
                break;
            default:
                // Unknown items go first to Config's listener and then to the superclass. The
                // result is false only when both decline: if the listener returns false and super
                // returns false, the method returns false, and either one returning true makes it
                // true.
                if (!mConfig.getNewsDetailsMenuOnClickListener().onClick(getActivity(), item, mNewsDetails)) {
                    if (!super.onOptionsItemSelected(item)) {
                        result = false;
                    }
                }
                break;
        }
        return result;
    }

    @Override
    public void onPause() {
        mAdViewTop.pause();
        mAdViewBottom.pause();
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The ads and the web view are destroyed along with the view; ButterKnife.reset then nulls
        // the view fields until the next onCreateView.
        mAdViewTop.destroy();
        mAdViewBottom.destroy();
        mWebView.destroy();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mArticleLinkListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        if (mSubscription != null) {
            // Because the instance is retained, onDestroy runs only when the fragment is finally
            // removed, not on rotation, so the download is cancelled only then.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPageLoaded() {
        // Called by the web view once the article page has loaded; it cross-fades from the
        // progress view to the scrolling content.
        AnimationUtils.crossFadeViews(mProgressView, mNestedScrollView);
    }

    @Override
    public void onLinkClicked(String link) {
        if (mArticleLinkListener != null) {
            mArticleLinkListener.onLinkClicked(link);
        }
    }

    @Override
    public void onFontSizeChanged(int newFontSize) {
        Timber.d("Font size: " + newFontSize);
        mWebView.changeFontSize(newFontSize);
        // The title is kept 3 sp larger than the body text, so a font size of 16 gives a 19 sp
        // title.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, newFontSize + 3);
    }

    private void setupViews() {
        // The host must be a BaseActivity; the fragment's toolbar becomes its action bar with the
        // up arrow shown.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setSupportActionBar(mToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The FAB shows the remove icon for a favourite and the add icon otherwise, matching
        // onFavouriteClicked.
        if (mApplicationPreferences.isFavourite(mNews)) {
            mFavouriteFab.setImageResource(R.drawable.ic_action_remove_from_fav);
        } else {
            mFavouriteFab.setImageResource(R.drawable.ic_action_add_to_fav);
        }

        int fontSize = mApplicationPreferences.getFontSize();
        mWebView.changeFontSize(fontSize);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize + 3);
    }

    private void setupAds() {
        // The two banners become visible, load independently and hide themselves if their own
        // request fails; with banners turned off, both stay gone.
        if (mConfig.shouldShowBannerOnNewsDetailsPage()) {
            mAdViewTop.setVisibility(View.VISIBLE);
            mAdViewBottom.setVisibility(View.VISIBLE);

            PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
            mAdViewTop.loadAd(adRequest);
            mAdViewTop.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    mAdViewTop.setVisibility(View.GONE);
                }
            });

            PublisherAdRequest adRequestBottom = new PublisherAdRequest.Builder().build();
            mAdViewBottom.loadAd(adRequestBottom);
            mAdViewBottom.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    mAdViewBottom.setVisibility(View.GONE);
                }
            });
        } else {
            mAdViewTop.setVisibility(View.GONE);
            mAdViewBottom.setVisibility(View.GONE);
        }

        // The interstitial is attempted only when Config enables it, and showInterstitialAd
        // applies its own time limit.
        if (mConfig.shouldShowInterstitialAd()) {
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        long currentTime = new Date().getTime();
        long lastTime = mApplicationPreferences.getLastInterstitialShowTime();
        // If never shown || interval has expired
        if (lastTime == 0 || currentTime - lastTime > mConfig.getInterstitialShowInterval()) {
            // The ad object is created once per fragment instance and reused on later calls.
            if (mInterstitialAd == null) {
                mInterstitialAd = new InterstitialAd(getActivity());
                mInterstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            }
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad is shown as soon as it loads, and the time is stored only then, so a load
            // that never succeeds does not restart the interval.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();
                    mApplicationPreferences.setLastInterstitialShowTime(new Date().getTime());
                }
            });
            mInterstitialAd.loadAd(adRequest);
        }
    }

    private void downloadNewsDetails() {
        Observable<Response<NewsDetails>> detailsResponseObservable;
        if (mNewsDetails == null) {
            // A download still running from before the views were rebuilt delivers to the new views.
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                return;
            }
            // A news id of 0 means the item has none, so the details are fetched by URL instead.
            if (mNews.getNewsId() != 0) {
                detailsResponseObservable = mDataSource.getNewsDetails(mNews.getNewsId());
            } else {
                detailsResponseObservable = mDataSource.getNewsDetails(mNews.getNewsUrl());
            }
            // Each outcome ends in showContent: onNext calls it after any response and onError
            // after logging, so the progress view is handled either way.
            mSubscription = detailsResponseObservable.subscribe(new Subscriber<Response<NewsDetails>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e.toString());
                    showContent();
                }

                @Override
                public void onNext(Response<NewsDetails> newsDetailsResponse) {
                    // Only status OK stores details; showContent shows them, or the error when
                    // none are stored.
                    if (newsDetailsResponse.response.getStatus() == ResponseStatus.STATUS_OK) {
                        mNewsDetails = newsDetailsResponse.response.getData();
                        Timber.d("News details downloaded, " + newsDetailsResponse.toString());
                    }
                    showContent();
                }
            });
        } else {
            // Details kept by the retained instance are shown again without a new download.
            showContent();
        }
    }

    private void showContent() {
        // Without details, the user gets an error toast and the progress view is hidden.
        if (mNewsDetails == null) {
            Toast.makeText(getActivity(), "Error retrieving article!", Toast.LENGTH_SHORT).show();
            mProgressView.setVisibility(View.GONE);
            return;
        }

        showNewsHeroImage();
        showNews();
        if (mArticleLinkListener != null) {
            // Once the views are filled, the host is told the article URL may be launched next.
            mArticleLinkListener.mayLaunchLink(mNewsDetails.getNewsUrl());
        }
    }

    private void showNews() {
        // A news item made from a link has no title or date yet: they come from the details.
        if (mNews.getDatePublished() == null) {
            mNews.setTitle(mNewsDetails.getTitle());
            mNews.setDatePublished(mNewsDetails.getDatePublished());
        }
        // Formats the date relative to now with minute resolution, so in English a date 5 minutes
        // before now reads as "5 minutes ago".
        mDateView.setText(
                DateUtils.getRelativeTimeSpanString(mNews.getDatePublished().getTime(),
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS));
        // The author from the news item wins; the details' author is used only when the item has
        // none.
        mAuthorView.setText(mNews.getAuthor() == null ? mNewsDetails.getAuthor() : mNews.getAuthor());
        mTitle.setText(mNews.getTitle());
        // The listener is set before load, so onPageLoaded and link taps reach this fragment.
        mWebView.setNewsReaderWebViewListener(this);
        mWebView.load(mNewsDetails);
    }

    private void showNewsHeroImage() {
        if (mNewsDetails.getPhotosUrls() != null && !mNewsDetails.getPhotosUrls().isEmpty()) {
            // Only the first photo's large URL is used; Glide center-crops it into the lead image
            // and caches both the source and the resized result on disk.
            Glide.with(this)
                    .load(mNewsDetails.getPhotosUrls().get(0).getPhotoBig())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mLeadImage);
        }
    }

    private void openNewsInBrowser() {
        // Does nothing until the details are loaded and a host is attached; the URL is handed to
        // the host rather than opened here.
        if (mNewsDetails != null && mArticleLinkListener != null) {
            mArticleLinkListener.onLinkClicked(mNewsDetails.getNewsUrl());
        }
    }

    private void showSettingsFragment() {
        SettingsFragment fragment = new SettingsFragment();
        fragment.show(getFragmentManager());
        fragment.setSettingsChangedCallback(this);
    }

    private void shareArticle() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // Shares the URL of the News item, not of the details, so sharing works before the
        // download finishes.
        sendIntent.putExtra(Intent.EXTRA_TEXT, mNews.getNewsUrl());
        sendIntent.setType(TEXT_PLAIN);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_link)));
    }

    /**
     * Callback containing some methods used to interact with handling of article links.
     */
    public interface ArticleLinkListener {

        /**
         * Notifies the class's client that an article link was clicked.
         *
         * @param url the url that the user clicked
         */
        void onLinkClicked(String url);

        /**
         * Notifies the class that it may expect a link to be launched.
         */
        void mayLaunchLink(String url);
    }
}
