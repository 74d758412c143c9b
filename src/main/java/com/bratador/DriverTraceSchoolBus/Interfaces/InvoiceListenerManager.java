/*
 * Holds one shared invoice-slip listener and the trip id it watches, and forwards trip-end results
 * to it. Each trip method first requires the given id to parse to a positive number equal to the
 * stored id, so events for other trips are ignored. registerShowInvoiceListener sets both,
 * updateRunningTripId replaces only the id, and unRegisterShowInvoiceListener clears both. For a
 * trip no longer running, a response or a sync failure hides progress, notifies any listener, then
 * runs EndTripProcessor's end operations with the auto-exit preference.
 */
package com.bratador.DriverTraceSchoolBus.Interfaces;

import com.bratador.DriverTraceSchoolBus.Activity.BusMapRoute;
import com.bratador.DriverTraceSchoolBus.Activity.DutiesTodoActivity;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.DBHelpers.RideDetailsDBHelper;
import com.bratador.DriverTraceSchoolBus.DataProcessors.EndTripProcessor;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;

public class InvoiceListenerManager {
    private ShowInvoiceSlipListener showInvoiceSlipListener;
    /**
     * Kept as a string and compared after Commonutils.parseLong; an incoming id that parses to
     * zero or below never matches because of the > 0 check.
     */
    String invoiceTripId;
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static InvoiceListenerManager invoiceListenerManager;
    private static final String TAG = InvoiceListenerManager.class.getSimpleName();

    public static InvoiceListenerManager getInstance() {
        if (invoiceListenerManager == null)
            invoiceListenerManager = new InvoiceListenerManager();
        return invoiceListenerManager;
    }

    public void updateRunningTripId(String runningTripId) {
        // Changes only the watched id; the registered listener stays in place.
        invoiceTripId = runningTripId;
    }

    /**
     * register the listener that shows the invoice slip for the given trip
     */
    public void registerShowInvoiceListener(ShowInvoiceSlipListener listener, String menuTripId) {
        showInvoiceSlipListener = listener;
        invoiceTripId = menuTripId;
    }

    /**
     * un-register the listener and the trip id
     */
    public void unRegisterShowInvoiceListener() {
        // The id is cleared only when a listener was set, so an id stored by updateRunningTripId
        // alone survives this call.
        if (showInvoiceSlipListener != null) {
            showInvoiceSlipListener = null;
            invoiceTripId = null;
        }
    }

    public void updateShowInvoiceListener(String response, String tripId) {
        if (Commonutils.parseLong(tripId) > 0 && Commonutils.parseLong(tripId) == Commonutils.parseLong(invoiceTripId)) {
            // Acts only after the ride has left running mode; otherwise it just logs and leaves
            // the listener untouched.
            if (!RideDetailsDBHelper.getRideDetailsDBHelper().isRideRunningMode(tripId)) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("updateShowInvoiceListener", TAG + " Trip ended " + tripId);
                hideEndedTripProgress(tripId);
                // The response is saved for the trip before the screen is shown, and only a
                // response passing isValidString is saved or shown.
                if (Commonutils.isValidString(response)) {
                    PreferenceHelper.getInstance().setInvoiceResponse(response,tripId);
                }
                if (showInvoiceSlipListener != null && Commonutils.isValidString(response)) {
                    showInvoiceSlipListener.showInvoiceScreen(response, tripId);
                }
                // End operations run even when the response fails isValidString or no listener is
                // registered.
                EndTripProcessor.getEndTripProcessorInstance().onEndOperations(tripId,PreferenceHelper.getInstance().isAutoExit());
            } else
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("updateShowInvoiceListener", TAG + "Trip is not yet ended " + tripId);
        }
    }

    private boolean isValidListener() {
        // Progress is shown only when the listener is one of these two activity types; other
        // implementers are skipped.
        return showInvoiceSlipListener instanceof DutiesTodoActivity || showInvoiceSlipListener instanceof BusMapRoute;
    }

    public void showProgress(String tripId) {
        if (isValidListener()) {
            if (Commonutils.parseLong(tripId) > 0 && Commonutils.parseLong(tripId) == Commonutils.parseLong(invoiceTripId)) {
                showInvoiceSlipListener.showProgress("");
            }
        }
    }

    // called when the ended trip's data failed to sync
    public void failedToSyncTrip(String tripId) {
        // Same gate as updateShowInvoiceListener; the listener hears of the failure before end
        // operations run, and no response is saved.
        if (Commonutils.parseLong(tripId) > 0 && Commonutils.parseLong(tripId) == Commonutils.parseLong(invoiceTripId)) {
            if (!RideDetailsDBHelper.getRideDetailsDBHelper().isRideRunningMode(tripId)) {
                hideEndedTripProgress(tripId);
                if (showInvoiceSlipListener != null)
                    showInvoiceSlipListener.failedToSyncTrip(tripId);
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("failedToSyncTrip", TAG + " Trip ended " + tripId);
                EndTripProcessor.getEndTripProcessorInstance().onEndOperations(tripId,PreferenceHelper.getInstance().isAutoExit());
            } else
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("failedToSyncTrip", TAG + " Trip is not yet ended " + tripId);
        }
    }

    // hides the progress only if the trip is no longer running
    public void hideEndedTripProgress(String tripId) {
        if (Commonutils.parseLong(tripId) > 0 && Commonutils.parseLong(tripId) == Commonutils.parseLong(invoiceTripId)) {
            if (!RideDetailsDBHelper.getRideDetailsDBHelper().isRideRunningMode(tripId)) {
                if (showInvoiceSlipListener != null)
                    showInvoiceSlipListener.hideProgress(tripId);
            } else
                AFMFileWriter.getAfmFileWriter().checkToWriteFile("", TAG + " Trip is not yet ended " + tripId);
        }
    }

    /**
     * Hides progress for the watched trip without checking whether the ride is still running,
     * unlike hideEndedTripProgress.
     */
    public void hideProgress(String tripId) {
        if (Commonutils.parseLong(tripId) > 0 && Commonutils.parseLong(tripId) == Commonutils.parseLong(invoiceTripId)) {
            if (showInvoiceSlipListener != null)
                showInvoiceSlipListener.hideProgress(tripId);
        }
    }
}
