/*
 * Robolectric tests for the photo gallery. It is opened either from an article's hero image or
 * from an intent carrying Photo objects under ARG_IMAGE_URLS. Each page is a fragment tagged
 * "android:switcher:<pager id>:<position>", and page uses that tag to reach a page's views. The
 * tests check the page counter, the author and description box, the tap that hides and restores
 * the system bars and action bar, and the spinner for a photo with no URL.
 */
package io.lanriza.newsreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import io.lanriza.newsreader.data.model.Photo;
import io.lanriza.newsreader.ui.activities.GalleryActivity;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Rule public FeedServiceRule feedService = new FeedServiceRule();

    @Test
    public void heroImageOpensGalleryWhoseCounterFollowsThePage() throws Exception {
        Activity article = ArticleTest.openFirstArticle();
        article.findViewById(R.id.hero_image_view).performClick();
        Intent intent = shadowOf(article).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        TextView indicator = gallery.findViewById(R.id.indicator);
        // The counter is one-based: index 0 of 3 photos shows "1 of 3", and moving to index 1
        // gives "2 of 3".
        assertEquals("1 of 3", indicator.getText().toString());
        ((ViewPager) gallery.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("2 of 3", indicator.getText().toString());
        assertTrue(shadowOf(gallery).clickMenuItem(android.R.id.home));
    }

    @Test
    public void photoShowsAuthorAndDescriptionOrHidesTheTextBox() {
        Photo described = new Photo("https://images.forbes.com/media/dock.jpg");
        described.setAuthor("Ann Holt");
        described.setDescription("The dock at dawn");
        Activity gallery = galleryOf(described, new Photo("https://images.forbes.com/media/crew.jpg"));
        View first = page(gallery, 0);
        assertEquals("©Ann Holt", ((TextView) first.findViewById(R.id.author_view)).getText().toString());
        assertEquals("The dock at dawn", ((TextView) first.findViewById(R.id.description_view)).getText().toString());
        // The second photo has neither author nor description, so its whole text box is gone
        // rather than left empty.
        assertEquals(View.GONE, page(gallery, 1).findViewById(R.id.text_container).getVisibility());
    }

    @Test
    public void tapOnPhotoTogglesSystemUi() {
        AppCompatActivity gallery = galleryOf(new Photo("https://images.forbes.com/media/crew.jpg"));
        View decor = gallery.getWindow().getDecorView();
        page(gallery, 0).findViewById(R.id.content_view).performClick();
        // One tap hides the system UI. Both flags are set, which SystemUiHelper does from
        // LEVEL_LEAN_BACK upward, and the action bar hides too.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertFalse(gallery.getSupportActionBar().isShowing());

        // Idling runs work posted by the first tap, such as re-enabling clicks, so the second tap
        // is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        page(gallery, 0).findViewById(R.id.content_view).performClick();
        // The second tap flips back: visibility is reset to 0 and the action bar shows again.
        assertEquals(0, decor.getSystemUiVisibility());
        assertTrue(gallery.getSupportActionBar().isShowing());
    }

    @Test
    public void photoWithoutUrlHidesTheSpinner() {
        // A Photo with no URL at all; once the looper runs, its spinner must be gone.
        Activity gallery = galleryOf(new Photo());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page(gallery, 0).findViewById(R.id.progress_bar).getVisibility());
    }

    static AppCompatActivity galleryOf(Photo... photos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        // The photos are wrapped in an ArrayList because putParcelableArrayListExtra accepts only
        // that type.
        intent.putParcelableArrayListExtra("ARG_IMAGE_URLS", new ArrayList<>(java.util.Arrays.asList(photos)));
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    static View page(Activity gallery, int position) {
        // This tag must match the one given to each page fragment; a page not yet created yields
        // no fragment.
        return ((GalleryActivity) gallery).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }
}
