package io.lanriza.newsreader;

import android.app.Application;
import android.content.Context;

import dagger.ObjectGraph;

/**
 * Builds the Dagger graph from {@link Modules#list} once, and injects activities and fragments
 * from it.
 */
public class NewsReaderApplication extends Application {

    private ObjectGraph mObjectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        mObjectGraph = ObjectGraph.create(Modules.list(this));
    }

    public static NewsReaderApplication get(Context context) {
        return (NewsReaderApplication) context.getApplicationContext();
    }

    public void inject(Object object) {
        mObjectGraph.inject(object);
    }
}
