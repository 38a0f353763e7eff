package io.lanriza.newsreader.ui.views.error;

/**
 * Called when the user asks to load again after an error.
 */
public interface RetryListener {

    void onRetry();
}
