package io.lanriza.newsreader.ui.fragments;

import android.os.Bundle;

import io.lanriza.newsreader.data.ApplicationPreferences;
import io.lanriza.newsreader.data.model.News;

import java.util.List;

import javax.inject.Inject;

/**
 * The saved favourites, opened as the news of a category are. The list is read again on each
 * resume, so an article removed from the favourites meanwhile is gone.
 */
public class FavouriteNewsFragment extends NewsFragment {

    @Inject
    ApplicationPreferences mApplicationPreferences;

    public static FavouriteNewsFragment newInstance() {
        return new FavouriteNewsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRefreshOnResume = true;
    }

    @Override
    protected void fetchData() {
        List<News> favourites = mApplicationPreferences.getFavourites();
        mAdapter.addAll(favourites);
        hideProgress();
        if (favourites.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }
}
