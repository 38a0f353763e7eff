package io.lanriza.newsreader.util.systemuihelper;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Hides and shows the system bars and the action bar of an activity.
 */
public class SystemUiHelper {

    public static final int LEVEL_LOW_PROFILE = 0;
    public static final int LEVEL_HIDE_STATUS_BAR = 1;
    public static final int LEVEL_LEAN_BACK = 2;
    public static final int LEVEL_IMMERSIVE = 3;

    private final Activity mActivity;
    private final int mHideFlags;
    private boolean mShowing = true;

    /**
     * @param level how much is hidden, from LEVEL_LOW_PROFILE to LEVEL_IMMERSIVE
     * @param flags further View.SYSTEM_UI_FLAG_* flags to set while hidden
     */
    public SystemUiHelper(Activity activity, int level, int flags) {
        mActivity = activity;
        int hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE | flags;
        if (level >= LEVEL_HIDE_STATUS_BAR) {
            hideFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (level >= LEVEL_LEAN_BACK) {
            hideFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        if (level >= LEVEL_IMMERSIVE) {
            hideFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        mHideFlags = hideFlags;
    }

    public void toggle() {
        mShowing = !mShowing;
        mActivity.getWindow().getDecorView().setSystemUiVisibility(mShowing ? 0 : mHideFlags);
        ActionBar actionBar = ((AppCompatActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            if (mShowing) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }
}
