/*
 * Opens an activity's links in a browser custom tab. It binds to the browser's custom tabs
 * service, keeps the client that the connection reports and makes one session from it on demand.
 * Until bindService has succeeded and the client has arrived, warmup and mayLaunchUrl return
 * false, and loadUrl launches its tab without a session. Navigation events of the session go to an
 * optional NavigationCallback, tagged with the URL last passed to loadUrl.
 */
package io.lanriza.newsreader.util.chrome;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;

/**
 * Opens links of an activity in a custom tab of the browser that supports them.
 */
public class CustomTabActivityManager {

    private final Activity mActivity;
    private CustomTabsClient mClient;
    private CustomTabsSession mSession;
    private NavigationCallback mNavigationCallback;
    private String mUrl;

    /**
     * The connection's callbacks set and clear the client. On disconnect the session is dropped
     * with it, because a session belongs to the client that made it.
     */
    private final CustomTabsServiceConnection mConnection = new CustomTabsServiceConnection() {
        @Override
        public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
            mClient = client;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mClient = null;
            mSession = null;
        }
    };

    public static CustomTabActivityManager getInstance(Activity activity) {
        return new CustomTabActivityManager(activity);
    }

    private CustomTabActivityManager(Activity activity) {
        mActivity = activity;
    }

    public boolean bindService() {
        String packageName = CustomTabsClient.getPackageName(mActivity, null);
        // Returns false when getPackageName finds no browser supporting custom tabs and returns
        // null, or when binding itself fails.
        return packageName != null && CustomTabsClient.bindCustomTabsService(mActivity, packageName, mConnection);
    }

    public void unbindService() {
        if (mClient != null) {
            mActivity.unbindService(mConnection);
            mClient = null;
            // With the session cleared, the next getSession builds a new one once a client
            // connects again.
            mSession = null;
        }
    }

    public boolean warmup() {
        return mClient != null && mClient.warmup(0);
    }

    public void setNavigationCallback(NavigationCallback navigationCallback) {
        mNavigationCallback = navigationCallback;
    }

    public boolean mayLaunchUrl(String url, Bundle extras) {
        CustomTabsSession session = getSession();
        return session != null && session.mayLaunchUrl(Uri.parse(url), extras, null);
    }

    public void loadUrl(String url, CustomTabUiBuilder uiBuilder) {
        // The URL is kept so navigation events can name it. Events arriving after a later loadUrl
        // carry the newer URL, not the one they started from.
        mUrl = url;
        new CustomTabsIntent.Builder(getSession()).setToolbarColor(uiBuilder.mToolbarColor).build()
                .launchUrl(mActivity, Uri.parse(url));
    }

    private CustomTabsSession getSession() {
        // One session is made per client and then reused. With no client connected this returns
        // null, and the intent builder gets a null session.
        if (mSession == null && mClient != null) {
            mSession = mClient.newSession(new CustomTabsCallback() {
                @Override
                public void onNavigationEvent(int navigationEvent, Bundle extras) {
                    if (mNavigationCallback == null) {
                        return;
                    }
                    if (navigationEvent == NAVIGATION_STARTED) {
                        mNavigationCallback.onUserNavigationStarted(mUrl, extras);
                    } else if (navigationEvent == NAVIGATION_FINISHED) {
                        mNavigationCallback.onUserNavigationFinished(mUrl, extras);
                    }
                }
            });
        }
        return mSession;
    }

    public interface NavigationCallback {

        void onUserNavigationStarted(String url, Bundle extras);

        void onUserNavigationFinished(String url, Bundle extras);
    }
}
