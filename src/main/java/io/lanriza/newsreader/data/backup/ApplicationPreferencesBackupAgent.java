/*
 * Registers one helper with the Android backup framework, so the preferences file whose name
 * equals the package name is saved and restored under the key below.
 */
package io.lanriza.newsreader.data.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

/**
 * Backup agent for saving the application's Shared Preferences
 */
public class ApplicationPreferencesBackupAgent extends BackupAgentHelper {
    static final String PREFS_BACKUP_KEY = "prefs";

    @Override
    public void onCreate() {
        SharedPreferencesBackupHelper helper =
                new SharedPreferencesBackupHelper(this, getPackageName());

        addHelper(PREFS_BACKUP_KEY, helper);
    }
}
