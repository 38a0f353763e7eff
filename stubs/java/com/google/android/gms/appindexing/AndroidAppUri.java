// Stand-in for the Play services class AndroidAppUri (no Play services on this machine).
package com.google.android.gms.appindexing;

import android.net.Uri;

/** An android-app://package[/scheme[/host[/path...]]] uri, split into package and deep link. */
public final class AndroidAppUri {

    private static final String SCHEME = "android-app";

    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (uri == null || !SCHEME.equalsIgnoreCase(uri.getScheme())) {
            throw new IllegalArgumentException("Not an android-app uri: " + uri);
        }
        String packageName = uri.getAuthority();
        if (packageName == null || packageName.isEmpty()) {
            throw new IllegalArgumentException("No package name in: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() {
        return uri.getAuthority();
    }

    /** Returns scheme://host/path... from the segments after the package, or null without a scheme. */
    public Uri getDeepLinkUri() {
        String path = uri.getEncodedPath();
        while (path != null && path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path == null || path.isEmpty()) {
            return null;
        }
        int slash = path.indexOf('/');
        String scheme = slash < 0 ? path : path.substring(0, slash);
        StringBuilder link = new StringBuilder(Uri.decode(scheme)).append("://");
        if (slash >= 0) {
            link.append(path.substring(slash + 1));
        }
        if (uri.getEncodedQuery() != null) {
            link.append('?').append(uri.getEncodedQuery());
        }
        if (uri.getEncodedFragment() != null) {
            link.append('#').append(uri.getEncodedFragment());
        }
        return Uri.parse(link.toString());
    }
}
