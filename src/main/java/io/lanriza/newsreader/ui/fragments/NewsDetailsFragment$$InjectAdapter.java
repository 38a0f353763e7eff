/*
 * Lets the dependency graph build NewsDetailsFragment and fill its injected fields. attach
 * resolves one binding per field, plus the members binding of BaseFragment. getDependencies
 * reports all of them as members-injection dependencies, and get or injectMembers then reads
 * values from them. attach must run before get or injectMembers, because the binding fields stay
 * null until then.
 */
package io.lanriza.newsreader.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import io.lanriza.newsreader.data.ApplicationPreferences;
import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.data.DataSource;
import io.lanriza.newsreader.ui.fragments.base.BaseFragment;
import io.lanriza.newsreader.util.objectcache.CacheManager;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation which injects the members of
 * {@link NewsDetailsFragment} and supplies instances of it.
 */
public final class NewsDetailsFragment$$InjectAdapter extends Binding<NewsDetailsFragment>
        implements Provider<NewsDetailsFragment>, MembersInjector<NewsDetailsFragment> {
  /**
   * These bindings are resolved in attach, and each supplies the value for the fragment field of
   * the same name.
   */
  private Binding<DataSource> mDataSource;
  private Binding<ApplicationPreferences> mApplicationPreferences;
  private Binding<Config> mConfig;
  private Binding<CacheManager> mCacheManager;
  private Binding<BaseFragment> supertype;

  public NewsDetailsFragment$$InjectAdapter() {
    // Registers the provide key and the members key for the fragment; the false flag marks the
    // binding as not a singleton, so every get creates a new fragment.
    super("io.lanriza.newsreader.ui.fragments.NewsDetailsFragment", "members/io.lanriza.newsreader.ui.fragments.NewsDetailsFragment", false, NewsDetailsFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mDataSource = (Binding<DataSource>) linker.requestBinding("io.lanriza.newsreader.data.DataSource", NewsDetailsFragment.class, getClass().getClassLoader());
    mApplicationPreferences = (Binding<ApplicationPreferences>) linker.requestBinding("io.lanriza.newsreader.data.ApplicationPreferences", NewsDetailsFragment.class, getClass().getClassLoader());
    mConfig = (Binding<Config>) linker.requestBinding("io.lanriza.newsreader.data.Config", NewsDetailsFragment.class, getClass().getClassLoader());
    mCacheManager = (Binding<CacheManager>) linker.requestBinding("io.lanriza.newsreader.util.objectcache.CacheManager", NewsDetailsFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/io.lanriza.newsreader.ui.fragments.base.BaseFragment", NewsDetailsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes to the members-injection set and none to the get set, because get calls
    // the no-argument constructor and needs only field injection.
    injectMembersBindings.add(mDataSource);
    injectMembersBindings.add(mApplicationPreferences);
    injectMembersBindings.add(mConfig);
    injectMembersBindings.add(mCacheManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewsDetailsFragment get() {
    NewsDetailsFragment result = new NewsDetailsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewsDetailsFragment object) {
    object.mDataSource = mDataSource.get();
    object.mApplicationPreferences = mApplicationPreferences.get();
    object.mConfig = mConfig.get();
    object.mCacheManager = mCacheManager.get();
    // The subclass fields are filled first, then the BaseFragment binding fills the fields
    // declared there.
    supertype.injectMembers(object);
  }

}
