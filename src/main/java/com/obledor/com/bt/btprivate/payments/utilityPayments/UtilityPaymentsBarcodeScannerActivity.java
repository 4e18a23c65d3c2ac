/*
 * Runs a landscape camera screen that decodes one barcode and reports it back to its caller
 * through the activity result. onCreate binds the views and button handlers, configures the
 * scanner from the launching intent and registers a single-decode callback, then asks for camera
 * access. onResume starts scanning and a two-minute countdown, and onPause stops both. A decoded
 * barcode returns RESULT_OK with RESULT_SUCCESS and the text under CODE_BARCODE, an expired
 * countdown shows an alert whose OK returns RESULT_OK with UNREADABLE, and Cancel returns
 * RESULT_CANCELED with no extras.
 */
package com.obledor.com.bt.btprivate.payments.utilityPayments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.SessionActivity;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.infoAlert.InfoAlert;
import com.obledor.com.bt.utils.PermissionsUtils;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.ArrayList;
import java.util.List;

public class UtilityPaymentsBarcodeScannerActivity extends SessionActivity implements InfoAlert.InfoAlertListener {

    protected static final String TAG = UtilityPaymentsBarcodeScannerActivity.class.getSimpleName();

    /**
     * Request code callers pass to startActivityForResult when they launch this screen; the menu
     * fragment matches it in onActivityResult.
     */
    protected static final int CODE_REQUEST = 999;

    /**
     * Extra key whose value is RESULT_SUCCESS or UNREADABLE; CODE_BARCODE is set only alongside
     * RESULT_SUCCESS.
     */
    protected static final String CODE_RESULT = "RESULT";
    protected static final String CODE_RESULT_SUCCESS = "RESULT_SUCCESS";
    protected static final String CODE_RESULT_UNREADABLE = "UNREADABLE";
    protected static final String CODE_BARCODE = "CODE_BARCODE";

    // Request code used for the camera permission request
    private static final int CAMERA_PERMISSION_REQUEST = 55;

    DecoratedBarcodeView decoratedBarcodeView;
    Button btnInfo;
    Button btnCancel;
    InfoAlert alert;
    /**
     * 2 * 60 * 1000 = 120000 ms, read once when the timer field below is initialized.
     */
    private int scanTimeLimit = 2 * 60 * 1000;//2 minutes
    /**
     * Counts down scanTimeLimit with a one-second tick interval; onTick is empty, so only expiry
     * matters.
     */
    private CountDownTimer scanCountDownTimer = new CountDownTimer(scanTimeLimit, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Shown when no barcode was decoded in time; its OK action dismisses the help alert if
            // it is still showing, then finishes with UNREADABLE so the caller can fall back to
            // manual entry.
            showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                    getString(R.string.payments_utility_barcode_scanning_error),
                    new AlertButtonObject(getResources().getString(R.string.general_ok), () -> {
                        if (alert != null && alert.getDialog() != null && alert.getDialog().isShowing()) {
                            alert.dismiss();
                        }
                        Intent intent = new Intent();
                        intent.putExtra(CODE_RESULT, CODE_RESULT_UNREADABLE);
                        setResult(RESULT_OK, intent);
                        finish();
                    }), 1, true);
        }
    };
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // The countdown is stopped first so the timeout alert cannot appear after a barcode
            // has already been accepted.
            scanCountDownTimer.cancel();
            Intent intent = new Intent();
            intent.putExtra(CODE_RESULT, CODE_RESULT_SUCCESS);
            // The raw decoded text from the library result is passed on unchanged.
            intent.putExtra(CODE_BARCODE, result.getText());
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };
    ValidatePermissions.ValidatePermissionsListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_payments_barcode_scanner);
        // Landscape is forced here, and onDestroy switches back to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        decoratedBarcodeView = findViewById(R.id.barcode_scanner);
        btnInfo = findViewById(R.id.bc_info);
        btnCancel = findViewById(R.id.bc_cancel);

        initBtnActions();

        new BeepManager(this);

        decoratedBarcodeView.initializeFromIntent(getIntent());
        // decodeSingle takes one result only, so the first barcode read finishes the activity.
        decoratedBarcodeView.decodeSingle(barcodeCallback);

        // Permission is requested after the scanner is set up; when it is granted,
        // onRequestPermissionsResult resumes the view.
        checkPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        decoratedBarcodeView.resume();
        // start() runs the countdown from the full limit each time, so every return to the screen
        // gets a fresh window: pausing after 90 s and resuming gives another 120 s.
        scanCountDownTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        decoratedBarcodeView.pause();
        // Cancelled on pause so the timeout alert is not raised while the screen is in the
        // background.
        scanCountDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Set before super.onDestroy so the orientation goes back to portrait as the screen
        // leaves.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST:
                // An empty result array is treated like a denial: an error message is shown and
                // the camera view is not resumed.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    showDialogTopErrorMessage(getString(R.string.payments_utility_barcode_scanning_access));
                    return;
                }
                decoratedBarcodeView.resume();
                break;

        }
    }

    @Override
    public void onDialogButtonClick(DialogFragment dialog) {
        dialog.dismiss();
    }

    private void initBtnActions() {
        btnInfo.setOnClickListener(view -> {
            alert = new InfoAlert();
            // Shown before its title and items are set; the three step images and texts are then
            // pushed into it in order.
            alert.show(getSupportFragmentManager(), "");

            List<Pair<Drawable, String>> data = new ArrayList<>();
            data.add(new Pair<>(ContextCompat.getDrawable(getApplicationContext(), R.drawable.scan_barcode_step_1), getString(R.string.payments_utility_barcode_info_step_1)));
            data.add(new Pair<>(ContextCompat.getDrawable(getApplicationContext(), R.drawable.scan_barcode_step_2), getString(R.string.payments_utility_barcode_info_step_2)));
            data.add(new Pair<>(ContextCompat.getDrawable(getApplicationContext(), R.drawable.scan_barcode_step_3), getString(R.string.payments_utility_barcode_info_step_3)));

            alert.setTitle(getString(R.string.payments_utility_barcode_info_title));
            alert.setListItems(data);
            // The header action opens the URI from MobileApplicationClass.getInstance().oi() only
            // if some app resolves it; any exception is printed and ignored, so the alert stays
            // open.
            alert.setHeaderAction(() -> {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(MobileApplicationClass.getInstance().oi()));
                    if (i.resolveActivity(getPackageManager()) != null) {
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });

        btnCancel.setOnClickListener(view -> {
            Intent intent = new Intent();
            // An empty intent with RESULT_CANCELED, which the menu fragment ignores.
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
        });
    }

    public void setScanTimeLimit(int scanTimeLimit) {
        this.scanTimeLimit = scanTimeLimit;
    }

    private void checkPermissions() {
        PermissionsUtils.requestMultiplePermissionsIfNeeded(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
    }

}
