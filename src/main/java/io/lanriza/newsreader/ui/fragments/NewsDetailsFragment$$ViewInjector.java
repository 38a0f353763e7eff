/*
 * Binds NewsDetailsFragment's view fields and click handlers to the views of its inflated layout.
 * inject looks up each id through the finder, casts the view to the field's type and stores it,
 * and wires the hero image and favourite button clicks to the fragment. reset clears the same
 * fields. inject must run after the layout exists, and reset undoes it when the views go away.
 */
package io.lanriza.newsreader.ui.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.ui.views.NewsReaderWebView;

public class NewsDetailsFragment$$ViewInjector<T extends NewsDetailsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView demands that the id be present in the source; the quoted text names the
    // field, and any method, in the error raised otherwise.
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // The progress view is kept as a plain View, so no cast is needed.
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_view, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.hero_image_view, "field 'mLeadImage' and method 'onHeroImageClicked'");
    target.mLeadImage = finder.castView(view, R.id.hero_image_view, "field 'mLeadImage'");
    // The debouncing listener ignores taps that follow another one too closely, so a quick double
    // tap calls onHeroImageClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHeroImageClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.author_view, "field 'mAuthorView'");
    target.mAuthorView = finder.castView(view, R.id.author_view, "field 'mAuthorView'");
    view = finder.findRequiredView(source, R.id.date_view, "field 'mDateView'");
    target.mDateView = finder.castView(view, R.id.date_view, "field 'mDateView'");
    view = finder.findRequiredView(source, R.id.nested, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.favourite_fab, "field 'mFavouriteFab' and method 'onFavouriteClicked'");
    target.mFavouriteFab = finder.castView(view, R.id.favourite_fab, "field 'mFavouriteFab'");
    // This uses the same debouncing as the hero image, so a double tap does not add a favourite
    // and then remove it straight away.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFavouriteClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.ad_view_top, "field 'mAdViewTop'");
    target.mAdViewTop = finder.castView(view, R.id.ad_view_top, "field 'mAdViewTop'");
    view = finder.findRequiredView(source, R.id.ad_view_bottom, "field 'mAdViewBottom'");
    target.mAdViewBottom = finder.castView(view, R.id.ad_view_bottom, "field 'mAdViewBottom'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void reset(T target) {
    target.mProgressView = null;
    target.mTitle = null;
    target.mLeadImage = null;
    target.mWebView = null;
    target.mAuthorView = null;
    target.mDateView = null;
    target.mNestedScrollView = null;
    target.mFavouriteFab = null;
    target.mAdViewTop = null;
    target.mAdViewBottom = null;
    target.mToolbar = null;
  }
}
