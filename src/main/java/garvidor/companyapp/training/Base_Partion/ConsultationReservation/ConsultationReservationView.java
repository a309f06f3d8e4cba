package garvidor.companyapp.training.Base_Partion.ConsultationReservation;

import garvidor.companyapp.training.Base_Partion.ConsultationReservation.model.Ser_ConsultationReservations;

/**
 * Callbacks arrive on the main thread, and removeWait always comes before any result or failure
 * callback.
 */
public interface ConsultationReservationView {
    //Show progress
    void showWait();

    //Hide progress
    void removeWait();

    //Handle api failure
    void onFailure(String appErrorMessage);

    //Handle server failure
    void onServerFailure(Ser_ConsultationReservations response);

    //Handle success response
    void Responce(Ser_ConsultationReservations response);
}
