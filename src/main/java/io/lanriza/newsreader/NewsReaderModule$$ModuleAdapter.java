/*
 * Registers NewsReaderModule's two provider methods with a Dagger 1 object graph, without
 * reflection on the module. The graph reads the module's settings from the constructor and then
 * calls getBindings with the instance that Modules.list builds. Each nested adapter holds that
 * instance and calls its provider method from get.
 */
package io.lanriza.newsreader;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import io.lanriza.newsreader.data.ApplicationPreferences;
import io.lanriza.newsreader.util.objectcache.CacheManager;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for NewsReaderModule.
 */
public final class NewsReaderModule$$ModuleAdapter extends ModuleAdapter<NewsReaderModule> {
  /**
   * Keys that this module says it can inject. The "members/" prefix marks a members-injection key
   * for AboutApplicationActivity, not a provided type.
   */
  private static final String[] INJECTS = new String[] {
      "members/io.lanriza.newsreader.ui.activities.AboutApplicationActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public NewsReaderModule$$ModuleAdapter() {
    // overrides false, complete true, library true, as on the annotation. The module has no no-arg
    // constructor, so newModule is not overridden: Modules.list passes the instance.
    super(NewsReaderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Each binding is keyed by the fully qualified name of the type it provides, so only one module
   * in the graph may bind each of these two types unless overrides are allowed.
   */
  @Override
  public void getBindings(BindingsGroup map, NewsReaderModule module) {
    map.contributeProvidesBinding("io.lanriza.newsreader.data.ApplicationPreferences", new ProvideApplicationPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("io.lanriza.newsreader.util.objectcache.CacheManager", new ProvideCacheManagerProvidesAdapter(module));
  }

  /**
   * @see io.lanriza.newsreader.NewsReaderModule#provideApplicationPreferences()
   */
  public static final class ProvideApplicationPreferencesProvidesAdapter extends ProvidesBinding<ApplicationPreferences>
      implements Provider<ApplicationPreferences> {
    private final NewsReaderModule module;

    /**
     * The second argument to super marks the binding as a singleton, which is how the graph keeps
     * one instance even though get calls the module each time. The last two strings name the
     * module and method for error messages.
     */
    public ProvideApplicationPreferencesProvidesAdapter(NewsReaderModule module) {
      super("io.lanriza.newsreader.data.ApplicationPreferences", true, "io.lanriza.newsreader.NewsReaderModule", "provideApplicationPreferences");
      this.module = module;
      // Matches library = true on the module, so this binding is not reported when nothing in the
      // graph uses it.
      setLibrary(true);
    }

    @Override
    public ApplicationPreferences get() {
      // Calls the module each time it runs; keeping one shared instance is left to the singleton
      // flag given to super.
      return module.provideApplicationPreferences();
    }
  }

  /**
   * @see io.lanriza.newsreader.NewsReaderModule#provideCacheManager()
   */
  public static final class ProvideCacheManagerProvidesAdapter extends ProvidesBinding<CacheManager>
      implements Provider<CacheManager> {
    private final NewsReaderModule module;

    /**
     * Same setup as the preferences adapter: a singleton binding keyed by the CacheManager class
     * name.
     */
    public ProvideCacheManagerProvidesAdapter(NewsReaderModule module) {
      super("io.lanriza.newsreader.util.objectcache.CacheManager", true, "io.lanriza.newsreader.NewsReaderModule", "provideCacheManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CacheManager get() {
      return module.provideCacheManager();
    }
  }
}
