package io.lanriza.newsreader.data;

import android.app.Activity;
import android.view.MenuItem;

import io.lanriza.newsreader.data.model.NewsDetails;

/**
 * Handles the flavour's own items of the article menu.
 */
public interface NewsDetailsMenuOnClickListener {

    /**
     * @return true only when the item was handled
     */
    boolean onClick(Activity activity, MenuItem item, NewsDetails newsDetails);
}
