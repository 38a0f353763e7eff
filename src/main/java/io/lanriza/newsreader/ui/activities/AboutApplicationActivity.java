/*
 * Shows the about screen, whose action-bar menu has a licenses item that opens a dialog of notices
 * read from the raw notices resource.
 */
package io.lanriza.newsreader.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import de.psdev.licensesdialog.LicensesDialog;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;

public class AboutApplicationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // Only the licenses item is handled here; every other id, Up included, goes to the
            // superclass.
            case R.id.menu_licenses:
                showDialog();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_about_app, menu);
        return true;
    }

    void showDialog(){
        // A new dialog is built from R.raw.notices on every tap.
        new LicensesDialog(this, R.raw.notices, false, false).show();
    }

}
