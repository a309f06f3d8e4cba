/*
 * Injects Frg_Market's members for Dagger: injectMembers takes a RetrofitApiInterface from the
 * provider on each call and writes it into the fragment's public retrofitInterface field, which is
 * why that field cannot be private.
 */
package garvidor.companyapp.training.Base_Partion.Market;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Market_MembersInjector implements MembersInjector<Frg_Market> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_Market_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_Market> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_Market_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Market instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * The static form lets a component set the field with an instance it already has, without going
   * through the provider.
   */
  public static void injectRetrofitInterface(
      Frg_Market instance, RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
