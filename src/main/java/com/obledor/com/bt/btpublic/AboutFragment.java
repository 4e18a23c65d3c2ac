/*
 * Shows an about screen listing app version, build, device name and a masked device id, and lets
 * the user send or share logs. onCreateView reads the optional endpoint argument and inflates the
 * layout; onViewCreated binds views, sets up the toolbar, asks AboutPresenter for the version at
 * that endpoint, builds the list and wires the report button. LoggerPresenter sends reports and
 * answers through onSendCrashReportResult, whose failure path offers to share a zip of the logs
 * instead. The report button stays hidden until a crash log exists or the first row is tapped
 * seven times.
 */
package com.obledor.com.bt.btpublic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.features.views.logger.LoggerView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.generic.CustomEndpointInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;
import com.obledor.android.core.utils.DeviceIdentificationUtils;
import com.obledor.android.core.utils.StringUtils;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.AboutAdapter;
import com.obledor.com.bt.configs.Configs;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.responses.AboutResponse;
import com.obledor.com.bt.network.presenters.AboutPresenter;
import com.obledor.com.bt.network.views.AboutView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class AboutFragment extends BaseFragment implements AboutAdapter.AboutAdapterInterface, LoggerView, AboutView {

    private Unbinder unbinder;
    /**
     * Label and value rows in display order, filled by generateAboutData before initAboutList
     * hands the list to the adapter.
     */
    List<Pair<String, String>> listData;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.send_report_btn)
    protected MyButton sendReportBtn;
    @InjectPresenter
    LoggerPresenter loggerPresenter;
    @InjectPresenter
    AboutPresenter aboutPresenter;
    private View rootView;
    /**
     * Becomes null when the fragment was made without an endpoint argument, because
     * Bundle.getString returns null for an absent key, and that null is passed on to getVersion.
     */
    private String endpoint = "";

    private static final String OBFUSCATE_STRING = "...";
    /**
     * Characters kept at each end of the device id; everything between them is replaced by the
     * mask string.
     */
    private static final int SUBSTRING_START = 3;
    private static final int SUBSTRING_END = 3;

    /**
     * Identity hash of the class object, tagging report requests from this fragment; it stays the
     * same within one process run but not across runs.
     */
    private static final Integer COMPONENT_TAG = AboutFragment.class.hashCode();


    public static AboutFragment newInstance() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the endpoint under ENDPOINT_TAG for onCreateView and onViewCreated to read back.
     */
    public static AboutFragment newInstance(String endpoint) {
        Bundle args = new Bundle();
        args.putString(ENDPOINT_TAG, endpoint);
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String ENDPOINT_TAG = "ENDPOINT_TAG";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            endpoint = bundle.getString(ENDPOINT_TAG);
        }
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            endpoint = bundle.getString(ENDPOINT_TAG);
        }

        dealWithToolbar();
        // The version is requested before the list is built; onGetSuccess ignores the response, so
        // the list shows only the locally built rows.
        aboutPresenter.getVersion(endpoint);
        generateAboutData();
        initAboutList();

        // Waits for a layout pass so the button's layout params can be read, then removes itself
        // so the padding is set only once.
        sendReportBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                sendReportBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Bottom padding is the button height plus twice its bottom margin, e.g. 48 + 2 ×
                // 16 = 80 px, so the last rows can scroll above the button.
                recyclerView.setPadding(0, 0, 0, sendReportBtn.getLayoutParams().height + ((FrameLayout.LayoutParams) sendReportBtn.getLayoutParams()).bottomMargin * 2);
            }
        });

        if (LoggerPresenter.hasCrashLog()) {
            sendReportBtn.setVisibility(View.VISIBLE);
        }
        sendReportBtn.setOnClickListener(v -> {
            // Sends when a crash log or ordinary logs exist; otherwise an alert says none are
            // available, which can happen when the button was revealed by the seven-tap path.
            if (LoggerPresenter.hasCrashLog() || LoggerPresenter.hasLogs()) {
                CustomEndpointInput input = new CustomEndpointInput(
                        COMPONENT_TAG,
                        null,
                        null,
                        Configs.CRASH_ENDPOINT);
                loggerPresenter.sendCrashReport(input);
            } else {
                showAlertWithOneButton(
                        getResources().getString(R.string.error_generic_title),
                        getResources().getString(R.string.about_error_no_logs_available),
                        new AlertButtonObject(
                                getResources().getString(R.string.general_ok),
                                () -> {
                                }), 1, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onViewCreated never ran for this view.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The toolbar container is optional in the layout; any exception here, such as from a null
     * activity, is only printed and the screen goes on without toolbar setup.
     */
    private void dealWithToolbar() {
        try {
            FrameLayout v = rootView.findViewById(R.id.details_toolbar_container);
            if (v != null) {
                TextView mainTitle = v.findViewById(R.id.main_title);
                mainTitle.setText(getActivity().getString(R.string.about_title));
                Toolbar toolbar = v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setNavigationOnClickListener(view -> getActivity().onBackPressed());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void generateAboutData() {
        listData = new ArrayList<>();
        // Rows are added in order; if one lookup throws, the rows before it stay and the rest are
        // skipped.
        try {
            listData.add(new Pair<>(getString(R.string.about_app_version), StringUtils.getAppVersion()));
            listData.add(new Pair<>(getString(R.string.about_build), StringUtils.getAppVersionCode()));
            listData.add(new Pair<>(getString(R.string.about_device), DeviceIdentificationUtils.getDeviceName()));
            listData.add(new Pair<>(getString(R.string.about_device_identifier), obfuscateDeviceId(ConfigData.getDeviceId())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps three characters at each end: abcdefghij gives the middle defg and returns abc...hij.
     * An id shorter than six characters makes substring throw, which generateAboutData catches.
     */
    private String obfuscateDeviceId(String deviceId) {
        String substring = deviceId.substring(SUBSTRING_START, deviceId.length() - SUBSTRING_END);
        return deviceId.replace(substring, OBFUSCATE_STRING);
    }

    private void initAboutList() {
        // listData must already be built, since the adapter receives that list instance here.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);

        AboutAdapter aboutAdapter = new AboutAdapter(listData, this);
        recyclerView.setAdapter(aboutAdapter);
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation response) {
    }

    @Override
    public void onSendLogMultipleRequestsFailed(String message, ErrorObj errorObj) {

    }

    @Override
    public void onGetSuccess(AboutResponse response) {


    }

    @Override
    public void onGetFailed(int resultCode) {
        // The message is the generic server error text with the numeric result code on the next
        // line.
        showAlertWithOneButton(
                getResources().getString(R.string.error_generic_title),
                String.format("%s \n%s", getString(R.string.error_generic_server_error_message), resultCode),
                new AlertButtonObject(getResources().getString(R.string.general_ok), () -> {
                }), 1, true);

    }

    /**
     * Counts taps on the first row, the app version, for the life of this fragment instance; it is
     * never reset.
     */
    int versionNumberClicks = 0;

    @Override
    public void itemClicked(int position) {
        // Only row 0 counts: the sixth tap changes nothing, the seventh and later ones show the
        // button.
        if (position == 0) {
            versionNumberClicks++;
            if (versionNumberClicks >= 7) {
                sendReportBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSendCrashReportResult(String result) {
        // Lower-casing accepts True or TRUE alike; any string other than true or false is ignored.
        switch (result.toLowerCase()) {
            case "true":
                showDialogTopSuccessMessage(getString(R.string.about_sendReport_success));
                break;
            case "false":
                showAlertWithTwoButtons(
                        getResources().getString(R.string.error_generic_title),
                        getResources().getString(R.string.about_sendReport_failed),
                        new AlertButtonObject(
                                getResources().getString(R.string.general_no),
                                () -> {
                                }),
                        new AlertButtonObject(
                                getResources().getString(R.string.general_yes),
                                () -> {
                                    // On yes the logs are zipped and offered to a share chooser
                                    // through a FileProvider URI whose authority is the package
                                    // name plus .provider, with read permission granted to the
                                    // receiver.
                                    final String zipPath = LoggerPresenter.generateLogFolderZipAndGetPath();
                                    Intent emailIntent = new Intent(Intent.ACTION_SEND, FileProvider.getUriForFile(MobileApplicationClass.getInstance().getApplicationContext(), MobileApplicationClass.getInstance().getApplicationContext().getPackageName() + ".provider", new File(zipPath)));
                                    emailIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    File file = new File(zipPath);
                                    // Nothing is shared if no file exists at the returned zip
                                    // path.
                                    if (file.exists()) {
                                        emailIntent.setType("application/zip");
                                        emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(MobileApplicationClass.getInstance().getApplicationContext(), MobileApplicationClass.getInstance().getApplicationContext().getPackageName() + ".provider", new File(zipPath)));

                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, file.getName());
                                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Zip with Obledor logs");
                                        startActivity(Intent.createChooser(emailIntent, file.getName()));
                                    }
                                }), 1, false);
                break;
            default:
                break;
        }
    }
}
