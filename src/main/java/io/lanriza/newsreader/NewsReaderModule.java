/*
 * Provides the shared ApplicationPreferences and CacheManager to the Dagger graph. The application
 * passed in is kept so preferences can be read from its context, and @Singleton means the graph
 * creates each object once.
 */
package io.lanriza.newsreader;

import dagger.Module;
import dagger.Provides;

import io.lanriza.newsreader.data.ApplicationPreferences;
import io.lanriza.newsreader.ui.activities.AboutApplicationActivity;
import io.lanriza.newsreader.util.objectcache.CacheManager;

import javax.inject.Singleton;

/**
 * Application-wide bindings that need the application itself. AdditionalModule adds the flavour's
 * data source and config to them.
 */
@Module(
        injects = {
                AboutApplicationActivity.class
        },
        library = true
)
public final class NewsReaderModule {

    // The application context outlives every screen, so preferences built from it can be held for
    // the life of the graph.
    private final NewsReaderApplication mApplication;

    public NewsReaderModule(NewsReaderApplication application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    ApplicationPreferences provideApplicationPreferences() {
        return new ApplicationPreferences(mApplication);
    }

    @Provides
    @Singleton
    CacheManager provideCacheManager() {
        // Takes no arguments, so it does not need the application.
        return new CacheManager();
    }
}
