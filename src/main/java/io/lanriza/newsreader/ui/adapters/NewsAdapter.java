/*
 * Feeds News items into a RecyclerView. Each row is inflated from one layout and its views are
 * bound to the holder. bindView then fills in the title, a relative date and a thumbnail. The
 * adapter itself is registered as the click listener for every row.
 */
package io.lanriza.newsreader.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.ui.adapters.base.ListAdapter;

public class NewsAdapter extends ListAdapter<NewsAdapter.ViewHolder, News> implements View.OnClickListener {

	Fragment mFragment;

	public NewsAdapter(Fragment fragment) {
		// The fragment is kept so that Glide image loads follow its lifecycle.
		mFragment = fragment;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing false keeps the row out of the parent, because RecyclerView attaches it itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news, parent, false);
		view.setOnClickListener(this);

		return new ViewHolder(view);
	}

	@Override
	public void bindView(ViewHolder holder, News model) {
		holder.titleView.setText(model.getTitle());
		// With minute resolution, a story published 90 seconds ago reads as "1 minute ago".
		holder.dateView.setText(DateUtils.getRelativeTimeSpanString(model.getDatePublished().getTime(),
			System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
		if (model.getPhoto() != null) {
			Glide.with(mFragment)
				.load(model.getPhoto().getThumbnail())
				.placeholder(R.drawable.ic_photo_empty_light)
				.centerCrop()
				.into(holder.imageView);
		} else {
			// Setting the placeholder explicitly stops a recycled row from showing the previous
			// item's photo.
			holder.imageView.setImageResource(R.drawable.ic_photo_empty_light);
		}
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		@InjectView(R.id.thumbnail_view)
		ImageView imageView;
		@InjectView(R.id.title_view)
		TextView titleView;
		@InjectView(R.id.date_view)
		TextView dateView;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}
	}
}
