/*
 * An error layout, centred and vertical, whose Retry button calls the listener that was set. Taps
 * are ignored while no listener is set.
 */
package io.lanriza.newsreader.ui.views.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import io.lanriza.newsreader.R;

/**
 * An error message with a Retry button.
 */
public class ErrorView extends LinearLayout {

    private RetryListener mRetryListener;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The layout is inflated into this view, so its children sit directly under this
        // LinearLayout. view_error must contain retry_button, or the next line fails.
        inflate(context, R.layout.view_error, this);
        findViewById(R.id.retry_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at tap time, so it can be set after the view is built.
                if (mRetryListener != null) {
                    mRetryListener.onRetry();
                }
            }
        });
    }

    public void setOnRetryListener(RetryListener retryListener) {
        mRetryListener = retryListener;
    }
}
