/*
 * Copies the three views that a news row needs from a source into a holder's fields, and clears
 * those fields again on reset.
 */
package io.lanriza.newsreader.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.lanriza.newsreader.R;

public class NewsAdapter$ViewHolder$$ViewInjector<T extends NewsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.thumbnail_view, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.thumbnail_view, "field 'imageView'");

        view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");

        view = (View) finder.findRequiredView(source, R.id.date_view, "field 'dateView'");
        target.dateView = (TextView) finder.castView(view, R.id.date_view, "field 'dateView'");
    }

    @Override
    public void reset(T target) {

        target.imageView = null;
        target.titleView = null;
        target.dateView = null;
    }
}
