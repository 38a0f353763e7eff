/*
 * Binds the five view fields of a RecyclerViewFragment to views found by id in its inflated
 * layout, and clears them again on reset.
 */
package io.lanriza.newsreader.ui.fragments.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.ui.views.error.ErrorView;

/**
 * The target's view fields are package-private, so this injector in the same package can assign
 * them directly.
 */
public class RecyclerViewFragment$$ViewInjector<T extends RecyclerViewFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with the given field description when the id is absent, and
   * castView converts the found view to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.list_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.progress_view, "field 'mProgressView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty_view, "field 'mEmpty'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.error_view, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void reset(T target) {
    // Dropping the references lets the destroyed view hierarchy be collected while the retained
    // fragment lives on.
    target.mRecyclerView = null;
    target.mProgressView = null;
    target.mEmpty = null;
    target.mErrorView = null;
    target.mSwipeRefreshLayout = null;
  }
}
