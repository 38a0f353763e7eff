/*
 * Binds the navigation view and drawer layout of a NewsReaderActivity from its layout. inject
 * finds each required view by id through the Finder, casts it and stores it in the matching field,
 * and reset sets both fields back to null. The quoted field name goes to the Finder for its error
 * messages.
 */
package io.lanriza.newsreader.ui.activities;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import io.lanriza.newsreader.R;

public class NewsReaderActivity$$ViewInjector<T extends io.lanriza.newsreader.ui.activities.NewsReaderActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavigationView'");
        target.mNavigationView = (NavigationView) finder.castView(view, R.id.navigation_view, "field 'mNavigationView'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    }

    @Override public void reset(T target) {
      target.mNavigationView = null;
      target.mDrawerLayout = null;
    }
  }
