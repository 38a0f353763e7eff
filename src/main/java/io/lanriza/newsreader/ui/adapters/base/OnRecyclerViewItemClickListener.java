/*
 * Callback contract that reports which list item was clicked, and its position.
 */
package io.lanriza.newsreader.ui.adapters.base;

import android.view.View;

public interface OnRecyclerViewItemClickListener<Model> {

	void onItemClick(View view, Model model, int position);
}
