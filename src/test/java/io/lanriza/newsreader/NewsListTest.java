/*
 * Robolectric tests for the reader's news list. They cover the default category at start,
 * switching category from the drawer and keeping it across recreation, the error view with retry,
 * and the empty view with refresh. Feeds are read from FeedServiceRule's temporary copy of the
 * samples, so a test can write or overwrite a feed file to change what the next load returns.
 * showFeed swaps in a NewsFragment for any feed URL, which lets tests point at a feed with no
 * sample file.
 */
package io.lanriza.newsreader;

import static io.lanriza.newsreader.FeedServiceRule.await;
import static io.lanriza.newsreader.FeedServiceRule.rowTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.lanriza.newsreader.data.Target;
import io.lanriza.newsreader.data.backup.ApplicationPreferencesBackupAgent;
import io.lanriza.newsreader.ui.activities.NewsReaderActivity;
import io.lanriza.newsreader.ui.fragments.NewsFragment;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    /**
     * At first no file serves this feed, so loading it fails. Tests then write markets-feed.xml
     * into the feeds directory to make it load.
     */
    static final String MISSING_FEED = "https://www.forbes.com/markets/feed/";

    @Rule public FeedServiceRule feedService = new FeedServiceRule();

    @Test
    public void startShowsTheDefaultCategoryAndTheDrawer() throws Exception {
        Activity activity = NewsReaderLauncher.launch().get();
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Business", ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        assertTrue(navigation.getMenu().findItem(R.id.nav_business).isChecked());
        // The count covers every drawer item, including non-category entries such as favourites
        // and settings.
        assertEquals(8, navigation.getMenu().size());
        // The preferences file (favourites, font size) is backed up.
        assertEquals(ApplicationPreferencesBackupAgent.class.getName(), activity.getApplicationInfo().backupAgentName);
        assertEquals("Harbor Freight Co-ops Report A Quiet Record Quarter", rowTitles(list).get(0));
    }

    @Test
    public void drawerCategoryShowsItsRowsAndSurvivesRecreation() throws Exception {
        ActivityController<? extends Activity> controller = NewsReaderLauncher.launch();
        Activity activity = controller.get();
        NavigationView navigation = activity.findViewById(R.id.navigation_view);
        // performIdentifierAction runs the same handler as tapping the drawer item.
        navigation.getMenu().performIdentifierAction(R.id.nav_technology, 0);
        await(() -> rowTitles(activity.findViewById(R.id.list_view)).size() == 3);
        assertEquals(Arrays.asList("Tiny Weather Sensors Move From Farms To Rooftops",
                "Open Mapping Groups Draw New Volunteers", "The Slow Return Of The Desktop Keyboard"),
                rowTitles(activity.findViewById(R.id.list_view)));
        assertFalse(navigation.getMenu().findItem(R.id.nav_business).isChecked());

        // recreate tears down and rebuilds the activity through saved state. The title, the
        // checked item and the rows must all come back.
        AppCompatActivity recreated = (AppCompatActivity) controller.recreate().get();
        assertEquals("Technology", recreated.getSupportActionBar().getTitle());
        NavigationView restored = recreated.findViewById(R.id.navigation_view);
        assertTrue(restored.getMenu().findItem(R.id.nav_technology).isChecked());
        assertEquals("Tiny Weather Sensors Move From Farms To Rooftops",
                rowTitles(recreated.findViewById(R.id.list_view)).get(0));
        SwipeRefreshLayout swipe = recreated.findViewById(R.id.swipe_refresh_layout);
        // The listener is called directly, and the await passes once the reload ends and the
        // indicator is cleared.
        FeedServiceRule.pullToRefresh(swipe);
        await(() -> !swipe.isRefreshing());
    }

    @Test
    public void failedLoadShowsErrorViewAndRetryLoadsAgain() throws Exception {
        FragmentActivity activity = showFeed(MISSING_FEED);
        View errorView = activity.findViewById(R.id.error_view);
        await(errorView::isShown);
        assertEquals(View.GONE, activity.findViewById(R.id.progress_view).getVisibility());

        // Once the missing feed has a file, the retry succeeds with the lifestyle entries, whose
        // first title is checked below.
        Files.copy(feedService.feeds.resolve("lifestyle-feed.xml"), feedService.feeds.resolve("markets-feed.xml"));
        errorView.findViewById(R.id.retry_button).performClick();
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(errorView.isShown());
        assertEquals("A Weekend Guide To Quiet Mountain Towns", rowTitles(list).get(0));
    }

    @Test
    public void feedWithoutEntriesShowsEmptyViewAndRefreshDoesNotRepeatRows() throws Exception {
        // A valid RSS channel with no items: the load succeeds with zero rows, so the empty-list
        // text is shown rather than the error view.
        Files.writeString(feedService.feeds.resolve("markets-feed.xml"),
                "<rss version=\"2.0\"><channel><title>Markets</title></channel></rss>");
        FragmentActivity activity = showFeed(MISSING_FEED);
        View root = activity.findViewById(R.id.container);
        await(() -> FeedServiceRule.showsText(root, activity.getString(R.string.empty_list)));

        // REPLACE_EXISTING is needed because the empty feed file now exists, and Files.copy would
        // otherwise throw FileAlreadyExistsException.
        Files.copy(feedService.feeds.resolve("business-feed.xml"), feedService.feeds.resolve("markets-feed.xml"),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh_layout);
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Two refreshes of the three-entry feed must still leave three rows, which proves a
        // refresh replaces the rows rather than appending them. The indicator is turned on first
        // because calling the listener alone does not turn it on, and the await would pass at
        // once.
        for (int i = 0; i < 2; i++) {
            swipe.setRefreshing(true);
            FeedServiceRule.pullToRefresh(swipe);
            await(() -> !swipe.isRefreshing());
        }
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * The news list of a feed, shown where the drawer shows a category's.
     */
    static FragmentActivity showFeed(String feedUrl) throws Exception {
        FragmentActivity activity = (FragmentActivity) NewsReaderLauncher.launch().get();
        // commitNow applies the swap synchronously, so the fragment's views exist when the caller
        // looks them up. The fragment is tagged with the activity's CURRENT_FRAGMENT name.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, NewsFragment.newInstance(new Target(feedUrl)), NewsReaderActivity.CURRENT_FRAGMENT)
                .commitNow();
        return activity;
    }
}
