/*
 * Shows the News list for one Target, relying on RecyclerViewFragment for the list, progress and
 * error views. The Target is stored in the fragment arguments by newInstance, read back in
 * onCreate, and passed by fetchData to the injected DataSource. Results arrive through an Rx
 * subscriber held in the shared mSubscription, and a click on an item opens NewsDetailsActivity
 * for it.
 */
package io.lanriza.newsreader.ui.fragments;

import android.content.Intent;
import android.os.Bundle;

import io.lanriza.newsreader.data.DataSource;
import io.lanriza.newsreader.data.Target;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.data.model.Response;
import io.lanriza.newsreader.ui.activities.NewsDetailsActivity;
import io.lanriza.newsreader.ui.adapters.NewsAdapter;
import io.lanriza.newsreader.ui.adapters.base.ListAdapter;
import io.lanriza.newsreader.ui.fragments.base.RecyclerViewFragment;
import io.lanriza.newsreader.util.objectcache.CacheManager;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.app.AppObservable;

import timber.log.Timber;

public class NewsFragment extends RecyclerViewFragment<NewsAdapter.ViewHolder, News> {

    @Inject
    DataSource mDataSource;
    @Inject
    CacheManager mCacheManager;
    Target mNewsTarget;

    /**
     * Use this factory method to create a new instance of
     * this {@link NewsFragment} using the provided parameters.
     *
     * @param newsFeedTarget fetch target
     * @return A new instance of {@link NewsFragment}.
     */
    public static NewsFragment newInstance(Target newsFeedTarget) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate; storing the Target as a Serializable
        // argument lets it survive the fragment being recreated from its arguments.
        args.putSerializable("ARG_NEWS_URL", newsFeedTarget);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Default constructor.
     */
    public NewsFragment() {
        // This space intentionally left blank.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mNewsTarget stays null, and that null is what fetchData passes to
            // getNewsList.
            mNewsTarget = (Target) getArguments().getSerializable("ARG_NEWS_URL");
        }

    }

    @Override
    protected void onDataItemClicked(News dataItem) {
        Bundle args = new Bundle();
        // The clicked item is packed as a Parcelable under "ARG_NEWS" in the intent extras.
        args.putParcelable("ARG_NEWS", dataItem);
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        intent.putExtras(args);
        startActivity(intent);
    }

    @Override
    protected ListAdapter<NewsAdapter.ViewHolder, News> getAdapter() {
        return new NewsAdapter(this);
    }

    @Override
    protected void fetchData() {
        // Adding the subscription to mSubscription lets onDestroyView unsubscribe it before the
        // views are reset; bindFragment ties delivery of results to this fragment.
        mSubscription.add(AppObservable.bindFragment(
                this, mDataSource.getNewsList(mNewsTarget))
                .subscribe(new Subscriber<Response<List<News>>>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("Data fetch completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner stops and the error view appears; its retry
                        // action calls fetchData again.
                        hideProgress();
                        showErrorView();
                    }

                    @Override
                    public void onNext(Response<List<News>> newsResponse) {
                        // A null response or null data counts as empty; otherwise the items are
                        // appended to the adapter. Either way, hideProgress then ends both a first
                        // load and a swipe refresh.
                        if (newsResponse != null && newsResponse.response.getData() != null) {
                            mAdapter.addAll(newsResponse.response.getData());
                        } else {
                            showEmptyView();
                        }
                        hideProgress();
                    }
                })
        );
    }


}
