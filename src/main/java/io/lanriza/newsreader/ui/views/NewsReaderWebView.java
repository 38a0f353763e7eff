/*
 * A WebView that shows article HTML and reports two events to one listener. The WebViewClient set
 * in the constructor reports when a page has finished loading. It also catches every navigation
 * and passes the URL on, so tapped links never load inside this view.
 */
package io.lanriza.newsreader.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.lanriza.newsreader.data.model.NewsDetails;

/**
 * Shows an article's HTML content. Tapped links go to the listener instead of opening in place.
 */
public class NewsReaderWebView extends WebView {

    public static final String MIME_TYPE = "text/html";
    public static final String ENCODING = "UTF-8";

    /**
     * Package-visible so the anonymous client can read it. While it is null, both events are
     * dropped.
     */
    NewsReaderWebViewListener mNewsReaderWebViewListener;

    public NewsReaderWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mNewsReaderWebViewListener != null) {
                    mNewsReaderWebViewListener.onPageLoaded();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mNewsReaderWebViewListener != null) {
                    mNewsReaderWebViewListener.onLinkClicked(url);
                }
                // Returns true even with no listener, so the WebView never navigates on its own.
                return true;
            }
        });
    }

    public void setNewsReaderWebViewListener(NewsReaderWebViewListener newsReaderWebViewListener) {
        mNewsReaderWebViewListener = newsReaderWebViewListener;
    }

    /**
     * Loads the article's content, with its link as the base for relative links.
     */
    public void load(NewsDetails newsDetails) {
        // Using the article link as the base URL makes relative links and images resolve against
        // the article's site. The null last argument leaves the history URL unset.
        loadDataWithBaseURL(newsDetails.getNewsUrl(), newsDetails.getContent(), MIME_TYPE, ENCODING, null);
    }

    public void changeFontSize(int fontSize) {
        // WebSettings expects a size from 1 to 72.
        getSettings().setDefaultFontSize(fontSize);
    }

    public interface NewsReaderWebViewListener {

        void onPageLoaded();

        void onLinkClicked(String link);
    }
}
