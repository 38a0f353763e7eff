/*
 * Robolectric tests for favourites and font size. They are driven through the article's floating
 * button and menu and the reader's drawer, and checked against ApplicationPreferences. Each test
 * opens the reader and an article with ArticleTest helpers. Dialogs are MaterialDialogs, fetched
 * from ShadowDialog after the main looper is idled. Font checks read both the web view's default
 * font size and the title's text size, which is expected three sp above it.
 */
package io.lanriza.newsreader;

import static io.lanriza.newsreader.FeedServiceRule.await;
import static io.lanriza.newsreader.FeedServiceRule.rowTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.lanriza.newsreader.data.ApplicationPreferences;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.ui.activities.NewsDetailsActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndSettingsTest {

    static final String TITLE = "Harbor Freight Co-ops Report A Quiet Record Quarter";

    @Rule public FeedServiceRule feedService = new FeedServiceRule();

    @Test
    public void favouriteToggleIsSavedAndFavouritesListShowsThenDropsIt() throws Exception {
        // The controller is kept, not just its activity, so the reader can later be paused and
        // resumed.
        ActivityController<? extends Activity> reader = NewsReaderLauncher.launch();
        Activity article = ArticleTest.openArticle(reader.get(), 0);
        FloatingActionButton fab = article.findViewById(R.id.favourite_fab);
        fab.performClick();
        // Idling a second of looper time lets the button's two 200 ms animation phases finish, so
        // its new icon can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<News> favourites = new ApplicationPreferences(RuntimeEnvironment.getApplication()).getFavourites();
        assertEquals(TITLE, favourites.get(0).getTitle());
        assertEquals(ArticleTest.FIRST_LINK, favourites.get(0).getNewsUrl());
        // The stored publish time, in epoch milliseconds, must equal the feed's date exactly.
        assertEquals(1444840200000L, favourites.get(0).getDatePublished().getTime());
        assertTrue(favourites.get(0).getPhoto().getThumbnail().endsWith("harbor-freight-co-ops-record-quarter.jpg"));
        // getCreatedFromResId names the drawable resource the button now shows: the remove icon
        // once the article is a favourite.
        assertEquals(R.drawable.ic_action_remove_from_fav, shadowOf(fab.getDrawable()).getCreatedFromResId());

        ((NavigationView) reader.get().findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.nav_favourites, 0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = reader.get().findViewById(R.id.list_view);
        assertEquals(List.of(TITLE), rowTitles(list));
        list.getChildAt(0).performClick();
        assertEquals(NewsDetailsActivity.class.getName(),
                shadowOf(reader.get()).getNextStartedActivity().getComponent().getClassName());

        // The second tap removes the favourite. Pausing and resuming the reader lets the
        // favourites list rebuild, and the test then expects no rows and the empty-list text
        // shown.
        fab.performClick();
        reader.pause().resume();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(FeedServiceRule.showsText(reader.get().findViewById(R.id.container),
                reader.get().getString(R.string.empty_list)));
    }

    @Test
    public void drawerSettingsSetsTheFontSizeThatArticlesFollow() throws Exception {
        Activity reader = NewsReaderLauncher.launch().get();
        ((NavigationView) reader.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.settings, 0);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.getCustomView().findViewById(R.id.font_seek_bar)).setProgress(19);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(20, new ApplicationPreferences(reader).getFontSize());

        Activity article = ArticleTest.openArticle(reader, 0);
        assertFontSize(article, 20);
    }

    @Test
    public void articleFontSizePreviewsAndResetRestoresTheDefault() throws Exception {
        Activity article = ArticleTest.openArticle(NewsReaderLauncher.launch().get(), 0);
        shadowOf(article).clickMenuItem(R.id.menu_item_font_size);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(15, ((SeekBar) dialog.getCustomView().findViewById(R.id.font_seek_bar)).getProgress());
        ((SeekBar) dialog.getCustomView().findViewById(R.id.font_seek_bar)).setProgress(29);
        // Moving the bar previews at once, before any button is pressed: progress 29 gives size
        // 30.
        assertFontSize(article, 30);

        // The negative button resets to the default, so both the screen and the saved preference
        // return to 16.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFontSize(article, 16);
        assertEquals(16, new ApplicationPreferences(article).getFontSize());
    }

    static void assertFontSize(Activity article, int fontSize) {
        assertEquals(fontSize, ((WebView) article.findViewById(R.id.web_view)).getSettings().getDefaultFontSize());
        // The title is expected at fontSize + 3 sp, converted to pixels with the screen's metrics;
        // for example, 20 gives 23 sp.
        float titleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, fontSize + 3,
                article.getResources().getDisplayMetrics());
        assertEquals(titleSize, ((TextView) article.findViewById(R.id.title_view)).getTextSize(), 0.01);
    }
}
