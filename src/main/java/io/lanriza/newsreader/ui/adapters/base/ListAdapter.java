package io.lanriza.newsreader.ui.adapters.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of models. Subclasses set it as the click listener of the
 * rows they create; a click reaches the item click listener with that row's model and position.
 */
public abstract class ListAdapter<VH extends RecyclerView.ViewHolder, Model> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {

    private final List<Model> mItems = new ArrayList<>();
    private OnRecyclerViewItemClickListener<Model> mOnItemClickListener;
    private boolean mSelectionEnabled;
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    public abstract void bindView(VH holder, Model model);

    /**
     * Shows these items in place of the ones shown so far, so a reload doesn't repeat rows.
     */
    public void addAll(List<Model> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        mSelectionEnabled = selectionEnabled;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener<Model> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setActivated(mSelectionEnabled && position == mSelectedPosition);
        bindView(holder, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        return mItems.get(position).hashCode();
    }

    @Override
    public void onClick(View view) {
        int position = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (mSelectionEnabled) {
            notifyItemChanged(mSelectedPosition);
            mSelectedPosition = position;
            notifyItemChanged(position);
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, mItems.get(position), position);
        }
    }
}
