/*
 * Loads Forbes category feeds through a feed-load web service and turns them into News lists and
 * NewsDetails. Each public call wraps blocking work in load, which runs it on the io scheduler and
 * delivers the result on the Android main thread. loadFeed downloads and parses one feed and
 * stores each entry by its link in mEntries. getNewsDetails relies on that map, so details are
 * available for any article from a list loaded before. If the link is not in the map, it loads the
 * category feeds in turn until the link shows up.
 */
package io.lanriza.newsreader.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.lanriza.newsreader.data.model.Content;
import io.lanriza.newsreader.data.model.Entry;
import io.lanriza.newsreader.data.model.MediaGroup;
import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.data.model.NewsDetails;
import io.lanriza.newsreader.data.model.Photo;
import io.lanriza.newsreader.data.model.Response;
import io.lanriza.newsreader.data.model.ResponseBase;
import io.lanriza.newsreader.data.model.ResponseStatus;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the Forbes category feeds through the feed-load service, which answers a feed's RSS as
 * JSON (responseData, feed, entries).
 */
public class ForbesReaderDataSource implements DataSource {

    /**
     * The system property that points the reader at another feed-load service; the real service
     * is used when it is not set.
     */
    public static final String FEED_SERVICE_PROPERTY = "newsreader.feedService";
    /**
     * The feed's own URL is appended, URL-encoded, after q=.
     */
    public static final String FEED_SERVICE_URL = "https://ajax.googleapis.com/ajax/services/feed/load?v=1.0&num=-1&q=";
    /**
     * Returned as the status of a details response when no loaded feed contains the requested
     * link.
     */
    public static final int STATUS_NOT_FOUND = 404;

    public static final Target BUSINESS = new Target("https://www.forbes.com/business/feed/");
    public static final Target TECHNOLOGY = new Target("https://www.forbes.com/technology/feed/");
    public static final Target ENTREPRENEURS = new Target("https://www.forbes.com/entrepreneurs/feed/");
    public static final Target LIFESTYLE = new Target("https://www.forbes.com/lifestyle/feed/");
    /**
     * The order in which getNewsDetails searches the categories for a link it does not know.
     */
    private static final Target[] CATEGORIES = {BUSINESS, TECHNOLOGY, ENTREPRENEURS, LIFESTYLE};

    /**
     * The service gives publishedDate as RFC 822 text.
     */
    private final Gson mGson = new GsonBuilder().setDateFormat("EEE, dd MMM yyyy HH:mm:ss Z").create();
    /**
     * The entries of the feeds loaded so far, by link, for the details of an article.
     */
    private final Map<String, Entry> mEntries = new ConcurrentHashMap<>();

    @Override
    public Observable<Response<List<News>>> getNewsList(final Target target) {
        return load(new Callable<Response<List<News>>>() {
            @Override
            public Response<List<News>> call() throws IOException {
                List<Entry> entries = loadFeed(target);
                // An empty feed gives null data with an OK status, not an empty list, so callers
                // must check for null.
                if (entries.isEmpty()) {
                    return response(null, ResponseStatus.STATUS_OK);
                }
                List<News> news = new ArrayList<>();
                for (Entry entry : entries) {
                    // Every entry is turned into a News item, including entries without a link,
                    // even though those are not stored in mEntries.
                    news.add(new News(entry));
                }
                return response(news, ResponseStatus.STATUS_OK);
            }
        });
    }

    @Override
    public Observable<Response<NewsDetails>> getNewsDetails(final String newsUrl) {
        return load(new Callable<Response<NewsDetails>>() {
            @Override
            public Response<NewsDetails> call() throws IOException {
                // A link from outside (a deep link) is looked up in the categories' feeds.
                Entry entry = mEntries.get(newsUrl);
                // Each pass downloads one whole feed and stops as soon as the link appears. So a
                // link from the technology feed costs two requests: business, then technology. An
                // IOException from any feed ends the search and reaches the subscriber as an
                // error.
                for (int i = 0; entry == null && i < CATEGORIES.length; i++) {
                    loadFeed(CATEGORIES[i]);
                    entry = mEntries.get(newsUrl);
                }
                if (entry == null) {
                    return response(null, STATUS_NOT_FOUND);
                }
                return response(toNewsDetails(entry), ResponseStatus.STATUS_OK);
            }
        });
    }

    /**
     * Feed items carry no id, so details are only ever asked for by URL.
     */
    @Override
    public Observable<Response<NewsDetails>> getNewsDetails(int newsId) {
        // Observable.error fails as soon as it is subscribed, on the subscribing thread. It does
        // not go through the io and main-thread schedulers.
        return Observable.error(new UnsupportedOperationException("Feed items have no id: " + newsId));
    }

    /**
     * The entry's image: its first image media content, else its imageUrl.
     */
    public static String getImageUrl(Entry entry) {
        // Returns null when the entry has no image at all.
        List<String> imageUrls = getImageUrls(entry);
        return imageUrls.isEmpty() ? null : imageUrls.get(0);
    }

    private static List<String> getImageUrls(Entry entry) {
        List<String> imageUrls = new ArrayList<>();
        if (entry.getMediaGroups() != null) {
            for (MediaGroup mediaGroup : entry.getMediaGroups()) {
                if (mediaGroup.getContents() == null) {
                    continue;
                }
                for (Content content : mediaGroup.getContents()) {
                    // A content item counts as an image if its medium is "image" or its MIME type
                    // starts with "image/". A null type is checked before startsWith.
                    if ("image".equals(content.getMedium())
                            || (content.getType() != null && content.getType().startsWith("image/"))) {
                        imageUrls.add(content.getUrl());
                    }
                }
            }
        }
        // imageUrl is only a fallback. It is used only when the media groups gave no image.
        if (imageUrls.isEmpty() && entry.imageUrl != null) {
            imageUrls.add(entry.imageUrl);
        }
        return imageUrls;
    }

    /**
     * Copies entry fields one to one. The photo list may be empty, and then no lead photo is set.
     */
    private static NewsDetails toNewsDetails(Entry entry) {
        NewsDetails newsDetails = new NewsDetails();
        newsDetails.setTitle(entry.getTitle());
        newsDetails.setContent(entry.getContent());
        newsDetails.setAuthor(entry.getAuthor());
        newsDetails.setDatePublished(entry.getPublishedDate());
        newsDetails.setNewsUrl(entry.getLink());
        newsDetails.setTags(entry.getCategories());
        List<Photo> photos = new ArrayList<>();
        for (String imageUrl : getImageUrls(entry)) {
            photos.add(new Photo(imageUrl));
        }
        newsDetails.setPhotosUrls(photos);
        if (!photos.isEmpty()) {
            // The lead photo is the first URL from getImageUrls, which is the same image
            // getImageUrl returns.
            newsDetails.setLeadPhoto(photos.get(0));
        }
        return newsDetails;
    }

    /**
     * Loads a feed's entries from the service; a failed request or a bad status is an error.
     */
    private List<Entry> loadFeed(Target target) throws IOException {
        // Read on every request, so setting the property takes effect on the next load.
        String serviceUrl = System.getProperty(FEED_SERVICE_PROPERTY, FEED_SERVICE_URL);
        URL url = new URL(serviceUrl + URLEncoder.encode(target.getFeedUrl(), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        ResponseBase responseBase;
        // getInputStream throws IOException for an HTTP error status. The reader is closed by
        // try-with-resources before the finally block disconnects.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            responseBase = mGson.fromJson(reader, ResponseBase.class);
        } finally {
            connection.disconnect();
        }
        // A service-level status other than OK becomes an IOException, so it reaches subscribers
        // as onError, not as a Response.
        if (responseBase == null || responseBase.getResponseStatus() != ResponseStatus.STATUS_OK) {
            throw new IOException("Feed " + target.getFeedUrl() + " not loaded: "
                    + (responseBase == null ? "no response" : responseBase.getResponseDetail()));
        }
        // A successful answer without a feed or entries is treated as an empty feed, not an error.
        if (responseBase.getResponseFeed() == null || responseBase.getResponseFeed().getFeed() == null
                || responseBase.getResponseFeed().getFeed().getEntries() == null) {
            return Collections.emptyList();
        }
        List<Entry> entries = responseBase.getResponseFeed().getFeed().getEntries();
        // Later loads overwrite earlier entries with the same link. An entry seen in two
        // categories keeps the most recent copy.
        for (Entry entry : entries) {
            if (entry.getLink() != null) {
                mEntries.put(entry.getLink(), entry);
            }
        }
        return entries;
    }

    /**
     * The model.base ResponseBase is written out in full because this file imports the
     * parsed-service ResponseBase under the same simple name.
     */
    private static <T> Response<T> response(T data, int status) {
        Response<T> response = new Response<>();
        response.setResponse(new io.lanriza.newsreader.data.model.base.ResponseBase<>(data, status));
        return response;
    }

    /**
     * Runs the call off the main thread and delivers its result on the main thread.
     */
    private static <T> Observable<T> load(final Callable<T> callable) {
        // Observable.create gives a cold observable, so each subscription runs the callable again
        // and makes new network requests.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    // A value is emitted, then completion. Any exception from the callable goes to
                    // onError instead, so onNext is never followed by an error from the same run.
                    subscriber.onNext(callable.call());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
