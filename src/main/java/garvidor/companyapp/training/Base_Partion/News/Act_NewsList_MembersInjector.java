/*
 * Dagger members injector for Act_NewsList. It keeps a provider of RetrofitApiInterface, and on
 * each injectMembers call it takes a value from that provider and assigns it directly to the
 * activity's retrofitInterface field. The static injectRetrofitInterface makes the same assignment
 * with a value already in hand.
 */
package garvidor.companyapp.training.Base_Partion.News;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_NewsList_MembersInjector implements MembersInjector<Act_NewsList> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_NewsList_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_NewsList> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_NewsList_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_NewsList instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_NewsList instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
