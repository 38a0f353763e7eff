/*
 * Abstract fragment that shows ModelType items in a RecyclerView, together with a progress bar, an
 * empty-state stub, an error view with retry, and pull-to-refresh. onCreateView inflates and binds
 * the views, then onViewCreated runs setupData, which picks a list or grid layout, creates the
 * adapter once and starts the first load. Subclasses supply getAdapter, fetchData and
 * onDataItemClicked. fetchData ends loading through hideProgress, showEmptyView or showErrorView.
 * Because the instance is retained, mAdapter and its items outlive view recreation, so a recreated
 * view shows the old items without fetching again.
 */
package io.lanriza.newsreader.ui.fragments.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.ui.adapters.base.ListAdapter;
import io.lanriza.newsreader.ui.adapters.base.OnRecyclerViewItemClickListener;
import io.lanriza.newsreader.ui.views.error.ErrorView;
import io.lanriza.newsreader.ui.views.error.RetryListener;
import io.lanriza.newsreader.ui.views.itemdecorations.DividerDecoration;
import io.lanriza.newsreader.ui.views.itemdecorations.GridDividerDecoration;

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * A fragment representing a list of items.
 */
public abstract class RecyclerViewFragment<ViewHolderType extends RecyclerView.ViewHolder, ModelType> extends BaseFragment {

    protected ListAdapter<ViewHolderType, ModelType> mAdapter;
    @InjectView(R.id.list_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.progress_view)
    ProgressBar mProgressView;
    @InjectView(R.id.empty_view)
    ViewStub mEmpty;
    @InjectView(R.id.error_view)
    ErrorView mErrorView;
    @InjectView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    protected int mColumnCount;
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the subscriptions of every running fetch so they can be dropped together.
     */
    protected CompositeSubscription mSubscription = Subscriptions.from(Subscriptions.empty());
    /**
     * Flag for enabling selection based on adapter #Default is turned off
     */
    protected boolean mEnableSelection = false;
    /**
     * Flag for enabling or disabling grid view in any case #Default is turned off
     */
    protected boolean mForceGrid = false;
    /**
     * Flag for refreshing data every time onResume is called;
     */
    protected boolean mRefreshOnResume = false;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RecyclerViewFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance is what keeps mAdapter and its loaded items when the activity is
        // recreated, so setupData skips the reload.
        setRetainInstance(true);
        if (getArguments() != null) {
            // Missing keys read as false, so without arguments both flags keep their defaults.
            mEnableSelection = getArguments().getBoolean("ARG_ENABLE_SELECTION");
            mForceGrid = getArguments().getBoolean("ARG_FORCE_GRID");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //Inflate the fragment view
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        //Inject views
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, which setupData uses straight away.
        setupData();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribe before reset, so no fetch callback reaches the views that reset sets to
        // null. clear keeps the composite usable for the fetches of a recreated view.
        mSubscription.clear();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subclasses opt in by setting mRefreshOnResume to true, after which each resume calls
        // fetchData.
        if (mRefreshOnResume) {
            fetchData();
        }
    }

    private void setupData() {
        boolean reloadAdapter = false;
        // column_count is an integer resource, so it can differ per screen configuration.
        mColumnCount = getResources().getInteger(R.integer.column_count);
        // Set the layout manager.
        if (mForceGrid) {
            // Forcing a grid adds one span to the resource count; for example, a count of 1 gives
            // a two-column grid and 2 gives three.
            mLayoutManager = new GridLayoutManager(getActivity(), mColumnCount + 1);
            mRecyclerView.addItemDecoration(new GridDividerDecoration(getActivity()));
        } else {
            // One column gives a plain vertical list with line dividers, and any other count, such
            // as 3, becomes a grid with that many spans.
            if (mColumnCount == 1) {
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.addItemDecoration(new DividerDecoration(getActivity()));
            } else {
                mLayoutManager = new GridLayoutManager(getActivity(), mColumnCount);
                mRecyclerView.addItemDecoration(new GridDividerDecoration(getActivity()));
            }
        }

        //Setup the adapter
        if (mAdapter == null) {
            // This runs only when no adapter survives from an earlier view; a retained adapter
            // keeps its items and skips the fetch below.
            mAdapter = getAdapter();
            mAdapter.setSelectionEnabled(mEnableSelection);
            // This must come before setAdapter, because RecyclerView refuses to change stable ids
            // once the adapter has registered observers.
            mAdapter.setHasStableIds(true);
            reloadAdapter = true;
        }

        //Setup recycler view
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        if (reloadAdapter) {
            // Show progress view.
            showProgress();
            // Ask for the data.
            fetchData();
        }

        //Setup click listener for data item
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener<ModelType>() {
            @Override
            public void onItemClick(View view, ModelType dataItem, int position) {
                onDataItemClicked(dataItem);
            }
        });

        //Setup retry action
        mErrorView.setOnRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                // Show progress view.
                showProgress();
                // Ask for the data.
                fetchData();
            }
        });

        // refresh layout listener & colors
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh keeps the list visible rather than calling showProgress;
                // hideProgress later stops the spinner.
                mSwipeRefreshLayout.setRefreshing(true);
                fetchData();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.refresh_progress_1,
                R.color.refresh_progress_2,
                R.color.refresh_progress_3
        );

    }

    protected void showProgress() {
        hideEmptyView();
        hideErrorView();
        // The list is hidden while the progress bar shows, so first loads and retries do not show
        // stale or empty rows.
        mRecyclerView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    protected void hideProgress() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        // This also stops the swipe refresh spinner, so one call ends both kinds of loading.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    protected void showEmptyView() {
        // Making a ViewStub visible inflates its layout the first time.
        mEmpty.setVisibility(View.VISIBLE);
    }

    protected void hideEmptyView() {
        if (mEmpty.getVisibility() == View.VISIBLE) {
            mEmpty.setVisibility(View.GONE);
        }
    }

    protected void showErrorView() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    protected void hideErrorView() {
        if (mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from setupData only while mAdapter is still null.
     */
    protected abstract ListAdapter<ViewHolderType, ModelType> getAdapter();

    protected abstract void onDataItemClicked(ModelType dataItem);
    /**
     * Starts a load; it is called from setupData for the first view, from retry, from swipe
     * refresh and, if mRefreshOnResume is set, from onResume.
     */
    protected abstract void fetchData();
}
