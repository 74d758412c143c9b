// Stand-in for Play in-app updates (com.google.android.play:app-update, an app store not reachable here): only the
// members this app calls. The store has no newer version of this app, so every check answers "no update available".
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int UNKNOWN = 0;
    int PENDING = 1;
    int DOWNLOADING = 2;
    int INSTALLING = 3;
    int INSTALLED = 4;
    int FAILED = 5;
    int CANCELED = 6;
    int DOWNLOADED = 11;
}
