/*
 * Lets the driver see the vaccination status stored in preferences and submit a new one, with a
 * certificate file for every status except not vaccinated. onCreate binds the views and wires four
 * option buttons. Each option sets updatingVaccineStatus and the attachment visibility.
 * updateVaccinationStatus then draws the stored status and preselects the matching option by
 * simulating its click. A file picked through fileActivityLauncher is kept in fileUri only if it
 * is at most 5 MB. The submit button checks the choice and file and uploads both through
 * FileUploader. On success it redraws the stored status and sets the result code for the caller.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Networking.FileUploader;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.FileUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.Driverastifleetmanagement.R;

import kotlin.Triple;

public class UpdateVaccinationStatusActivity extends BaseActivity {

    /**
     * Result code passed to setResult after a successful upload, so the launching screen can tell
     * that the status was changed.
     */
    public static final int UPDATED_VACCHINE_STATUS_CODE = 1020;
    AppCompatTextView notVaccinatedIv, partialVaccinatedIv, fullVaccinatedIv, boosterVaccinatedIv, selectedFilesTv;
    /**
     * Selected status code: 0 not vaccinated, 1 partial, 2 full, 3 booster. It stays null until an
     * option is clicked or preselected, and validated() rejects null.
     */
    Integer updatingVaccineStatus;
    LinearLayout updateVaccinationLl,attachmentView;
    RelativeLayout vaccinationStatusRl;
    AppCompatTextView vaccineStatusTv;
    AppCompatTextView safe_status_title_tv;
    AppCompatTextView updateNewStatusTv;
    /**
     * Certificate chosen in the picker; stays null when nothing was picked or when the picked file
     * was over 5 MB.
     */
    Uri fileUri;
    AppCompatTextView addFilesTV;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_update_vacination_status;
    }

    @Override
    public void backPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setActionbarTitle();
    }

    private void initViews() {
        notVaccinatedIv = findViewById(R.id.not_vaccinated_iv);
        partialVaccinatedIv = findViewById(R.id.partial_vaccinated_iv);
        fullVaccinatedIv = findViewById(R.id.full_vaccinated_iv);
        boosterVaccinatedIv = findViewById(R.id.booster_vaccinated_iv);
        vaccinationStatusRl = findViewById(R.id.vachination_status_rl);
        vaccineStatusTv = findViewById(R.id.vaccine_status_tv);
        selectedFilesTv = findViewById(R.id.selectedFilesTv);
        attachmentView = findViewById(R.id.attachmentView);
        addFilesTV = findViewById(R.id.addFiles);
        updateVaccinationLl = findViewById(R.id.update_vaccination_ll);
        updateNewStatusTv = findViewById(R.id.update_new_status_tv);

        AppCompatTextView driver_name_tv = findViewById(R.id.driver_name_tv);
        AppCompatTextView driver_id_tv = findViewById(R.id.driver_id_tv);
        safe_status_title_tv = findViewById(R.id.safe_status_title_tv);

        // Falls back to the driver string when no valid name is stored, and to an empty string for
        // the phone.
        driver_name_tv.setText(Commonutils.isValidStringOrDef(PreferenceHelper.getInstance().getDriverName(), getString(R.string.driver)));
        driver_id_tv.setText(Commonutils.isValidStringOrDef(PreferenceHelper.getInstance().getDriverPhone(), ""));

        // Each of the four option handlers gives its own button the selected drawable and the
        // other three their not-selected drawables, so exactly one option looks selected after any
        // click.
        notVaccinatedIv.setOnClickListener(v -> {
            notVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_red_selected));
            partialVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_orange_not_selected));
            fullVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_green_not_selected));
            boosterVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_blue_not_selected));

            updatingVaccineStatus = 0;
            // Not vaccinated needs no certificate, so the attachment area is hidden; the other
            // three options show it.
            attachmentView.setVisibility(View.GONE);
        });
        partialVaccinatedIv.setOnClickListener(v -> {
            notVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_red_not_selected));
            partialVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_orange_selected));
            fullVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_green_not_selected));
            boosterVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_blue_not_selected));

            updatingVaccineStatus = 1;
            attachmentView.setVisibility(View.VISIBLE);
        });
        fullVaccinatedIv.setOnClickListener(v -> {
            notVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_red_not_selected));
            partialVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_orange_not_selected));
            fullVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_green_selected));
            boosterVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_blue_not_selected));

            updatingVaccineStatus = 2;
            attachmentView.setVisibility(View.VISIBLE);
        });
        boosterVaccinatedIv.setOnClickListener(v -> {
            notVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_red_not_selected));
            partialVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_orange_not_selected));
            fullVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_green_not_selected));
            boosterVaccinatedIv.setBackground(ContextCompat.getDrawable(this, R.drawable.action_ic_rect_blue_selected));

            updatingVaccineStatus = 3;
            attachmentView.setVisibility(View.VISIBLE);
        });

        // Opens the document picker; its result arrives in fileActivityLauncher.
        addFilesTV.setOnClickListener(v ->
                FileUtils.openDocumentAction(this, fileActivityLauncher)
        );
        findViewById(R.id.submit_status).setOnClickListener(v -> {
            if (validated()) {
                // The non-cancelable dialog keeps the driver from submitting again while the
                // upload runs; it is hidden first thing in the upload callback.
                progressDialog = Commonutils.getNonCacelableProgressDialog(this, getString(R.string.please_wait));
                // The status is sent as its numeric code in string form, e.g. full vaccination
                // sends "2"; fileUri may be null when the status is 0.
                FileUploader.getFileUploader().uploadVaccinationStatus(fileUri, String.valueOf(updatingVaccineStatus), o -> {
                    Commonutils.progressDialogHide(progressDialog);
                    // The result is read as a Pair of success flag and message. The message is
                    // shown either way, and only on success is the stored status redrawn and the
                    // result code set. Any other result type is ignored once the dialog is hidden.
                    if (o instanceof Pair) {
                        @SuppressWarnings({"unchecked"})
                        Pair<Boolean, String> pair = (Pair<Boolean, String>)o;
                        Commonutils.showToast(pair.second, getApplicationContext());
                        if (pair.first) {
                            updateVaccinationStatus();
                            setResult(UPDATED_VACCHINE_STATUS_CODE);
                        }
                    }
                });
            }
        });

        // Reveals the option panel that updateVaccinationStatus collapses.
        updateNewStatusTv.setOnClickListener(v -> {
            updateNewStatusTv.setVisibility(View.GONE);
            updateVaccinationLl.setVisibility(View.VISIBLE);
        });
        // First draw of the status; it runs after the listeners are set because it preselects an
        // option through performClick.
        updateVaccinationStatus();
    }

    /**
     * Returns false with a toast when no status is chosen, or when a status other than 0 has no
     * certificate. E.g. status 0 with no file passes, but status 3 with no file fails.
     */
    private boolean validated() {
        Commonutils.hideKeyboard(this);
        if (updatingVaccineStatus == null) {
            Commonutils.showToast(getString(R.string.please_select_vaccination_status), getApplicationContext());
            return false;
        } else if(!Commonutils.isValidObject(fileUri) && updatingVaccineStatus != 0){
            Commonutils.showToast(getString(R.string.please_certified_vaccination_document),getApplicationContext());
            return false;
        }

        return true;
    }

    /**
     * Upload progress dialog, created in the submit handler and hidden in the upload callback.
     */
    ProgressDialog progressDialog;

    /**
     * Reads the stored status code and maps it through Commonutils.getVaccineStatus to a
     * background, label and color for the badge. It then collapses the option panel behind the
     * update-status button and preselects the matching option.
     */
    private void updateVaccinationStatus() {
        Integer vaccineStatusCode = PreferenceHelper.getInstance().getVaccineStatus();
        Triple<Drawable, String, Integer> vaccineStatus = Commonutils.getVaccineStatus(vaccineStatusCode);
        vaccinationStatusRl.setVisibility(View.VISIBLE);
        vaccineStatusTv.setBackgroundDrawable(vaccineStatus.component1());
        vaccineStatusTv.setText(vaccineStatus.component2());
        vaccineStatusTv.setTextColor(vaccineStatus.component3());
        Commonutils.setTextViewDrawableColor(vaccineStatusTv, vaccineStatus.component3());

        updateVaccinationLl.setVisibility(View.GONE);
        updateNewStatusTv.setVisibility(View.VISIBLE);
        safe_status_title_tv.setText(R.string.your_safe);
        // performClick runs the option's listener, so it also sets updatingVaccineStatus and the
        // attachment visibility. E.g. a stored 2 selects full vaccination, sets the code to 2 and
        // shows the attachment area. Any code outside 1 to 3 selects not vaccinated and switches
        // the title to the not-safe text.
        switch (vaccineStatusCode) {
            case 1:
                partialVaccinatedIv.performClick();
                break;
            case 2:
                fullVaccinatedIv.performClick();
                break;
            case 3:
                boosterVaccinatedIv.performClick();
                break;
            default:
                notVaccinatedIv.performClick();
                safe_status_title_tv.setText(R.string.your_not_safe);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (item.getItemId() == android.R.id.home) {
                backPressed();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setActionbarTitle() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.update_vaccine_status));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above API 25 the context is wrapped with the saved language when one is stored;
        // otherwise the base context is used as given.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            String langType = LanguagePreferences.getInstance().getLangType();
            if (langType != null)
                super.attachBaseContext(Commonutils.wrap(newBase, langType));
            else
                super.attachBaseContext(newBase);
        } else
            super.attachBaseContext(newBase);
        // Applies the configuration of newBase's resources to this activity as an override
        // configuration.
        applyOverrideConfiguration(newBase.getResources().getConfiguration());
    }

    /**
     * Registered in a field initializer, so the launcher exists before the activity is started,
     * which the AndroidX result API requires.
     */
    ActivityResultLauncher<Intent> fileActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData()!=null){
                    // Posting to the view runs the update on the UI thread.
                    selectedFilesTv.post(() -> {
                        // The earlier selection is cleared first, so a new pick that is too large
                        // leaves no file selected rather than the old one.
                        fileUri = null;
                        selectedFilesTv.setText("");
                        if (result.getData()!=null) {
                            fileUri = result.getData().getData();
                            long fileSizeMB = FileUtils.getFileSizeInMB(getApplicationContext(), fileUri);
                            // Files up to 5 MB are kept and their name is shown; e.g. a size of 3
                            // keeps the file, and 7 drops it with a toast.
                            if (fileSizeMB <=5) {
                                selectedFilesTv.setText((CharSequence) FileUtils.getFileName(UpdateVaccinationStatusActivity.this, fileUri).first);
                            } else {
                                fileUri = null;
                                Commonutils.showToast("You can upload maximum size of 5MB", getApplicationContext());
                            }
                        }
                    });
                }
            });
}
