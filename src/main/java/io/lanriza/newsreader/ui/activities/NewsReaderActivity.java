/*
 * Runs the main screen: a navigation drawer whose items swap the fragment in the container, open
 * settings or the about screen, or start an App Invite. The checked item id is saved and restored,
 * and an existing tagged fragment is kept rather than replaced after recreation. App Invite
 * referrals come from the launch intent or from local deep-link broadcasts received between
 * onStart and onStop. A referral that arrives before the GoogleApiClient connects is held and
 * handled in onConnected. onCreate binds the views and takes the menu listener from Config before
 * setupViews, which needs both.
 */
package io.lanriza.newsreader.ui.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import hotchemi.android.rate.AppRate;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.data.DrawerMenuOnClickListener;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;
import io.lanriza.newsreader.ui.fragments.FavouriteNewsFragment;
import io.lanriza.newsreader.ui.fragments.SettingsFragment;

import javax.inject.Inject;

import timber.log.Timber;

public class NewsReaderActivity extends BaseActivity
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  public static final String CURRENT_MENU_ITEM_ID = "CURRENT_MENU_ITEM";
  /**
   * Tag of the fragment shown in the container, so an existing screen can be found again after
   * recreation.
   */
  public static final String CURRENT_FRAGMENT = "CURRENT_FRAGMENT";

  /**
   * Request code for the invite flow, matched in onActivityResult.
   */
  public static final int REQUEST_INVITE = 0;

  @Inject Config mConfig;

  @InjectView(R.id.navigation_view) NavigationView mNavigationView;
  @InjectView(R.id.drawer_layout) DrawerLayout mDrawerLayout;

  GoogleApiClient mGoogleApiClient;

  DrawerMenuOnClickListener mDrawerMenuOnClickListener;

  /**
   * Holds a referral that arrived while the client was disconnected; it is handled and cleared in
   * onConnected.
   */
  Intent mCachedInvitationIntent;
  /**
   * Checked drawer item, unchecked when another content item is selected.
   */
  MenuItem mPreviousMenuItem;

  /**
   * Id of the checked drawer item; saved in onSaveInstanceState and used to restore the check and
   * title.
   */
  int mCurrentSelectedMenuItemId;

  public static final int DRAWER_CLOSE_DELAY_MILIS = 250;
  final Handler mDrawerHandler = new Handler();
  BroadcastReceiver mDeepLinkReceiver;
  /**
   * Posted after each drawer selection and removed in onStop, so it cannot close the drawers after
   * the activity stops.
   */
  Runnable mDrawerCloseRunnable = new Runnable() {
    @Override public void run() {
      mDrawerLayout.closeDrawers();
    }
  };

  @Override public void onCreate(Bundle inState) {
    super.onCreate(inState);
    setContentView(R.layout.activity_news_reader);
    ButterKnife.inject(this);

    // Must be set before setupViews, which calls it to show the default screen.
    mDrawerMenuOnClickListener = mConfig.getDrawerMenuOnClickListener();

    setupViews();
    setupGoogleApiClient();
    setupAppRater();

    // Only on first creation, so a recreated activity does not handle the same launch referral
    // again.
    if (inState == null) {
      processReferralIntent(getIntent());
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Deep-link broadcasts are only handled between onStart and onStop. Each start registers a new
    // receiver. The launch intent's referral is handled once, in onCreate.
    registerDeepLinkReceiver();
  }

  @Override protected void onStop() {
    super.onStop();
    unregisterDeepLinkReceiver();
    mDrawerHandler.removeCallbacks(mDrawerCloseRunnable);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(CURRENT_MENU_ITEM_ID, mCurrentSelectedMenuItemId);
  }

  @Override public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Restores the check and the title that setupViews skips when the tagged fragment already
    // exists; 0 is used when nothing was saved.
    mCurrentSelectedMenuItemId = savedInstanceState.getInt(CURRENT_MENU_ITEM_ID, 0);
    mNavigationView.getMenu().findItem(mCurrentSelectedMenuItemId).setChecked(true);
    getSupportActionBar()
        .setTitle(mNavigationView.getMenu().findItem(mCurrentSelectedMenuItemId).getTitle());
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      case android.R.id.home:
        // toggle drawers on action bar logo clicks
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
          mDrawerLayout.closeDrawers();
        } else {
          mDrawerLayout.openDrawer(Gravity.START);
        }
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
        break;
    }
    return handled;
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_INVITE && resultCode == RESULT_OK) {
      AppInviteInvitation.getInvitationIds(resultCode, data);
    }
  }

  @Override public void onConnected(Bundle bundle) {
    // Handles a referral that was cached in processReferralIntent before the connection was made.
    if (mCachedInvitationIntent != null) {
      updateInvitationStatus(mCachedInvitationIntent);
      mCachedInvitationIntent = null;
    }
  }

  @Override public void onConnectionSuspended(int cause) {
    Timber.d("googleApiClient:onConnectionSuspended");
  }

  @Override public void onConnectionFailed(ConnectionResult connectionResult) {
    Timber.d("googleApiClient:onConnectionFailed:" + connectionResult.getErrorCode());
    if (connectionResult.getErrorCode() == ConnectionResult.API_UNAVAILABLE) {
      Timber.w("onConnectionFailed because an API was unavailable");
    }
  }

  private void registerDeepLinkReceiver() {
    // A new receiver replaces the field on each start; the previous one was unregistered in
    // onStop.
    mDeepLinkReceiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        processReferralIntent(intent);
      }
    };
    // Only local broadcasts whose action is the action_deep_link string reach
    // processReferralIntent.
    IntentFilter intentFilter = new IntentFilter(getString(R.string.action_deep_link));
    LocalBroadcastManager.getInstance(this).registerReceiver(mDeepLinkReceiver, intentFilter);
  }

  private void unregisterDeepLinkReceiver() {
    if (mDeepLinkReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(mDeepLinkReceiver);
    }
  }

  public void setupGoogleApiClient() {
    // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and reports
    // unresolved failures to onConnectionFailed.
    mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
        .enableAutoManage(this, 0 /* clientId */, this)
        .addApi(AppInvite.API)
        .build();
  }

  private void setupViews() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    setupMenuListener(actionBar);

    Fragment currentFragment =
        getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT);

    // With no tagged fragment, the default screen from Config is shown, checked and titled, and
    // becomes the previous item.
    if (currentFragment == null) {
      // default option
      MenuItem menuItem = mNavigationView.getMenu().findItem(mConfig.getDefaultScreenId());
      mDrawerMenuOnClickListener.onClick(getSupportFragmentManager(), menuItem);
      mPreviousMenuItem = menuItem;
      menuItem.setCheckable(true);
      menuItem.setChecked(true);
      mCurrentSelectedMenuItemId = menuItem.getItemId();
      if (actionBar != null) {
        actionBar.setTitle(menuItem.getTitle());
      }
    }
  }

  private void setupMenuListener(final ActionBar actionBar) {
    mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only favourites and the default branch change the content, so only they move the check
        // and title; invite, settings and about leave the checked item as it was.
        switch (menuItem.getItemId()) {
          // custom handlers
            case R.id.nav_favourites:
              showFavourites();
              setTitleAndCheck(menuItem);
              break;
            case R.id.app_invite:
              onInviteClicked();
              break;
            case R.id.settings:
              showSettings();
              break;
            case R.id.about_app:
              showAboutApplication();
              break;
          // default handler
            default:
              mDrawerMenuOnClickListener.onClick(getSupportFragmentManager(), menuItem);
              setTitleAndCheck(menuItem);
              break;
        }

        // close drawer with some delay
        // to show selection animation
        mDrawerHandler.postDelayed(mDrawerCloseRunnable, DRAWER_CLOSE_DELAY_MILIS);

        Timber.d("Menu item selected: " + menuItem.getItemId());
        return true;
      }

      // Keeps a single item checked. When the same item is picked again, mPreviousMenuItem is that
      // item, so the unchecking below clears it and the final setChecked(true) checks it again.
      public void setTitleAndCheck(MenuItem menuItem) {
        if (actionBar != null) {
          actionBar.setTitle(menuItem.getTitle());
        }

        menuItem.setCheckable(true);
        menuItem.setChecked(true);
        if (mPreviousMenuItem != null) {
          mPreviousMenuItem.setChecked(false);
        }

        mPreviousMenuItem = menuItem;

        menuItem.setChecked(true);

        mCurrentSelectedMenuItemId = menuItem.getItemId();
      }
    });
  }

  private void showAboutApplication() {
    startActivity(new Intent(this, AboutApplicationActivity.class));
  }

  private void showSettings() {
    new SettingsFragment().show(getSupportFragmentManager());
  }

  private void showFavourites() {
    // Uses the CURRENT_FRAGMENT tag so that setupViews finds this fragment after recreation and
    // keeps it.
    getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        .replace(R.id.container, FavouriteNewsFragment.newInstance(), CURRENT_FRAGMENT)
        .commit();
  }

  private void onInviteClicked() {
    Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
        .setMessage(getString(R.string.invitation_message)).build();
    startActivityForResult(intent, REQUEST_INVITE);
  }

  private void processReferralIntent(Intent intent) {
    // Intents without an App Invite referral are ignored.
    if (!AppInviteReferral.hasReferral(intent)) {
      Timber.d("Intent does not contain App Invite");
      return;
    }
    if (mGoogleApiClient.isConnected()) {
      updateInvitationStatus(intent);
    } else {
      Timber.w("Warning: GoogleAPIClient not connected, can't update invitation.");
      // Only the latest referral is kept; a later one replaces it before the client connects.
      mCachedInvitationIntent = intent;
    }
  }

  private void updateInvitationStatus(Intent intent) {
    String invitationId = AppInviteReferral.getInvitationId(intent);
    // An install through the Play Store is reported before the invitation is marked as converted.
    if (AppInviteReferral.isOpenedFromPlayStore(intent)) {
      AppInvite.AppInviteApi.updateInvitationOnInstall(mGoogleApiClient, invitationId);
    }
    AppInvite.AppInviteApi.convertInvitation(mGoogleApiClient, invitationId);
  }

  private void setupAppRater() {
    // The rate dialog may appear from 3 days after install and has no later button; monitor
    // records this launch for the library's conditions.
    AppRate.with(this).setInstallDays(3).setShowLaterButton(false).monitor();
    AppRate.showRateDialogIfMeetsConditions(this);
  }
}
