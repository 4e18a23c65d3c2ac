/*
 * Lets the user pick a light, dark or system theme, stored as THEME_PREFERENCE_* strings through
 * MobilePersistentData. Two modes are chosen by whether arguments are present. With arguments, as
 * newInstance builds it, the screen starts from the temporary UI theme and only previews each
 * pick. It shows the info text and save button, and the save button persists the last pick, then
 * calls the listener set by the host. Without arguments, it starts from the saved preference,
 * saves and applies each pick immediately, and sets up the action bar title and back arrow in
 * onResume.
 */
package com.obledor.com.bt.btprivate.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.BTTextView;
import com.obledor.com.bt.controller.RadioButtonWithObject;
import com.obledor.com.bt.controller.RadioGroupWithObjects;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class ThemeSettingsFragment extends BaseFragment {

    private static final String FROM_DASHBOARD = "FROM_DASHBOARD";

    @BindView(R.id.themeRg)
    RadioGroupWithObjects themeRg;
    @BindView(R.id.lightRb)
    RadioButtonWithObject lightRb;
    @BindView(R.id.darkRb)
    RadioButtonWithObject darkRb;
    @BindView(R.id.systemRb)
    RadioButtonWithObject systemRb;
    @BindView(R.id.infoTv)
    BTTextView infoTv;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    private Unbinder unbinder;

    private View.OnClickListener onClickListener;

    private boolean fromDashboard;

    /**
     * Pick waiting for the save button; initUI seeds it with the starting theme, so saving without
     * a change stores that theme.
     */
    private String themePreferenceClicked;

    public static ThemeSettingsFragment newInstance() {
        ThemeSettingsFragment fragment = new ThemeSettingsFragment();
        Bundle args = new Bundle();
        args.putBoolean(FROM_DASHBOARD, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_theme_settings, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Only the presence of arguments counts. The stored FROM_DASHBOARD boolean is never read,
        // so arguments holding false still select dashboard mode.
        fromDashboard = getArguments() != null;

        initUI();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same test as fromDashboard, so the action bar is set up only in the immediate-save mode.
        if (getArguments() == null) {
            setActionBarTitle(getString(R.string.menu_customize_customizeAppearance));
            showToolbarBackArrow(() -> {
                if (getActivity() != null) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released only when the fragment is destroyed, not when its view is.
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed and opens the customize menu dialog instead of the default back
        // behavior.
        showViewProfileDialogCustomizeMenu();
        return true;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private void initUI() {
        String currentTheme = fromDashboard ? MobilePersistentData.getSingleton().getAppTempUITheme() : MobilePersistentData.getSingleton().getThemePreference();
        // Null or empty storage falls back to system. For example, "" selects systemRb and seeds
        // themePreferenceClicked with THEME_PREFERENCE_SYSTEM.
        if (TextUtils.isEmpty(currentTheme)) {
            currentTheme = "THEME_PREFERENCE_SYSTEM";
        }

        if (currentTheme.equals("THEME_PREFERENCE_LIGHT")) {
            themePreferenceClicked = "THEME_PREFERENCE_LIGHT";
            lightRb.setChecked(true);
        } else if (currentTheme.equals("THEME_PREFERENCE_DARK")) {
            themePreferenceClicked = "THEME_PREFERENCE_DARK";
            darkRb.setChecked(true);
        } else {
            themePreferenceClicked = "THEME_PREFERENCE_SYSTEM";
            systemRb.setChecked(true);
        }

        // The listener is attached after the initial check, so restoring the current theme does
        // not trigger updateSettings.
        themeRg.setOnCheckedChangeListener((group, checkedId) -> {
            // Checked ids other than the three buttons are ignored.
            switch (checkedId) {
                case R.id.lightRb:
                    updateSettings("THEME_PREFERENCE_LIGHT");
                    break;
                case R.id.darkRb:
                    updateSettings("THEME_PREFERENCE_DARK");
                    break;
                case R.id.systemRb:
                    updateSettings("THEME_PREFERENCE_SYSTEM");
                    break;
            }
        });

        if (fromDashboard) {
            infoTv.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
            saveBtn.setOnClickListener(view -> {
                MobilePersistentData.getSingleton().saveThemePreference(themePreferenceClicked);
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                }
            });
        }
    }

    /**
     * Dashboard mode records the pick and applies it as a temporary theme. Otherwise it saves the
     * pick and reapplies the theme right away.
     */
    private void updateSettings(String theme) {
        if (fromDashboard) {
            themePreferenceClicked = theme;
            UiUtils.setAppTempUITheme(theme);
        } else {
            MobilePersistentData.getSingleton().saveThemePreference(theme);
            UiUtils.setAppThemeByUserPreferences();
        }
    }
}
