/*
 * Robolectric tests for the article screen, fed from the sample feeds that FeedServiceRule serves.
 * An article is reached in one of three ways: by tapping a row of the launched reader, by a view
 * intent for an article link, or by news delivered through onNewIntent. Because loads finish off
 * the main thread, each test polls with await. The static helpers are reused by
 * FavouritesAndSettingsTest and GalleryTest. They open an article, read a text view, unwrap a
 * chooser's intent, and register a browser for a URL so view intents resolve.
 */
package io.lanriza.newsreader;

import static io.lanriza.newsreader.FeedServiceRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import io.lanriza.newsreader.data.model.News;
import io.lanriza.newsreader.ui.activities.NewsDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /**
     * These must match entries in the sample feeds: the first business row and a technology row.
     * The title and author assertions depend on those entries.
     */
    static final String FIRST_LINK = "https://www.forbes.com/sites/maravelling/2015/10/14/harbor-freight-co-ops-record-quarter/";
    static final String TECHNOLOGY_LINK = "https://www.forbes.com/sites/felixarden/2015/10/15/open-mapping-groups-new-volunteers/";

    @Rule public FeedServiceRule feedService = new FeedServiceRule();

    @Test
    public void rowOpensArticleWithContentTitleAuthorAndDate() throws Exception {
        Activity article = openFirstArticle();
        assertEquals("Harbor Freight Co-ops Report A Quiet Record Quarter", text(article, R.id.title_view));
        assertEquals("Mara Velling", text(article, R.id.author_view));
        assertTrue(text(article, R.id.date_view).contains("2015"));
        // Robolectric records the last loadDataWithBaseURL call, so the article HTML and its base
        // URL can be checked without rendering.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL();
        assertEquals(FIRST_LINK, page.baseUrl);
        assertTrue(page.data.contains("Three regional shipping co-ops"));
        WebView webView = article.findViewById(R.id.web_view);
        // The shadow web view never finishes a page by itself, so the client's onPageFinished is
        // called by hand. The test then expects the nested content to appear and the top ad view
        // to stay gone.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, FIRST_LINK);
        await(() -> article.findViewById(R.id.nested).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, article.findViewById(R.id.ad_view_top).getVisibility());
    }

    @Test
    public void deepLinkOpensItsArticle() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(TECHNOLOGY_LINK));
        // This checks that the manifest's intent filter routes the link to the details activity,
        // before building that activity from the same intent.
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(NewsDetailsActivity.class.getName(), handler.activityInfo.name);

        Activity article = Robolectric.buildActivity(NewsDetailsActivity.class, link).setup().get();
        await(() -> !text(article, R.id.title_view).isEmpty());
        assertEquals("Open Mapping Groups Draw New Volunteers", text(article, R.id.title_view));
        assertEquals("Felix Arden", text(article, R.id.author_view));
        assertTrue(text(article, R.id.date_view).contains("2015"));
    }

    @Test
    public void unknownLinkShowsTheErrorInsteadOfTheSpinner() throws Exception {
        // This link matches no entry of the sample feeds, so the load fails. The test expects the
        // error toast and the spinner removed, not left running.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.forbes.com/sites/nobody/2015/10/14/gone/"));
        Activity article = Robolectric.buildActivity(NewsDetailsActivity.class, link).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Error retrieving article!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, article.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void newsSentLaterToAnEmptyScreenIsShown() throws Exception {
        // Built with no extras, so the screen starts empty. The news arrives afterwards through
        // onNewIntent under ARG_NEWS, carrying only its link.
        ActivityController<NewsDetailsActivity> controller = Robolectric.buildActivity(NewsDetailsActivity.class).setup();
        controller.newIntent(new Intent().putExtra("ARG_NEWS", (android.os.Parcelable) new News(FIRST_LINK)));
        await(() -> !text(controller.get(), R.id.title_view).isEmpty());
        assertEquals("Harbor Freight Co-ops Report A Quiet Record Quarter", text(controller.get(), R.id.title_view));
    }

    @Test
    public void linkInContentOpensBrowserChooser() throws Exception {
        Activity article = openFirstArticle();
        String link = "https://www.example.com/coop-warehouse-study";
        installBrowser(link);
        WebView webView = article.findViewById(R.id.web_view);
        // A true result means the client took over the link instead of loading it inside the web
        // view.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(Uri.parse(link), chosen(article).getData());
    }

    @Test
    public void menuSharesTheLinkReadsInBrowserAndGoesUp() throws Exception {
        Activity article = openFirstArticle();
        shadowOf(article).clickMenuItem(R.id.menu_item_share);
        Intent send = chosen(article);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FIRST_LINK, send.getStringExtra(Intent.EXTRA_TEXT));

        // The browser is registered before tapping "read", so the view intent resolves and the
        // chooser is started.
        installBrowser(FIRST_LINK);
        shadowOf(article).clickMenuItem(R.id.menu_item_read);
        assertEquals(Uri.parse(FIRST_LINK), chosen(article).getData());

        // Up needs the parent that the manifest names.
        assertTrue(shadowOf(article).clickMenuItem(android.R.id.home));
    }

    static Activity openFirstArticle() throws Exception {
        // Opens row 0 of the reader's default category.
        return openArticle(NewsReaderLauncher.launch().get(), 0);
    }

    /**
     * Taps a row of the list the reader shows and opens the article it starts.
     */
    static Activity openArticle(Activity activity, int row) throws Exception {
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Rows must be laid out before getChildAt returns them. Three is the entry count of the
        // sample feeds these tests open.
        await(() -> FeedServiceRule.rowTitles(list).size() == 3);
        list.getChildAt(row).performClick();
        // Robolectric only records the started intent and does not launch the activity, so the
        // activity is built here from that intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity article = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        // The title stays empty until the off-thread load has been delivered on the main looper.
        await(() -> !text(article, R.id.title_view).isEmpty());
        return article;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The intent the user was asked to choose an app for.
     */
    static Intent chosen(Activity activity) {
        // This consumes the next started activity, so it must be called right after the action
        // that started the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent chosen = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(chosen);
        return chosen;
    }

    /**
     * The package and class names only need to make the ResolveInfo well formed. The shadow
     * package manager returns it for a view intent with exactly this URL.
     */
    static void installBrowser(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }
}
