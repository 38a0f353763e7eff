/*
 * Supplies NewsReaderActivity instances to Dagger and fills their injected fields. attach resolves
 * a Config binding and the BaseActivity members binding from the Linker, and getDependencies
 * reports both as members-injection dependencies. get constructs an activity and runs
 * injectMembers, which sets mConfig and then lets the BaseActivity binding inject the inherited
 * fields. attach must run before get or injectMembers, because both binding fields stay null until
 * then.
 */
package io.lanriza.newsreader.ui.activities;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import io.lanriza.newsreader.data.Config;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;

import java.util.Set;

import javax.inject.Provider;

public final class NewsReaderActivity$$InjectAdapter extends Binding<NewsReaderActivity>
    implements Provider<NewsReaderActivity>, MembersInjector<NewsReaderActivity> {
  private Binding<Config> mConfig;
  private Binding<BaseActivity> supertype;

  public NewsReaderActivity$$InjectAdapter() {
    super("io.lanriza.newsreader.ui.activities.NewsReaderActivity", "members/io.lanriza.newsreader.ui.activities.NewsReaderActivity", false, NewsReaderActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mConfig = (Binding<Config>) linker.requestBinding("io.lanriza.newsreader.data.Config", NewsReaderActivity.class, getClass().getClassLoader());
    // The "members/" key asks for BaseActivity's field injector rather than a provider of
    // BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/io.lanriza.newsreader.ui.activities.base.BaseActivity", NewsReaderActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mConfig);
    injectMembersBindings.add(supertype);
  }

  @Override
  public NewsReaderActivity get() {
    NewsReaderActivity result = new NewsReaderActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(NewsReaderActivity object) {
    object.mConfig = mConfig.get();
    supertype.injectMembers(object);
  }

}
