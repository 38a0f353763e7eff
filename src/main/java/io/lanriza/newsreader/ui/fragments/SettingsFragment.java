/*
 * Dialog for choosing the article font size with a seek bar. The bar's progress is offset by
 * MIN_FONT_SIZE, so progress 0 to 71 covers sizes 1 to 72. Each move of the bar is only passed to
 * an optional SettingsChangedCallback as a preview. The positive button saves the bar's size to
 * the injected ApplicationPreferences, and the negative button sets the resource default instead.
 * The preferences are injected in onAttach, which runs before onCreateDialog reads them.
 */
package io.lanriza.newsreader.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.SeekBar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import io.lanriza.newsreader.NewsReaderApplication;
import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.ApplicationPreferences;

import javax.inject.Inject;

public class SettingsFragment extends DialogFragment {

    public static final int MAX_FONT_FIZE = 72;
    public static final int MIN_FONT_SIZE = 1;
    public static final String SETTINGS_FRAGMENT_TAG = "SETTINGS_FRAGMENT_TAG";

    @Inject
    ApplicationPreferences mApplicationPreferences;
    SettingsChangedCallback mSettingsChangedCallback;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mSettingsChangedCallback and the injected preferences
        // across configuration changes rather than losing them with a new instance.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        NewsReaderApplication.get(activity).inject(this);
    }

    @Override
    public Dialog onCreateDialog(@NonNull Bundle savedInstanceState) {

        MaterialDialog settingsDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.set_font_size)
                .typeface("Montserrat-Regular.otf", "Montserrat-Light.otf")
                .customView(R.layout.view_change_font, false)
                .positiveText(R.string.set)
                .negativeText(R.string.reset)
                .callback(mButtonCallback)
                .build();

        SeekBar seekBar = ButterKnife.findById(settingsDialog.getCustomView(), R.id.font_seek_bar);
        // Seek bar progress is the font size minus the minimum font size
        seekBar.setProgress(mApplicationPreferences.getFontSize() - MIN_FONT_SIZE);
        // The range is 0 to 71, so the bar can only yield sizes from 1 to 72; for example, a
        // stored size of 16 is shown as progress 15.
        seekBar.setMax(MAX_FONT_FIZE - MIN_FONT_SIZE);
        // The listener is attached after setProgress, so filling the bar with the stored size does
        // not report a change.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Turns progress back into a font size, so progress 15 becomes 16; here the value
                // only goes to the callback and is not saved.
                progress += MIN_FONT_SIZE;
                if (mSettingsChangedCallback != null) {
                    mSettingsChangedCallback.onFontSizeChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return settingsDialog;
    }

    /**
     * A field initialised at construction, so it already exists when onCreateDialog hands it to
     * the builder.
     */
    MaterialDialog.ButtonCallback mButtonCallback = new MaterialDialog.ButtonCallback() {
        @Override
        public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
            SeekBar seekBar = ButterKnife.findById(dialog.getCustomView(), R.id.font_seek_bar);
            // The position is stored as a font size, so adding MIN_FONT_SIZE mirrors the
            // subtraction used when the bar was filled.
            mApplicationPreferences.setFontSize(seekBar.getProgress() + MIN_FONT_SIZE);
        }

        @Override
        public void onNegative(MaterialDialog dialog) {
            super.onNegative(dialog);

            // The default comes from the article_font_size integer resource; the callback gets it
            // before it is saved, so the preview resets as well.
            int defaultFontSize = getResources().getInteger(R.integer.article_font_size);
            if (mSettingsChangedCallback != null) {
                mSettingsChangedCallback.onFontSizeChanged(defaultFontSize);
            }
            mApplicationPreferences.setFontSize(defaultFontSize);
        }
    };

    public void setSettingsChangedCallback(SettingsChangedCallback settingsChangedCallback) {
        this.mSettingsChangedCallback = settingsChangedCallback;
    }


    public void show(FragmentManager fragmentManager){
        // A fixed tag lets the shown dialog be found again through the FragmentManager.
        this.show(fragmentManager, SETTINGS_FRAGMENT_TAG);
    }

    public static interface SettingsChangedCallback {
        public void onFontSizeChanged(int newFontSize);
    }
}
