/*
 * Shows a front camera preview in a bottom sheet and saves one photo to a new file. Once the view
 * exists, the code either starts the camera directly or first asks for permission, and the
 * permission callback then starts the camera or closes the sheet. Starting the camera is
 * asynchronous, and taps are ignored until a capture use case is bound. A tap creates the file,
 * locks the button and captures. Setup and file failures share closeWithError, while a failed
 * capture leaves the sheet open for another try.
 */
package com.bratador.DriverTraceSchoolBus.Activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.util.concurrent.ListenableFuture;
import com.bratador.DriverTraceSchoolBus.Interfaces.SubmitListener;
import com.bratador.DriverTraceSchoolBus.Utils.AFMFileWriter;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.DriverTraceSchoolBus.Utils.FileUtils;
import com.bratador.Driverastifleetmanagement.R;

import java.io.File;

/**
 * Bottom sheet that takes the driver's face photo before a trip starts: a front camera preview
 * and a capture button. The saved photo goes to the listener as (true, File) and the sheet
 * closes; without camera permission or a camera, the sheet closes with a toast and no result.
 */
public class CameraBottomDialog extends BottomSheetDialogFragment {
    /**
     * Label passed with every logged exception to AFMFileWriter.
     */
    private static final String TAG = "CameraBottomDialog";
    /**
     * Null when built through the no-argument constructor. The photo is then still saved but not
     * handed to anyone.
     */
    private final SubmitListener submitListener;
    private PreviewView viewFinder;
    private ImageView captureButton;
    /**
     * Stays null until the provider listener binds the camera, and takePhoto returns early while
     * it is null.
     */
    private ImageCapture imageCapture;

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the result API requires.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startCamera();
                } else {
                    closeWithError();
                }
            });

    public CameraBottomDialog(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public CameraBottomDialog() {
        this(null);
    }

    /**
     * False before the dialog has been created and after it is dismissed, not only while it is
     * hidden.
     */
    public boolean isShowingDialog() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_camera, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewFinder = view.findViewById(R.id.viewFinder);
        captureButton = view.findViewById(R.id.camera_capture_button);
        captureButton.setOnClickListener(v -> takePhoto());
        // When permission is already granted, the camera starts at once and the request dialog is
        // skipped.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
        }
    }

    /**
     * Binds the front camera's preview and still capture to this sheet's view lifecycle, so the
     * camera is released when the sheet closes.
     */
    private void startCamera() {
        try {
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(requireContext());
            providerFuture.addListener(() -> {
                // The listener runs later on the main thread. If the view was destroyed in the
                // meantime, getViewLifecycleOwner would throw, so the binding is skipped.
                if (getView() == null) {
                    return;
                }
                try {
                    ProcessCameraProvider cameraProvider = providerFuture.get();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
                    imageCapture = new ImageCapture.Builder().build();
                    // Clears use cases left from an earlier binding on the shared provider so the
                    // new preview and capture can be bound without conflict.
                    cameraProvider.unbindAll();
                    // If no front camera exists, bindToLifecycle throws. The catch below then logs
                    // the error and closes the sheet.
                    cameraProvider.bindToLifecycle(getViewLifecycleOwner(), CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture);
                } catch (Exception e) {
                    AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
                    closeWithError();
                }
            }, ContextCompat.getMainExecutor(requireContext()));
        } catch (Exception e) {
            // Catches failures raised synchronously while requesting the provider, before any
            // listener is attached.
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            closeWithError();
        }
    }

    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }
        final File photoFile;
        try {
            // If the target file can't be created, the whole sheet closes rather than staying open
            // without a place to save.
            photoFile = FileUtils.createImageFile();
        } catch (Exception e) {
            AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, e);
            closeWithError();
            return;
        }
        // Disabled until this capture ends, so one tap gives one photo.
        captureButton.setEnabled(false);
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                // The sheet is dismissed before the listener receives the file. The button stays
                // disabled because the sheet is going away.
                dismiss();
                if (submitListener != null) submitListener.onSuccess(true, photoFile);
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                AFMFileWriter.getAfmFileWriter().checkToWriteFile(TAG, exception);
                // The error can arrive after the sheet has been detached, when requireContext
                // would throw, so the button and toast are skipped.
                if (!isAdded()) {
                    return;
                }
                // Re-enabling the button lets the driver retry in the same sheet.
                captureButton.setEnabled(true);
                Commonutils.showToast(requireContext(), getString(R.string.something_went_wrong_try_again));
            }
        });
    }

    /**
     * Shared failure path for permission denial, camera setup and file creation. It does nothing
     * once the fragment is detached, because requireContext would throw then.
     */
    private void closeWithError() {
        if (isAdded()) {
            Commonutils.showToast(requireContext(), getString(R.string.something_went_wrong_try_again));
            dismiss();
        }
    }
}
