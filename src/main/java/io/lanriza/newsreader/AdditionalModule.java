/*
 * Declares how the app's object graph obtains its DataSource and Config, supplying the
 * ForbesReaderDataSource and ForbesConfig implementations as graph-wide singletons.
 */
package io.lanriza.newsreader;

import dagger.Module;
import dagger.Provides;

import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.data.DataSource;
import io.lanriza.newsreader.data.ForbesConfig;
import io.lanriza.newsreader.data.ForbesReaderDataSource;
import io.lanriza.newsreader.ui.activities.GalleryActivity;
import io.lanriza.newsreader.ui.activities.NewsDetailsActivity;
import io.lanriza.newsreader.ui.activities.NewsReaderActivity;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;
import io.lanriza.newsreader.ui.fragments.FavouriteNewsFragment;
import io.lanriza.newsreader.ui.fragments.NewsDetailsFragment;
import io.lanriza.newsreader.ui.fragments.NewsFragment;
import io.lanriza.newsreader.ui.fragments.SettingsFragment;
import io.lanriza.newsreader.ui.fragments.base.BaseFragment;

import javax.inject.Singleton;

/**
 * Because it adds to NewsReaderModule and is not complete, dependencies it leaves unresolved are
 * expected from NewsReaderModule. library = true suppresses warnings for bindings that no injected
 * class uses.
 */
@Module(
        addsTo = NewsReaderModule.class,
        injects = {
                NewsReaderApplication.class,
                BaseActivity.class,
                BaseFragment.class,
                NewsDetailsActivity.class,
                NewsReaderActivity.class,
                FavouriteNewsFragment.class,
                NewsFragment.class,
                GalleryActivity.class,
                NewsDetailsFragment.class,
                SettingsFragment.class
        },
        complete = false,
        library = true
)
public final class AdditionalModule {

    // @Singleton means the graph calls this at most once and hands every injection point the same
    // instance.
    @Provides
    @Singleton
    DataSource provideDataSource() {
        return new ForbesReaderDataSource();
    }

    @Provides
    @Singleton
    Config provideConfig() {
        return new ForbesConfig();
    }
}
