package io.lanriza.newsreader;

import static io.lanriza.newsreader.FeedServiceRule.await;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric stands in for the device. It brings up the feed service stand-in, launches
 * the manifest's launcher activity (NewsReaderApplication builds the graph first, as on a device)
 * and prints what the first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsReaderLauncher {

    @Rule public FeedServiceRule feedService = new FeedServiceRule();

    @Test
    public void start() throws Exception {
        Activity activity = launch().get();
        RecyclerView list = activity.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getItemCount() > 0 || activity.findViewById(R.id.error_view).isShown());
        System.out.println("== " + ((AppCompatActivity) activity).getSupportActionBar().getTitle() + " ==");
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("drawer: " + menu.getItem(i).getTitle() + (menu.getItem(i).isChecked() ? " (checked)" : ""));
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row: " + ((TextView) list.getChildAt(i).findViewById(R.id.title_view)).getText()
                    + " | " + ((TextView) list.getChildAt(i).findViewById(R.id.date_view)).getText());
        }
        if (activity.findViewById(R.id.error_view).isShown()) {
            System.out.println("The news could not be loaded.");
        }
    }

    /**
     * Launches the activity that the manifest names as the launcher.
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, intent).setup();
    }
}
