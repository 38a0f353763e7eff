// Stand-in for the Play services class AppInvite (no Play services on this machine).
package com.google.android.gms.appinvite;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

/** Entry point of the app invite API; there is no invitation server, so its calls do nothing. */
public final class AppInvite {

    public static final Api API = new Api("AppInvite.API");

    public static final AppInviteApi AppInviteApi = new AppInviteApi() {
        @Override
        public void updateInvitationOnInstall(GoogleApiClient client, String invitationId) {
        }

        @Override
        public void convertInvitation(GoogleApiClient client, String invitationId) {
        }
    };

    private AppInvite() {
    }

    public interface AppInviteApi {
        void updateInvitationOnInstall(GoogleApiClient client, String invitationId);

        void convertInvitation(GoogleApiClient client, String invitationId);
    }
}
