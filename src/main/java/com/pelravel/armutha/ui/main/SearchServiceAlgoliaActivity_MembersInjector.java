/*
 * Fills five dependency fields of an existing SearchServiceAlgoliaActivity from providers stored
 * at construction. injectMembers first sets usersRepository and dataSaver through
 * BaseActivity_MembersInjector. It then sets serviceMasterRepository, gson and sentinelHelper with
 * this class's static setters. Each call resolves the providers anew, so the instances assigned
 * depend on whether the providers return shared or new objects.
 */
package com.pelravel.armutha.ui.main;

import com.pelravel.armutha.BaseActivity_MembersInjector;
import com.pelravel.armutha.utils.DataSaver;
import com.pelravel.data.repository.ServiceMasterRepository;
import com.pelravel.data.repository.UsersRepository;
import com.pelravel.sentinelclient.SentinelHelper;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchServiceAlgoliaActivity_MembersInjector implements MembersInjector<SearchServiceAlgoliaActivity> {
  public final Provider<UsersRepository> usersRepositoryProvider;

  public final Provider<DataSaver> dataSaverProvider;

  public final Provider<ServiceMasterRepository> serviceMasterRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<SentinelHelper> sentinelHelperProvider;

  /**
   * Only stores the providers; no dependency, including the Gson instance, is created here.
   */
  public SearchServiceAlgoliaActivity_MembersInjector(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.serviceMasterRepositoryProvider = serviceMasterRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.sentinelHelperProvider = sentinelHelperProvider;
  }

  public static MembersInjector<SearchServiceAlgoliaActivity> create(
      Provider<UsersRepository> usersRepositoryProvider, Provider<DataSaver> dataSaverProvider,
      Provider<ServiceMasterRepository> serviceMasterRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SentinelHelper> sentinelHelperProvider) {
    return new SearchServiceAlgoliaActivity_MembersInjector(usersRepositoryProvider, dataSaverProvider, serviceMasterRepositoryProvider, gsonProvider, sentinelHelperProvider);
  }

  /**
   * The assignments follow a fixed order, base fields first. A provider that throws leaves the
   * earlier fields assigned and the later ones unset.
   */
  @Override
  public void injectMembers(SearchServiceAlgoliaActivity instance) {
    BaseActivity_MembersInjector.injectUsersRepository(instance, usersRepositoryProvider.get());
    BaseActivity_MembersInjector.injectDataSaver(instance, dataSaverProvider.get());
    injectServiceMasterRepository(instance, serviceMasterRepositoryProvider.get());
    injectGson(instance, gsonProvider.get());
    injectSentinelHelper(instance, sentinelHelperProvider.get());
  }

  /**
   * Each setter writes one field directly, so the target fields must not be private. Any value,
   * null included, is stored unchanged.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.SearchServiceAlgoliaActivity.serviceMasterRepository")
  public static void injectServiceMasterRepository(SearchServiceAlgoliaActivity instance,
      ServiceMasterRepository serviceMasterRepository) {
    instance.serviceMasterRepository = serviceMasterRepository;
  }

  /**
   * Lets a caller supply a Gson instance by itself, without this injector or its providers.
   */
  @InjectedFieldSignature("com.pelravel.armutha.ui.main.SearchServiceAlgoliaActivity.gson")
  public static void injectGson(SearchServiceAlgoliaActivity instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.pelravel.armutha.ui.main.SearchServiceAlgoliaActivity.sentinelHelper")
  public static void injectSentinelHelper(SearchServiceAlgoliaActivity instance,
      SentinelHelper sentinelHelper) {
    instance.sentinelHelper = sentinelHelper;
  }
}
