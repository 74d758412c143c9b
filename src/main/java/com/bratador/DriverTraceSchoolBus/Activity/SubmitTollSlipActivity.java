/*
 * Records a bill slip for the current trip. The driver picks a bill type and sub-type, types a
 * location and an amount, attaches a photo from the camera or the gallery, and the slip is stored
 * in the Room database before a sync is started. The bill types, sub-types and any fixed amounts
 * come from a trip config JSON string read from preferences once. That string is parsed in one of
 * two shapes: an object whose "res_Obj" holds a "TripConfig" array, or a bare list read with Gson.
 * The type list fills billTypeId, the sub-type list fills subBillTypeId, and the matching sub-type
 * then locks or unlocks the amount field. The imageCaptured flag switches the single action button
 * between getting a picture and saving the slip.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.bratador.DriverTraceSchoolBus.App.AppController;
import com.bratador.DriverTraceSchoolBus.Container.PreferenceHelper;
import com.bratador.DriverTraceSchoolBus.Interfaces.RequestPermissionListener;
import com.bratador.DriverTraceSchoolBus.Managers.DataSyncManager;
import com.bratador.DriverTraceSchoolBus.Managers.RequestPermissionHandler;
import com.bratador.DriverTraceSchoolBus.Model.TripAndAlertConfigModel;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.FileUtils;
import com.bratador.DriverTraceSchoolBus.Utils.LanguagePreferences;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.Entities.MiscBillSlips;
import com.bratador.DriverTraceSchoolBus.database.RoomDatabase.RDatabase;
import com.bratador.Driverastifleetmanagement.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the clear and capture/save buttons. It also acts as the
 * permission listener that is registered with AppController while a camera/media permission
 * request is pending.
 */
public class SubmitTollSlipActivity extends BaseActivity implements View.OnClickListener, RequestPermissionListener {
    private TextInputEditText locationNameEt, billAmountEt;
    private MaterialButton captureOrSendBtn;
    /**
     * Becomes true once a picture has been attached, which makes the next press of
     * captureOrSendBtn save the slip. clear() resets it.
     */
    private boolean imageCaptured;
    private AppCompatImageView attachImgIv;
    /**
     * Raw trip config JSON, read once in onCreate. Every dropdown fill and amount lookup parses it
     * again from this string.
     */
    private String tripConfigs;
    private AppCompatAutoCompleteTextView billTypeSpinner;
    private AppCompatAutoCompleteTextView subBillTypeSpinner;
    /**
     * TripConfigTypeId of the chosen bill type. It stays 0 until the type dropdown is filled.
     */
    private int selectedBillType;
    /**
     * SubTypeId of the chosen sub-type. It is set to 0 when the chosen bill type has no sub-types,
     * and that 0 is what gets saved.
     */
    private int selectedSubBillType;
    /**
     * Kept parallel to the type dropdown's string list, so dropdown position i maps to
     * billTypeId.get(i). Items are only ever appended; it is filled once, from onCreate.
     */
    private final ArrayList<Integer> billTypeId = new ArrayList<>();
    /**
     * Kept parallel to the sub-type dropdown list. It is cleared on each refill so positions stay
     * aligned with the new list.
     */
    private final ArrayList<Integer> subBillTypeId = new ArrayList<>();
    /**
     * Image file that will be stored with the slip. While it is null or missing on disk, saveImage
     * returns without saving.
     */
    private File newfile;
    /**
     * Request code passed with the permission request. onSuccess checks for this same code before
     * reacting.
     */
    private final int REQUEST_WRITE_PERMISSION = 100;
    /**
     * Layout wrapping the sub-type dropdown. It is hidden when the chosen bill type has no
     * sub-types.
     */
    TextInputLayout spinnerInput2;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_submit_toll_slip;
    }

    /**
     * Closes the screen without saving anything. Both the toolbar home icon and the options-menu
     * home item call it.
     */
    @Override
    public void backPressed() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. tripConfigs must be loaded before setAlertTypeToSpinner parses it.
        // generateViewIds must bind billAmountEt and spinnerInput2 before the spinner setup writes
        // to them, otherwise those fields would still be null.
        super.onCreate(savedInstanceState);
        tripConfigs = PreferenceHelper.getInstance().getTripConfigs();
        generateViewIds();
        setActionbarTitle();
        setAlertTypeToSpinner();
    }

    private void setActionbarTitle() {
        TextView toolbartitle = findViewById(R.id.toolbartitle);
        ImageView homeIv = findViewById(R.id.homeIv);

        toolbartitle.setText(getString(R.string.add_bill_slips));
        homeIv.setOnClickListener(v -> backPressed());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only on API levels above N_MR1, and only when a language type is stored, is the base
        // context wrapped through Commonutils.wrap. Otherwise the context is passed on unchanged.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) {
            String mLangType = LanguagePreferences.getInstance().getLangType();
            if (mLangType != null) {
                super.attachBaseContext(Commonutils.wrap(newBase, mLangType));
            } else {
                super.attachBaseContext(newBase);
            }
        } else {
            super.attachBaseContext(newBase);
        }
    }

    private void generateViewIds() {
        locationNameEt = findViewById(R.id.locationNameEt);
        billAmountEt = findViewById(R.id.billAmountEt);
        MaterialButton clearBtn = findViewById(R.id.clearBtn);
        captureOrSendBtn = findViewById(R.id.captureOrSendBtn);
        billTypeSpinner = findViewById(R.id.selectAlertType);
        subBillTypeSpinner = findViewById(R.id.selectAlertType2);
        spinnerInput2 = findViewById(R.id.spinnerInput2);
        attachImgIv = findViewById(R.id.attachImgIv);

        // Position indexes billTypeId because the list and the ids were added together. The
        // sub-types are refilled first, which resets selectedSubBillType to the new first sub-type
        // or to 0. Only then is setFixedAmount called, so the amount lookup uses the new type and
        // sub-type pair.
        billTypeSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Commonutils.hideKeyboard(this);
            int billType = billTypeId.get(position);
            selectedBillType = billType;
            setSubTypeBillToSpinner2(billType);
            setFixedAmount(selectedSubBillType);
        });
        // Selecting a sub-type only updates selectedSubBillType and re-checks whether its amount
        // is fixed.
        subBillTypeSpinner.setOnItemClickListener((parent, view, position, id) -> {
            Commonutils.hideKeyboard(this);
            int subBillType = subBillTypeId.get(position);
            selectedSubBillType = subBillType;
            setFixedAmount(selectedSubBillType);
        });

        clearBtn.setOnClickListener(this);
        captureOrSendBtn.setOnClickListener(this);
    }

    /**
     * Fills the bill type dropdown from the enabled config entries and preselects the first one.
     * For example, given three entries where the second has IsEnabled false, two names and two ids
     * are added, and selectedBillType becomes the first entry's id.
     */
    private void setAlertTypeToSpinner() {
        List<String> list = new ArrayList<>();
        if (Commonutils.isValidString(tripConfigs)) {
            try {
                // A plain substring test on the whole string decides which shape to parse.
                if (tripConfigs.contains("res_Obj")) {
                    JSONObject tripJSonObject = new JSONObject(tripConfigs).getJSONObject("res_Obj");
                    // getString returns "null" for a JSON null value, so a null TripConfig
                    // produces no bill types.
                    if (!tripJSonObject.getString("TripConfig").equalsIgnoreCase("null")) {
                        JSONArray tripeConfigJSonArray = tripJSonObject.getJSONArray("TripConfig");
                        for (int i = 0; i < tripeConfigJSonArray.length(); i++) {
                            if (tripeConfigJSonArray.getJSONObject(i).getBoolean("IsEnabled")) {
                                list.add(tripeConfigJSonArray.getJSONObject(i).getString("TripConfigType"));
                                // optInt yields 0 when TripConfigTypeId is absent, so such an
                                // entry is listed with id 0.
                                billTypeId.add(tripeConfigJSonArray.getJSONObject(i).optInt("TripConfigTypeId"));
                            }
                        }
                    }
                } else {
                    TypeToken<List<TripAndAlertConfigModel.ResObj.TripConfig>> token = new TypeToken<List<TripAndAlertConfigModel.ResObj.TripConfig>>() {
                    };
                    Type type = token.getType();
                    List<TripAndAlertConfigModel.ResObj.TripConfig> tripConfigList = new GsonBuilder().create().fromJson(tripConfigs, type);
                    for (TripAndAlertConfigModel.ResObj.TripConfig tripConfig : tripConfigList) {
                        if (tripConfig.isEnabled) {
                            list.add(tripConfig.tripConfigType);
                            billTypeId.add(tripConfig.tripConfigTypeId);
                        }
                    }
                }

                // With no enabled types, a toast is shown, but the empty adapter is still attached
                // below.
                if (!Commonutils.isValidObject(list)) {
                    Commonutils.showToast(getApplicationContext(), getString(R.string.bill_types_are_not_availabled));
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(SubmitTollSlipActivity.this, R.layout.spinner_layout, R.id.billTypeSpinnerTv, list);
                billTypeSpinner.setAdapter(adapter);
                if (Commonutils.isValidObject(list)) {
                    // Preselects the first type. Filtering with null restores the full list, since
                    // the auto-complete view would otherwise filter the suggestions by the text
                    // just set. It then cascades into the sub-type list and the fixed amount.
                    billTypeSpinner.setText(billTypeSpinner.getAdapter().getItem(0).toString());
                    adapter.getFilter().filter(null);
                    selectedBillType = billTypeId.get(0);
                    setSubTypeBillToSpinner2(selectedBillType);
                    setFixedAmount(selectedSubBillType);
                }
            } catch (Exception e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * Looks for the enabled entry whose TripConfigTypeId equals the selectedBillType field, then
     * for its sub-type whose SubTypeId equals the argument. It applies that sub-type's
     * fixed-amount setting. If nothing matches, for example when the argument is 0 after a type
     * without sub-types, the amount field is left untouched.
     */
    private void setFixedAmount(int selectedSubBillType) {

        if (tripConfigs != null) {
            try {
                if (tripConfigs.contains("res_Obj")) {
                    JSONObject tripJSonObject = new JSONObject(tripConfigs).getJSONObject("res_Obj");
                    if (!tripJSonObject.getString("TripConfig").equalsIgnoreCase("null")) {
                        JSONArray tripeConfigJSonArray = tripJSonObject.getJSONArray("TripConfig");
                        for (int i = 0; i < tripeConfigJSonArray.length(); i++) {
                            JSONObject eachBillObject = tripeConfigJSonArray.getJSONObject(i);
                            int billId = eachBillObject.optInt("TripConfigTypeId");
                            if (selectedBillType == billId && eachBillObject.getBoolean("IsEnabled")) {
                                JSONArray subTypeArray = eachBillObject.getJSONArray("TripSubTypes");
                                for (int j = 0; j < subTypeArray.length(); j++) {
                                    JSONObject eachSubBillTypeObject = subTypeArray.getJSONObject(j);
                                    int subTypeId = eachSubBillTypeObject.optInt("SubTypeId");
                                    if (subTypeId == selectedSubBillType) {
                                        boolean isFixedAmount = eachSubBillTypeObject.getBoolean("IsFixedAmount");
                                        // The amount is read as a double, so a stored 50 is shown
                                        // as "50.0".
                                        String amount = String.valueOf(eachSubBillTypeObject.getDouble("Amount"));
                                        updateFixedAmountStatus(isFixedAmount, amount);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    TypeToken<List<TripAndAlertConfigModel.ResObj.TripConfig>> token = new TypeToken<List<TripAndAlertConfigModel.ResObj.TripConfig>>() {
                    };
                    Type type = token.getType();
                    List<TripAndAlertConfigModel.ResObj.TripConfig> tripConfigList = new GsonBuilder().create().fromJson(tripConfigs, type);
                    for (TripAndAlertConfigModel.ResObj.TripConfig tripConfig : tripConfigList) {
                        if (selectedBillType == tripConfig.tripConfigTypeId && tripConfig.isEnabled) {
                            for (TripAndAlertConfigModel.ResObj.TripConfig.TripSubTypes tripSubType : tripConfig.tripSubTypes) {
                                if (selectedSubBillType == tripSubType.subTypeId) {
                                    updateFixedAmountStatus(tripSubType.isFixedAmount, tripSubType.amount + "");
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * When the amount is fixed, the configured amount is shown and the field is locked against
     * editing and focus. Otherwise the field is emptied and unlocked, so switching to a non-fixed
     * sub-type discards any amount already shown. Both branches keep the sub-type field visible.
     */
    private void updateFixedAmountStatus(boolean isFixedAmount,
                                         String amount) {
        if (isFixedAmount) {
            billAmountEt.setText(amount);
            billAmountEt.setEnabled(false);
            billAmountEt.setFocusable(false);
            billAmountEt.setFocusableInTouchMode(false);
            spinnerInput2.setVisibility(View.VISIBLE);
        } else {
            billAmountEt.setText("");
            billAmountEt.setEnabled(true);
            billAmountEt.setFocusable(true);
            billAmountEt.setFocusableInTouchMode(true);
            spinnerInput2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the sub-type dropdown for the given bill type id and preselects its first sub-type.
     */
    private void setSubTypeBillToSpinner2(int billId) {
        // Cleared first so the ids line up with the new list positions.
        subBillTypeId.clear();
        List<String> list = new ArrayList<>();

        if (tripConfigs != null) {
            try {
                if (tripConfigs.contains("res_Obj")) {
                    JSONObject tripJSonObject = new JSONObject(tripConfigs).getJSONObject("res_Obj");
                    if (!tripJSonObject.getString("TripConfig").equalsIgnoreCase("null")) {
                        JSONArray tripeConfigJSonArray = tripJSonObject.getJSONArray("TripConfig");
                        for (int i = 0; i < tripeConfigJSonArray.length(); i++) {
                            JSONObject eachBillObject = tripeConfigJSonArray.getJSONObject(i);
                            int id = eachBillObject.optInt("TripConfigTypeId");
                            if (billId == id && eachBillObject.getBoolean("IsEnabled")) {
                                JSONArray subTypeArray = eachBillObject.getJSONArray("TripSubTypes");
                                for (int j = 0; j < subTypeArray.length(); j++) {
                                    String billName = subTypeArray.getJSONObject(j).getString("TripSubType");
                                    // SubTypeId is read as text and parsed. A non-numeric value
                                    // throws NumberFormatException, which is caught below and
                                    // leaves the list partly filled.
                                    String bId = subTypeArray.getJSONObject(j).getString("SubTypeId");
                                    list.add(billName);
                                    subBillTypeId.add(Integer.parseInt(bId));
                                }
                            }
                        }
                    }
                } else {
                    TypeToken<List<TripAndAlertConfigModel.ResObj.TripConfig>> token = new TypeToken<List<TripAndAlertConfigModel.ResObj.TripConfig>>() {
                    };
                    Type type = token.getType();
                    List<TripAndAlertConfigModel.ResObj.TripConfig> tripConfigList = new GsonBuilder().create().fromJson(tripConfigs, type);
                    for (TripAndAlertConfigModel.ResObj.TripConfig tripConfig : tripConfigList) {
                        if (billId == tripConfig.tripConfigTypeId && tripConfig.isEnabled) {
                            for (TripAndAlertConfigModel.ResObj.TripConfig.TripSubTypes tripSubType : tripConfig.tripSubTypes) {
                                // Only this Gson branch filters out sub-types with ids of 0 or
                                // less; the JSON branch keeps every sub-type.
                                if (tripSubType.subTypeId > 0) {
                                    String billName = tripSubType.tripSubType;
                                    String bId = String.valueOf(tripSubType.subTypeId);
                                    list.add(billName);
                                    subBillTypeId.add(Integer.parseInt(bId));
                                }
                            }
                        }
                    }
                }
                // With no sub-types, the selection resets to 0, the amount field is emptied and
                // made editable, and the sub-type field is hidden.
                if (!Commonutils.isValidObject(list)) {
                    billAmountEt.setText("");
                    selectedSubBillType = 0;
                    billAmountEt.setEnabled(true);
                    billAmountEt.setFocusableInTouchMode(true);
                    billAmountEt.setFocusable(true);
                    spinnerInput2.setVisibility(View.GONE);
                } else {
                    // Shows the first sub-type as selected and resets the suggestion filter, in
                    // the same way as the type dropdown.
                    spinnerInput2.setVisibility(View.VISIBLE);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(SubmitTollSlipActivity.this, R.layout.spinner_layout, R.id.billTypeSpinnerTv, list);
                    subBillTypeSpinner.setAdapter(adapter);
                    subBillTypeSpinner.setText(subBillTypeSpinner.getAdapter().getItem(0).toString());
                    adapter.getFilter().filter(null);
                    selectedSubBillType = subBillTypeId.get(0);
                }
            } catch (JSONException | NumberFormatException e) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
            }
        }
    }

    /**
     * Validates the form in a fixed order, showing one toast for the first problem found: no bill
     * types loaded, then an empty location, then an empty amount. A missing image stops the save
     * without any message.
     */
    public void saveImage() {
        String locationName = locationNameEt.getEditableText().toString();
        String billAmount = billAmountEt.getEditableText().toString();

        if (!Commonutils.isValidObject(billTypeId)) {
            Commonutils.showToast(this, getString(R.string.select_bill_type));
            return;
        }
        if (locationName.isEmpty()) {
            Commonutils.showToast(this, getString(R.string.enter_location_name));
            return;
        }
        if (billAmount.isEmpty()) {
            Commonutils.showToast(this, getString(R.string.enter_amount));
            return;
        }
        if (newfile == null) return;
        if (!newfile.exists()) return;
        // The amount and sub-type are packed into one JSON string, for example
        // {"billAmount":"50.0","billSubType":"3"}. The key order follows the HashMap.
        Map<String, String> billAmountMap = new HashMap<>();
        billAmountMap.put("billAmount", billAmount);
        billAmountMap.put("billSubType", "" + selectedSubBillType);
        String billAmountObj = new JSONObject(billAmountMap).toString();
        MiscBillSlips billSlips = new MiscBillSlips();
        billSlips.setImagePath(newfile.getAbsolutePath());
        billSlips.setBillAmount(billAmountObj);
        billSlips.setLocationName(locationName);
        billSlips.setBillType(selectedBillType);
        billSlips.setTripId(PreferenceHelper.getInstance().getCurrentTripId());
        // The insert returns a row id, and only a positive id counts as saved. After that the sync
        // is triggered, the trip's bill count is updated in preferences, and the form is cleared.
        long successIds = RDatabase.getDatabase(AppController.getContext()).getTollSlipDao().saveTollSlipData(billSlips);
        if (successIds > 0) {
            DataSyncManager.getDataSyncManager().sendBillSlips();
            PreferenceHelper.getInstance().setNoOfAddedBill(PreferenceHelper.getInstance().getCurrentTripId());
            Commonutils.showToast(this, getString(R.string.bill_saved));
            clear();
        } else Commonutils.showToast(this, getString(R.string.unable_to_save_bill));
    }

    /**
     * Empties the text fields and drops the attached image, returning the button to picture mode.
     * It then re-runs the sub-type fill and fixed-amount lookup for the current bill type, so a
     * fixed amount reappears after clearing.
     */
    private void clear() {
        billAmountEt.getEditableText().clear();
        locationNameEt.getEditableText().clear();
        newfile = null;
        attachImgIv.setVisibility(View.GONE);
        captureOrSendBtn.setText(getString(R.string.take_pic));
        imageCaptured = false;
        setSubTypeBillToSpinner2(selectedBillType);
        setFixedAmount(selectedSubBillType);
        if (newfile != null && newfile.exists()) {
            if(newfile.delete()) newfile = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * The capture/save button either saves, once an image is attached, or starts the permission
     * check that leads to the picture-source chooser.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.captureOrSendBtn:
                if (imageCaptured) {
                    saveImage();
                } else {
                    requestPermission();
                }
                break;
            case R.id.clearBtn:
                clear();
                break;
        }
    }

    /**
     * The choice index follows the order of R.array.actions_select_array. Index 0 opens the
     * camera; index 1 opens media selection through imageActivityResultLauncher.
     */
    private void showChoseDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.choose_action))
                .setItems(R.array.actions_select_array, (dialog, which) -> {

                    if (which == 0) {
                        startImageCaptureIntent();
                    } else if (which == 1) {
                        FileUtils.openMediaAction(this, imageActivityResultLauncher);
                    }
                });
        builder.create().show();
    }

    /**
     * The target file is created first and its path is kept in mCurrentPhotoPath. The camera
     * receives a FileProvider content URI for that file as EXTRA_OUTPUT and writes the full
     * picture there. The result returns to onActivityResult with request code 7. If the file
     * cannot be created, the error is only logged and no camera is started.
     */
    private void startImageCaptureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            Log.d("mylog", "Exception while creating file: " + ex.toString());
        }
        if (photoFile != null) {
            Uri photoURI = FileProvider.getUriForFile(this,
                    "com.bratador.Driverastifleetmanagement", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, 7);
        }
    }

    /**
     * Path of the file handed to the camera, which setPic reads after the capture.
     */
    String mCurrentPhotoPath;

    private File createImageFile() throws IOException {
        File image = FileUtils.createImageFile();
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }


    /**
     * Decodes the captured photo in two passes to keep memory low. For example, a 3000x4000 photo
     * gives min(50, 66) = 50 as the sample size. BitmapFactory rounds that down to 32, producing
     * roughly 93x125 pixels. The max(1, …) guard covers photos under 60 pixels, where the integer
     * divisions would give 0.
     */
    private void setPic() {
        ImageView tollSlipIv = findViewById(R.id.attachImgIv);
        tollSlipIv.setVisibility(View.VISIBLE);
        // Get the dimensions of the View
        int targetW = 60;
        int targetH = 60;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating the pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.max(1, Math.min(photoW / targetW, photoH / targetH));

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        // Only a successful decode attaches the file and switches the button to save mode. A null
        // bitmap leaves the screen in capture mode.
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        if (bitmap != null) {
            newfile = new File(mCurrentPhotoPath);
            imageCaptured = true;
            captureOrSendBtn.setText(getString(R.string.save));
            setImage(bitmap, tollSlipIv);
        }
    }

    /**
     * Scales the bitmap to 60 pixels wide while keeping its aspect ratio. For example, 93x125
     * gives a ratio of about 0.645 and a height of floor(80.6) = 80. The bitmap is set through
     * post so it runs on the view's UI queue.
     */
    private void setImage(Bitmap imageData, ImageView tollSlipIv) {
        int height;
        int width;
        double ratio;
        final int MAX_IMAGE_SIZE = 60;

        ratio = (double) MAX_IMAGE_SIZE / imageData.getWidth();
        width = MAX_IMAGE_SIZE;
        height = (int) Math.floor(imageData.getHeight() * ratio);

        Bitmap scaledBMP = Bitmap.createScaledBitmap(imageData, width, height,
                true);

        tollSlipIv.setAdjustViewBounds(true);
        tollSlipIv.post(() -> {
            tollSlipIv.setVisibility(View.VISIBLE);
            tollSlipIv.setImageBitmap(scaledBMP);
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request code 7 with RESULT_OK is handled. A cancelled capture leaves the
        // current state unchanged.
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                setPic();
            }
        }
    }

    /**
     * When the permission is missing, this screen is registered with AppController so the outcome
     * returns through onSuccess, and the request is sent with REQUEST_WRITE_PERMISSION. When the
     * permission is already granted, the chooser opens right away.
     */
    private void requestPermission() {
        RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
        if (!requestPermissionHandler.isMediaImageCameraPermGranted()) {
            AppController.getInstance().registerRequestPermissionListener(this);
            requestPermissionHandler.requestCameraPermissions(this, REQUEST_WRITE_PERMISSION);
        } else {
            showChoseDialog();
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String[] permissions, int requestCode) {
        // The listener is unregistered before the result is examined. The chooser opens only if no
        // permission in the set is still ungranted; otherwise allPermReqToGrant is called.
        AppController.getInstance().unregisterRequestPermissionListener();
        if (requestCode == REQUEST_WRITE_PERMISSION) {
            RequestPermissionHandler requestPermissionHandler = new RequestPermissionHandler();
            Pair<Boolean, String[]> ungrantedPermsPair = requestPermissionHandler.findUnGrantedPermissions(permissions);
            if (ungrantedPermsPair.second.length == 0) {
                showChoseDialog();
            } else {
                requestPermissionHandler.allPermReqToGrant(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the raw permission results to a new RequestPermissionHandler.
        new RequestPermissionHandler().onRequestPermissionsResult(this,
                requestCode, permissions, grantResults);
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * registerForActivityResult requires. On a picked image, the image is decoded from its content
     * URI, shown, and copied to a new "JPEG_" file through FileUtils.saveImage.
     */
    ActivityResultLauncher<Intent> imageActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                        if (result.getResultCode() == Activity.RESULT_OK & result.getData() != null) {
                            // A result with no URI is ignored.
                            if(result.getData().getData() == null) return;
                            try {
                                Uri uri = result.getData().getData();
                                Bitmap bitmap;
                                try (InputStream inputStream = getBaseContext().getContentResolver()
                                        .openInputStream(uri)) {
                                    bitmap = BitmapFactory.decodeStream(inputStream);
                                }
                                // The button switches to save mode before the copy finishes.
                                // newfile is set only inside the callback when the copy succeeds,
                                // and saveImage returns without saving while newfile is null.
                                imageCaptured = true;
                                captureOrSendBtn.setText(getString(R.string.save));
                                FileUtils.saveImage(this, bitmap, "JPEG_" + System.currentTimeMillis(),
                                        (isSaved, data) -> {
                                            if (isSaved) {
                                                newfile = (File) data;
                                                attachImgIv.post(() -> {
                                                    attachImgIv.setVisibility(View.VISIBLE);
                                                    attachImgIv.setImageBitmap(bitmap);
                                                });

                                            }
                                        });
                            } catch (IOException e) {
                                AFMFileWriter.getAfmFileWriter().checkToWriteFile(this.getClass().getSimpleName(), e);
                            }
                        }
                    }
            );

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item calls backPressed and reports the event as handled. Other items go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (item.getItemId() == android.R.id.home) {
                    backPressed();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
