/*
 * Binds GalleryActivity's view pager and indicator text fields to views in its layout by id. A
 * lookup or cast fails with the quoted field name if the id is missing or the view has the wrong
 * type.
 */
package io.lanriza.newsreader.ui.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.lanriza.newsreader.R;

public class GalleryActivity$$ViewInjector<T extends GalleryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicatorText'");
    target.mIndicatorText = finder.castView(view, R.id.indicator, "field 'mIndicatorText'");
  }

  /**
   * Clears both fields so the activity no longer holds the views.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mIndicatorText = null;
  }
}
