package io.lanriza.newsreader.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.appinvite.AppInviteReferral;

import io.lanriza.newsreader.FeedServiceRule;
import io.lanriza.newsreader.NewsReaderLauncher;
import io.lanriza.newsreader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutAndInvitesTest {

    @Rule public FeedServiceRule feedService = new FeedServiceRule();

    @Test
    public void drawerAboutOpensAboutWhoseMenuShowsTheLicences() throws Exception {
        Activity reader = NewsReaderLauncher.launch().get();
        select(reader, R.id.about_app);
        Intent intent = shadowOf(reader).getNextStartedActivity();
        assertEquals(AboutApplicationActivity.class.getName(), intent.getComponent().getClassName());

        Activity about = Robolectric.buildActivity(AboutApplicationActivity.class, intent).setup().get();
        assertTrue(shadowOf(about).clickMenuItem(R.id.menu_licenses));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerInviteStartsTheInvitationForAResult() throws Exception {
        Activity reader = NewsReaderLauncher.launch().get();
        select(reader, R.id.app_invite);
        ShadowActivity.IntentForResult invite = shadowOf(reader).getNextStartedActivityForResult();
        assertEquals(NewsReaderActivity.REQUEST_INVITE, invite.requestCode);
        assertEquals(AppInviteInvitation.ACTION_APP_INVITE, invite.intent.getAction());
        assertEquals(reader.getString(R.string.invitation_title),
                invite.intent.getCharSequenceExtra(AppInviteInvitation.EXTRA_TITLE).toString());
    }

    @Test
    public void referralIsKeptUntilTheClientConnects() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), NewsReaderActivity.class)
                .putExtra(AppInviteReferral.EXTRA_INVITATION_ID, "invitation-1")
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse(
                        "android-app://com.google.android.googlequicksearchbox/https/www.forbes.com/sites/"));
        ActivityController<NewsReaderActivity> controller = Robolectric.buildActivity(NewsReaderActivity.class, launch).setup();
        NewsReaderActivity reader = controller.get();
        assertEquals("invitation-1", AppInviteReferral.getInvitationId(reader.mCachedInvitationIntent));
        reader.onConnected(null);
        controller.pause().stop().restart().start().resume();
        assertNull("reported once", reader.mCachedInvitationIntent);

        Intent broadcast = new Intent(reader.getString(R.string.action_deep_link))
                .putExtra(AppInviteReferral.EXTRA_INVITATION_ID, "invitation-2");
        LocalBroadcastManager.getInstance(reader).sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(broadcast, reader.mCachedInvitationIntent);
    }

    static void select(Activity reader, int item) {
        ((NavigationView) reader.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
