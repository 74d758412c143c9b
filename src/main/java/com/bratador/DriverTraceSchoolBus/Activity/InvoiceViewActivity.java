/*
 * Shows a finished trip's invoice. The invoice is kept in preferences as JSON followed by the
 * "_trip_invoice_" marker and the trip id. onCreate splits that string, parses the JSON with Gson
 * into Invoice and fills the text views from its nested objects. The sign button either opens
 * InvoiceSignView with the trip id, when a signature is required, or clears the stored invoice and
 * returns to DutiesTodoActivity. Any failure while reading or showing the invoice is logged and
 * leads to the close dialog. Back and home ask for confirmation before the stored invoice is
 * dropped.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Container.invoice.Invoice;
import com.bratador.DriverTraceSchoolBus.Container.invoice.OtherDetails;
import com.bratador.DriverTraceSchoolBus.Container.invoice.ResObj;
import com.bratador.DriverTraceSchoolBus.Container.invoice.SplitedDistance;
import com.bratador.DriverTraceSchoolBus.Container.invoice.VehicleDetails;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.TimeUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class InvoiceViewActivity extends BaseActivity implements AsyncTaskCompleteListener, View.OnClickListener {

    /**
     * Created by showProgress and closed by hideProgress or by the error handler.
     */
    private ProgressDialog myProgressDialog;
    private TextView driverDetailsTv, clientNameTv, vehicleDetailsTv, totalDistTv, startedAtTv, endedAtTv, startTimeTv, endTimeTv, dateTv;
    /**
     * Taken from the stored invoice string and handed to InvoiceSignView as the "tripId" extra.
     */
    private String tripId;
    private AppCompatButton signBtn;

    /**
     * new BigDecimal(double) keeps the exact binary value before HALF_UP rounding. So 1.005,
     * stored as slightly less, becomes 1.0, not 1.01. A negative places value throws
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    @Override
    public void backPressed() {
        showInvoiceCloseDialog();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_invoice_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewIds();
        Invoice invoice = null;
        try {
            String rawStringInvoice = PreferenceHelper.getInstance().getInvoiceResponse();
            // "JSON_trip_invoice_42" splits into "JSON" and "42". Without the marker splitData[1]
            // throws, and a null stored value throws on split; both land in the catch below.
            String[] splitData = rawStringInvoice.split("_trip_invoice_");
            String stringInvoice = splitData[0];
            tripId = splitData[1];
            Gson gson = new Gson();
            invoice = gson.fromJson(stringInvoice, Invoice.class);
            showInvoiceData2(invoice);
            // Only the label changes here; onClick reads the flag again to choose where the button
            // goes.
            if (!PreferenceHelper.getInstance().isTripInvoiceSignRequired()) {
                signBtn.setText(getString(R.string.done));
            }

        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            // The stored invoice is cleared before the close dialog opens. If the dialog is
            // declined, the screen stays open with empty views.
            PreferenceHelper.getInstance().setInvoiceResponse(null, null);
            backPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            String newLang = LanguagePreferences.getInstance().getLangType();
            if (newLang != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, newLang));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    private void showInvoiceData2(Invoice invoice) {
        try {
            // A null or unsuccessful invoice fills nothing and shows no message, so the views keep
            // their layout text.
            if (invoice != null && invoice.isSuccess()) {
                ResObj resObj = invoice.getResObj();
                String clientName = resObj.getInvoiceTo().getName();
                OtherDetails otherDetails = resObj.getOtherDetails();
                String tripDate = otherDetails.getTripDate();
                String tripStartTime = otherDetails.getPickTime();
                String tripStopTime = otherDetails.getDropTime();
                String startLocation = otherDetails.getPickUpAddress();
                String endLocation = otherDetails.getDropAddress();
                VehicleDetails vehicleDetails = resObj.getVehicleDetails();
                String vehicleRegNo = vehicleDetails.getVehicleName();
                String driverName = vehicleDetails.getDriverName();

                SplitedDistance splitedDistance = resObj.getSplitedDistance();
                double distance;
                // The raw distance is divided by 1000.0; for example 15678 gives 15.678, which
                // round shows as 15.68. A missing split distance shows 0.
                if (splitedDistance != null) {
                    distance = splitedDistance.getPTDDistance() / 1000.0;
                } else {
                    distance = 0;
                }


                clientNameTv.setText(clientName);
                dateTv.setText(tripDate);
                startTimeTv.setText(TimeUtils.parseToDeviceTimeFormat(tripStartTime));
                endTimeTv.setText(TimeUtils.parseToDeviceTimeFormat(tripStopTime));
                startedAtTv.setText(startLocation);
                endedAtTv.setText(endLocation);
                // String.valueOf adds no padding: 15.7 shows as "15.7" and zero as "0.0".
                totalDistTv.setText(String.valueOf(round(distance, 2)));
                vehicleDetailsTv.setText(vehicleRegNo);
                driverDetailsTv.setText(driverName);


            }
        } catch (Exception e) {
            // Catches failures such as a null nested object in the response, then offers the close
            // dialog.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            backPressed();
        }

    }

    private void getViewIds() {
        clientNameTv = (TextView) findViewById(R.id.clientNameTv);
        dateTv = (TextView) findViewById(R.id.dateTv);
        vehicleDetailsTv = (TextView) findViewById(R.id.vehicleDetailsTv);
        driverDetailsTv = (TextView) findViewById(R.id.driverDetailsTv);
        startedAtTv = (TextView) findViewById(R.id.startedAtTv);
        endedAtTv = (TextView) findViewById(R.id.endedAtTv);
        startTimeTv = (TextView) findViewById(R.id.startTimeTv);
        endTimeTv = (TextView) findViewById(R.id.endTimeTv);
        totalDistTv = (TextView) findViewById(R.id.totalDistTv);
        signBtn = (AppCompatButton) findViewById(R.id.signBtn);
        // The only click source handled by onClick below.
        signBtn.setOnClickListener(this);
    }

    private void getInvoiceData(String tripId) {
        showProgress();
        final Context context = AppController.getContextInstance();
        HashMap<String, String> params = new HashMap<>();
        // The trip id is appended to the TripInvoice path. The application context is used instead
        // of this activity.
        params.put("url", "TripInvoice/" + tripId);
        new HttpRequester(context, Const.GET, params, Const.ServiceCode.GET_TRIP_INVOICE, this);
    }

    private void showProgress() {
        myProgressDialog = Commonutils.getProgressDialog(this, getString(R.string.getting_invoice_details), false);
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object tag) {
        // The progress dialog is hidden for every response, whatever the service code.
        hideProgress();
        Log.i("valley", response);
        Invoice invoice;
        Gson gson = new Gson();
        if (serviceCode == Const.ServiceCode.GET_TRIP_INVOICE) {
            try {
                // Parse failures are only logged; nothing is shown to the user.
                invoice = gson.fromJson(response, Invoice.class);
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }

        }
    }


    private void hideProgress() {
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            // hide() leaves the dialog object in place, so it can be shown again.
            myProgressDialog.hide();
        }
    }

    /**
     * Each unit is the total in that unit minus the part already counted in the next larger one.
     * 90061 seconds gives 1 day, 25−24=1 hour, 1501−1500=1 minute and 90061−90060=1 second, so the
     * result is "1 Day 1 Hrs 1 Min 1 Sec " with a trailing space. Zero units are left out, and 0
     * seconds gives "".
     */
    public String durationString(long seconds) {
        int day = (int) TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) -
                (day * 24);
        long minute = TimeUnit.SECONDS.toMinutes(seconds) -
                (TimeUnit.SECONDS.toHours(seconds) * 60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) -
                (TimeUnit.SECONDS.toMinutes(seconds) * 60);

        String dateStr = "";
        if (day != 0) {
            dateStr = dateStr.concat(day + " Day ");
        }
        if (hours != 0) {
            dateStr = dateStr.concat(hours + " Hrs ");
        }
        if (minute != 0) {
            dateStr = dateStr.concat(minute + " Min ");
        }
        if (second != 0) {
            dateStr = dateStr.concat(second + " Sec ");
        }

        return dateStr;
    }

    private String getTime(String date) {
        // Every "T" becomes a space, turning the ISO-style separator into the space the pattern
        // below expects.
        String str = date.replaceAll("T", " ");

        Date date1 = null;
        try {
            date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(str);
            if (date1 != null) {
                // "hh" is a 12-hour clock with no AM/PM marker, so 14:30:00 is returned as
                // "02:30:00". A parse failure is logged and "" is returned.
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss", Locale.ENGLISH);
                return formatter.format(date1);
            }
        } catch (ParseException e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
        }
        return "";
    }

    @Override
    public void onError(int servicecode, VolleyError error, Object tag) {
        // errors such as timeouts carry no network response
        int statusCode = error.networkResponse != null ? error.networkResponse.statusCode : -1;

        // The status code is only logged.
        Log.i("valley", error.toString() + " " + statusCode);
        // Only invoice-fetch errors show the toast and hide the dialog; other service codes are
        // just logged.
        if (servicecode == Const.ServiceCode.GET_TRIP_INVOICE) {
            Commonutils.showToast(this, getString(R.string.something_went_wrong));
            Commonutils.progressDialogHide(myProgressDialog);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the close dialog, then still returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            showInvoiceCloseDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showInvoiceCloseDialog() {

        DialogUtils.getDialogUtils().showAlertDialog(InvoiceViewActivity.this, getString(R.string.invoice), getString(R.string.do_you_want_to_close_invoice), getString(R.string.yes_key), new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {
                PreferenceHelper.getInstance().setInvoiceResponse(null, null);
                Intent intent = new Intent(InvoiceViewActivity.this, DutiesTodoActivity.class);
                // CLEAR_TASK empties the task, so DutiesTodoActivity starts with nothing below it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onClickNegative() {

            }
        }, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signBtn:
                // When a signature is required, the stored invoice is kept here; InvoiceSignView
                // clears it when it closes or gets a server response.
                if (PreferenceHelper.getInstance().isTripInvoiceSignRequired()) {
                    Intent intent = new Intent(this, InvoiceSignView.class);
                    intent.putExtra("tripId", tripId);
                    startActivity(intent);
                } else {
                    PreferenceHelper.getInstance().setInvoiceResponse(null, null);
                    Intent intent = new Intent(this, DutiesTodoActivity.class);
                    // CLEAR_TOP only removes activities above an existing DutiesTodoActivity.
                    // Unlike the close dialog, it does not empty the whole task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                // Runs in both branches, so this screen is never returned to after the button is
                // pressed.
                finish();

                break;
        }
    }
}
