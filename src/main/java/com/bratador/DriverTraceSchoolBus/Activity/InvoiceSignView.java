/*
 * Captures a driver's signature for one trip's invoice and posts it to the server. The trip id
 * comes from the "tripId" intent extra. Signing enables the Save and Clear buttons, and clearing
 * the pad disables them again. Save asks for confirmation. The bitmap is then encoded on a
 * background thread and sent with service code ESIGNINVOICE. The response clears the stored
 * invoice and shows the server's message; on success it returns to DutiesTodoActivity. Leaving by
 * back or home asks for confirmation first, then drops the stored invoice and restarts
 * DutiesTodoActivity in a fresh task.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.VolleyError;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.AlertInterfaceListener;
import com.bratador.DriverTraceSchoolBus.Interfaces.AsyncTaskCompleteListener;
import com.bratador.DriverTraceSchoolBus.Networking.HttpRequester;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.Const;
import com.bratador.DriverTraceSchoolBus.Utils.DialogUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.Utils.ShowVolleyError;
import com.bratador.DriverTraceSchoolBus.Utils.StringUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import needle.Needle;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceSignView extends BaseActivity implements AsyncTaskCompleteListener {
    private SignaturePad mSignaturePad;
    private AppCompatButton mClearButton;
    private AppCompatButton mSaveButton;
    /**
     * Read from the intent extras in onCreate and sent as TripId with the signature.
     */
    private String tripId;
    /**
     * Created in sendSignToServer and hidden on response, on error and in onDestroy.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_invoice_sign_view;
    }

    @Override
    public void backPressed() {
        showCloseInvoiceDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            tripId=bundle.getString("tripId");
        }
        // finish() only schedules the close, so the rest of onCreate still runs and binds the
        // views.
        if (tripId==null){
            finish();
        }

        mSignaturePad =  findViewById(R.id.signature_pad);
        mClearButton =  findViewById(R.id.clear_button);
        mSaveButton =  findViewById(R.id.save_button);


        // Button state follows the pad: a finished stroke enables Save and Clear, and a clear
        // disables both.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Event triggered when the pad is signed
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                //Event triggered when the pad is cleared
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        // clear() fires the pad's onClear callback, which disables both buttons.
        mClearButton.setOnClickListener(view -> mSignaturePad.clear());

        mSaveButton.setOnClickListener(view -> showConfirmation());

    }



    @Override
    protected void attachBaseContext(Context newBase) {
        // On API levels above N_MR1 the base context is wrapped with the stored language. Without
        // a stored language, or on older levels, the plain context is used.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home only opens the close dialog here. The superclass result is still returned, so it
        // may also handle the item.
        if (item.getItemId()==android.R.id.home){
            showCloseInvoiceDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showCloseInvoiceDialog(){

        DialogUtils.getDialogUtils().showAlertDialog(InvoiceSignView.this, getString(R.string.invoice), getString(R.string.do_you_want_to_close_invoice), getString(R.string.yes_key), new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {
                // Clears the stored invoice response that InvoiceViewActivity reads at start, so
                // the invoice is not shown again.
                PreferenceHelper.getInstance().setInvoiceResponse(null,null);
                Intent intent = new Intent(InvoiceSignView.this, DutiesTodoActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, leaving
                // DutiesTodoActivity as the only one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onClickNegative() {

            }
        },true);
    }

    private void showConfirmation(){
        DialogUtils.getDialogUtils().showAlertDialogWithNegativeButton(this, getString(R.string.save_signature), getString(R.string.are_you_sure_save_signature), getString(R.string.yes), getString(R.string.no), new AlertInterfaceListener() {
            @Override
            public void onClickPositive() {
                saveSignatureData();
            }

            @Override
            public void onClickNegative() {

            }
        });
    }

    private void saveSignatureData(){
        if (mSignaturePad!=null){
            // Bitmap compression and Base64 encoding run on a Needle background thread rather than
            // the UI thread.
            Needle.onBackgroundThread().execute(() -> {
                Bitmap bitmap=mSignaturePad.getSignatureBitmap();
                if (bitmap!=null){
                    String base64ImageString=getBase64String(bitmap);
                    // A null bitmap or an invalid encoded string sends nothing, and no message is
                    // shown.
                    if (StringUtils.isValidString(base64ImageString)){
                        sendSignToServer(base64ImageString);
                    }
                }
            });
        }
    }

    private String getBase64String(Bitmap bitmap){
        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting. NO_WRAP keeps the Base64 output on one line,
        // with no newline characters inside the eSign value.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes=baos.toByteArray();
        return  Base64.encodeToString(imageBytes, Base64.NO_WRAP);
    }

    private void sendSignToServer(String imageBaseString){
        progressDialog = Commonutils.getProgressDialog(this, getString(R.string.sending_sign_to_server));
        HashMap<String,String> hashMap=new HashMap<>();
        // The map holds the endpoint under "url" next to the TripId and eSign values. This
        // activity is passed as both the context and the completion listener.
        hashMap.put("url","eSignInvoice");
        hashMap.put("TripId",tripId);
        hashMap.put("eSign",imageBaseString);
        new HttpRequester(this, Const.POST, hashMap,Const.ServiceCode.ESIGNINVOICE, this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides a dialog still open when the activity is destroyed, for example if it closes
        // before the response arrives.
        Commonutils.progressDialogHide(progressDialog);
        DialogUtils.getDialogUtils().cancelPermissionDialogs();
    }

    @Override
    public void onTaskCompleted(String response, int serviceCode, Object tag) {
        if (serviceCode==Const.ServiceCode.ESIGNINVOICE){
            try{
                Commonutils.progressDialogHide(progressDialog);
                // The stored invoice is cleared before parsing. Any ESIGNINVOICE response, even a
                // failure or malformed JSON, therefore drops it.
                PreferenceHelper.getInstance().setInvoiceResponse(null,null);
                JSONObject jsonObject=new JSONObject(response);
                boolean isSuccess=jsonObject.getBoolean("Success");
                Commonutils.showToast(this,jsonObject.getString("Message"));
                // On failure the screen stays open after the toast, so Save can be tried again.
                if (isSuccess){
                    Intent intent = new Intent(InvoiceSignView.this, DutiesTodoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    // finishAffinity closes this activity and the ones below it in the task,
                    // leaving only the newly started DutiesTodoActivity.
                    finishAffinity();
                }
            }catch (JSONException e){
                // getBoolean and getString throw JSONException when "Success" or "Message" is
                // missing, so such a response is only logged.
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(getClass().getSimpleName(), e);
            }
        }
    }
    @Override
    public void onError(int servicecode, VolleyError error, Object tag) {
        // A network error keeps the stored invoice and the signature on the pad, so sending can be
        // retried.
        Commonutils.progressDialogHide(progressDialog);
        ShowVolleyError.getInstance().showErrorToast(error);
    }
}
