/*
 * Lets Dagger fill the retrofitInterface field of an Act_Single_News instance. The instance method
 * gets a value from the stored provider and passes it to the static helper, which writes the field
 * directly.
 */
package garvidor.companyapp.training.Base_Partion.News;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Single_News_MembersInjector implements MembersInjector<Act_Single_News> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Act_Single_News_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Act_Single_News> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Act_Single_News_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Act_Single_News instance) {
        // The provider is asked again on every injection, so whether two screens share one
        // RetrofitApiInterface depends on how that provider is scoped.
        injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Act_Single_News instance, RetrofitApiInterface retrofitInterface) {
        instance.retrofitInterface = retrofitInterface;
    }
}
