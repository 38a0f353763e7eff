/*
 * Reads and writes user settings in one private SharedPreferences file. Favourites are stored as a
 * single JSON array string, converted with Gson on every read and write. Font size and the last
 * interstitial time are stored as plain int and long values. Edits use apply, so the file is
 * written in the background while reads see the change at once.
 */
package io.lanriza.newsreader.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.model.News;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's favourites, font size and ad timing, kept in the preferences file named after the
 * package, which ApplicationPreferencesBackupAgent backs up.
 */
public class ApplicationPreferences {

    /**
     * These keys are package-visible, not private, so other classes in this package can refer to
     * the same entries.
     */
    static final String KEY_FAVOURITES = "favourites";
    static final String KEY_FONT_SIZE = "font_size";
    static final String KEY_LAST_INTERSTITIAL_SHOW_TIME = "last_interstitial_show_time";

    private final SharedPreferences mPreferences;
    private final int mDefaultFontSize;
    private final Gson mGson = new Gson();

    public ApplicationPreferences(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        mDefaultFontSize = context.getResources().getInteger(R.integer.article_font_size);
    }

    /**
     * The saved favourites, the latest first.
     */
    public List<News> getFavourites() {
        // A missing key gives null. Gson turns a null string into null, which becomes an empty
        // list on the next line. Each call parses a new list, so changing the returned list saves
        // nothing.
        List<News> favourites = mGson.fromJson(mPreferences.getString(KEY_FAVOURITES, null),
                new TypeToken<ArrayList<News>>() {}.getType());
        return favourites != null ? favourites : new ArrayList<News>();
    }

    public boolean isFavourite(News news) {
        return getFavourites().contains(news);
    }

    public void addToFavourites(News news) {
        List<News> favourites = getFavourites();
        // Duplicates are found with News equality. If the item is already there, nothing changes
        // and nothing is written.
        if (!favourites.contains(news)) {
            // Adding at index 0 keeps the list newest first. For example, favourites [A, B] plus C
            // gives [C, A, B].
            favourites.add(0, news);
            saveFavourites(favourites);
        }
    }

    public void removeFromFavourites(News news) {
        List<News> favourites = getFavourites();
        // Writes only when remove found a matching item.
        if (favourites.remove(news)) {
            saveFavourites(favourites);
        }
    }

    private void saveFavourites(List<News> favourites) {
        mPreferences.edit().putString(KEY_FAVOURITES, mGson.toJson(favourites)).apply();
    }

    public int getFontSize() {
        // Falls back to the article_font_size resource until the user saves a size.
        return mPreferences.getInt(KEY_FONT_SIZE, mDefaultFontSize);
    }

    public void setFontSize(int fontSize) {
        mPreferences.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    public long getLastInterstitialShowTime() {
        // 0 means no time has been saved yet.
        return mPreferences.getLong(KEY_LAST_INTERSTITIAL_SHOW_TIME, 0);
    }

    public void setLastInterstitialShowTime(long time) {
        mPreferences.edit().putLong(KEY_LAST_INTERSTITIAL_SHOW_TIME, time).apply();
    }
}
