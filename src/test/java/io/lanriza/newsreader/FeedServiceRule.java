package io.lanriza.newsreader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import feedservice.FeedService;

import io.lanriza.newsreader.data.ForbesReaderDataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

/**
 * Serves copies of the sample feeds (stubs/feedservice/feeds) through the feed service stand-in
 * and points the app at it, as the start does.
 */
public class FeedServiceRule extends ExternalResource {

    public Path feeds;
    private FeedService mFeedService;

    @Override
    protected void before() throws Exception {
        feeds = Files.createTempDirectory("feeds");
        Path samples = Paths.get(System.getProperty("feedservice.dir", "stubs/feedservice/feeds"));
        try (var files = Files.list(samples)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, feeds.resolve(file.getFileName()));
            }
        }
        mFeedService = new FeedService(feeds);
        System.setProperty(ForbesReaderDataSource.FEED_SERVICE_PROPERTY, mFeedService.start());
    }

    @Override
    protected void after() {
        // Runs what the last test posted, such as ButterKnife's re-enabling of clicks, whose flag
        // is static and would drop the next test's first click.
        shadowOf(Looper.getMainLooper()).idle();
        mFeedService.stop();
    }

    /**
     * Runs the main looper until the condition holds (loads finish on other threads), for up to 10 s.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("Timed out waiting for the screen");
    }

    /**
     * The titles of the rows a list shows, laid out on a phone-sized screen.
     */
    public static List<String> rowTitles(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText().toString());
        }
        return titles;
    }

    /**
     * Whether a view below the root shows this text.
     */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pulls to refresh: the listener is told as by the gesture.
     */
    public static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
