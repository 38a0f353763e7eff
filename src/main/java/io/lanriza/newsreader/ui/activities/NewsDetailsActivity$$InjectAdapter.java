package io.lanriza.newsreader.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding from javax.inject.Inject() annotated fields to members injections.
 */
public final class NewsDetailsActivity$$InjectAdapter extends Binding<NewsDetailsActivity>
    implements Provider<NewsDetailsActivity>, MembersInjector<NewsDetailsActivity> {
  /**
   * Both bindings are set in attach and stay null until then.
   */
  private Binding<Config> mConfig;
  private Binding<BaseActivity> supertype;

  public NewsDetailsActivity$$InjectAdapter() {
    // The first key is for provision, the second for members injection. NOT_SINGLETON makes get
    // create a new activity on each call.
    super("io.lanriza.newsreader.ui.activities.NewsDetailsActivity", "members/io.lanriza.newsreader.ui.activities.NewsDetailsActivity", NOT_SINGLETON, NewsDetailsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    mConfig = (Binding<Config>) linker.requestBinding("io.lanriza.newsreader.data.Config", NewsDetailsActivity.class, getClass().getClassLoader());
    // Fetches the BaseActivity members binding so the superclass fields get injected too.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/io.lanriza.newsreader.ui.activities.base.BaseActivity", NewsDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go only into injectMembersBindings, because get builds the activity with its no-arg
    // constructor.
    injectMembersBindings.add(mConfig);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewsDetailsActivity get() {
    NewsDetailsActivity result = new NewsDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * recursively injecting all of its superclasses and interfaces.
   */
  @Override
  public void injectMembers(NewsDetailsActivity object) {
    // Fills this class's field first, then the BaseActivity fields.
    object.mConfig = mConfig.get();
    supertype.injectMembers(object);
  }

}
