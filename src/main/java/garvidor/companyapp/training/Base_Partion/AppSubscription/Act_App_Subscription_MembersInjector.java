/*
 * Fills the apiInterface field of an Act_App_Subscription using Dagger's MembersInjector contract.
 * The injector keeps a provider, and each injectMembers call takes one value from it and writes
 * that value into the given instance.
 */
package garvidor.companyapp.training.Base_Partion.AppSubscription;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_App_Subscription_MembersInjector implements MembersInjector<Act_App_Subscription> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_App_Subscription_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_App_Subscription> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_App_Subscription_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_App_Subscription instance) {
    // A fresh get() runs on every call, so whether screens share one RetrofitApiInterface depends
    // on the provider's scope.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_App_Subscription instance,
      RetrofitApiInterface retrofitApiInterface) {
    // The method is static, so a caller can assign an already-built value without any provider.
    instance.apiInterface = retrofitApiInterface;
  }
}
