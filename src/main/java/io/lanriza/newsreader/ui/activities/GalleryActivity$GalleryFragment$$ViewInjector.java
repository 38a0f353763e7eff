/*
 * Binds GalleryFragment's image, progress, author, description and text container fields to views
 * found by id, and routes clicks on the content view to onContentViewClicked. Each lookup fails
 * with the quoted field or method name if its id is absent from the view tree.
 */
package io.lanriza.newsreader.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.lanriza.newsreader.R;

public class GalleryActivity$GalleryFragment$$ViewInjector<T extends GalleryActivity.GalleryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.image_view, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.author_view, "field 'mAuthorView'");
    target.mAuthorView = finder.castView(view, R.id.author_view, "field 'mAuthorView'");
    view = finder.findRequiredView(source, R.id.description_view, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.description_view, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.text_container, "field 'mTextContainer'");
    // The container field is a plain View, so no cast is needed.
    target.mTextContainer = view;
    view = finder.findRequiredView(source, R.id.content_view, "method 'onContentViewClicked'");
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, so a burst of taps toggles the system UI once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onContentViewClicked();
        }
      });
  }

  /**
   * Nulls the view fields only; the click listener set on the content view stays attached.
   */
  @Override public void reset(T target) {
    target.mImageView = null;
    target.mProgressBar = null;
    target.mAuthorView = null;
    target.mDescriptionView = null;
    target.mTextContainer = null;
  }
}
