package io.lanriza.newsreader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import feedservice.FeedService;

import io.lanriza.newsreader.data.ForbesReaderDataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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
}
