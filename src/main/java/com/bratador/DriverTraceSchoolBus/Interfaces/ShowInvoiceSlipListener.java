/*
 * Callbacks for syncing a trip: open the invoice with the end response, report failure, or toggle
 * progress.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

public interface ShowInvoiceSlipListener {

    void showInvoiceScreen(String tripId,String endTourResponse);

    void failedToSyncTrip(String message);

    void showProgress(String message);

    void hideProgress(String message);
}
