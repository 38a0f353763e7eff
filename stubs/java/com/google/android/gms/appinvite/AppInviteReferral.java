// Stand-in for the Play services class AppInviteReferral (no Play services on this machine).
package com.google.android.gms.appinvite;

import android.content.Intent;

/** Reads invitation details carried by the intent that opened the app. */
public final class AppInviteReferral {

    public static final String EXTRA_INVITATION_ID = "com.google.android.gms.appinvite.INVITATION_ID";
    public static final String EXTRA_OPENED_FROM_PLAY_STORE =
            "com.google.android.gms.appinvite.OPENED_FROM_PLAY_STORE";

    private AppInviteReferral() {
    }

    public static boolean hasReferral(Intent intent) {
        return getInvitationId(intent) != null;
    }

    public static String getInvitationId(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_INVITATION_ID);
    }

    public static boolean isOpenedFromPlayStore(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_OPENED_FROM_PLAY_STORE, false);
    }
}
