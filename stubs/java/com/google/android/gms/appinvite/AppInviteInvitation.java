// Stand-in for the Play services class AppInviteInvitation (no Play services on this machine).
package com.google.android.gms.appinvite;

import android.app.Activity;
import android.content.Intent;

/** Builds the intent that asks for invitations to be sent, and reads the ids sent back. */
public final class AppInviteInvitation {

    public static final String ACTION_APP_INVITE = "com.google.android.gms.appinvite.ACTION_APP_INVITE";
    public static final String EXTRA_TITLE = "com.google.android.gms.appinvite.TITLE";
    public static final String EXTRA_MESSAGE = "com.google.android.gms.appinvite.MESSAGE";
    public static final String EXTRA_INVITATION_IDS = "com.google.android.gms.appinvite.INVITATION_IDS";

    private AppInviteInvitation() {
    }

    public static String[] getInvitationIds(int resultCode, Intent result) {
        if (resultCode != Activity.RESULT_OK || result == null) {
            return new String[0];
        }
        String[] ids = result.getStringArrayExtra(EXTRA_INVITATION_IDS);
        return ids != null ? ids : new String[0];
    }

    public static final class IntentBuilder {

        private final CharSequence title;
        private CharSequence message;

        public IntentBuilder(CharSequence title) {
            this.title = title;
        }

        /**
         * Any message is stored as given in this stub, unlike Play services, whose setMessage
         * throws IllegalArgumentException for a message longer than its 100-character limit.
         */
        public IntentBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(ACTION_APP_INVITE);
            intent.putExtra(EXTRA_TITLE, title);
            if (message != null) {
                intent.putExtra(EXTRA_MESSAGE, message);
            }
            return intent;
        }
    }
}
