/*
 * Fills the activity's single @Inject field. create wraps a Provider, and injectMembers takes one
 * RetrofitApiInterface from it on each call and assigns it through the static
 * injectRetrofitApiInterface, which writes the public field directly. The injection must happen
 * before the activity builds its presenter, because the activity passes that field on to it.
 */
package garvidor.companyapp.training.Base_Partion.ConsultationReservation;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Act_Consultation_Reservation_MembersInjector implements MembersInjector<Act_Consultation_Reservation> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Act_Consultation_Reservation_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Act_Consultation_Reservation> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Act_Consultation_Reservation_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Consultation_Reservation instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Act_Consultation_Reservation instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
