/*
 * Exposes AdditionalModule's two provider methods to Dagger's runtime object graph without
 * reflection. Dagger creates the module through newModule, then passes that instance to
 * getBindings, which registers one binding per provided type under the type's fully qualified
 * name. Each binding's get delegates to the matching method on that same module instance. The
 * constructor hands Dagger the module's metadata, which mirrors the annotation on AdditionalModule
 * and has to be kept in step with it.
 */
package io.lanriza.newsreader;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.data.DataSource;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for AdditionalModule.
 */
public final class AdditionalModule$$ModuleAdapter extends ModuleAdapter<AdditionalModule> {
  /**
   * Each members/ key names one class from the module's injects list, marking it as a type whose
   * fields this graph may inject.
   */
  private static final String[] INJECTS = new String[] {
      "members/io.lanriza.newsreader.NewsReaderApplication",
      "members/io.lanriza.newsreader.ui.activities.base.BaseActivity",
      "members/io.lanriza.newsreader.ui.fragments.base.BaseFragment",
      "members/io.lanriza.newsreader.ui.activities.NewsDetailsActivity",
      "members/io.lanriza.newsreader.ui.activities.NewsReaderActivity",
      "members/io.lanriza.newsreader.ui.fragments.FavouriteNewsFragment",
      "members/io.lanriza.newsreader.ui.fragments.NewsFragment",
      "members/io.lanriza.newsreader.ui.activities.GalleryActivity",
      "members/io.lanriza.newsreader.ui.fragments.NewsDetailsFragment",
      "members/io.lanriza.newsreader.ui.fragments.SettingsFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public AdditionalModule$$ModuleAdapter() {
    // The boolean flags are, in order, not overriding, not complete and library, matching complete
    // = false and library = true on the module annotation.
    super(AdditionalModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public AdditionalModule newModule() {
    return new AdditionalModule();
  }

  @Override
  public void getBindings(BindingsGroup map, AdditionalModule module) {
    // Each key is the type's fully qualified name, the same string the binding passes to its own
    // constructor.
    map.contributeProvidesBinding("io.lanriza.newsreader.data.DataSource", new ProvideDataSourceProvidesAdapter(module));
    map.contributeProvidesBinding("io.lanriza.newsreader.data.Config", new ProvideConfigProvidesAdapter(module));
  }

  /**
   * @see io.lanriza.newsreader.AdditionalModule#provideDataSource()
   */
  public static final class ProvideDataSourceProvidesAdapter extends ProvidesBinding<DataSource>
      implements Provider<DataSource> {
    private final AdditionalModule module;

    public ProvideDataSourceProvidesAdapter(AdditionalModule module) {
      // The true argument marks the binding as a singleton, reflecting @Singleton on
      // provideDataSource, so Dagger keeps the first result.
      super("io.lanriza.newsreader.data.DataSource", true, "io.lanriza.newsreader.AdditionalModule", "provideDataSource");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DataSource get() {
      return module.provideDataSource();
    }
  }

  /**
   * @see io.lanriza.newsreader.AdditionalModule#provideConfig()
   */
  public static final class ProvideConfigProvidesAdapter extends ProvidesBinding<Config>
      implements Provider<Config> {
    private final AdditionalModule module;

    public ProvideConfigProvidesAdapter(AdditionalModule module) {
      super("io.lanriza.newsreader.data.Config", true, "io.lanriza.newsreader.AdditionalModule", "provideConfig");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Config get() {
      return module.provideConfig();
    }
  }
}
