/*
 * Runs the mobile registration steps inside one container: an optional level-two credentials step,
 * then a mobile token step, then a success screen. currentLevel holds the number of the next step
 * to show. Each time switchFragmentByStep shows a step it raises currentLevel by one, and
 * onBackPressed lowers it by one. onStart shows the first step once, and nextStep is what moves
 * the flow forward.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.com.bt.PageDataFragment;
import com.obledor.com.bt.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterUserMobile extends BasePublicContainerFragment {
    public static final String CREDENTIALS_LEVEL2 = "credentialsLevel2";
    private List<CredentialDescription> credentialsLevelTwo;
    /**
     * Step number that nextStep will show next. It starts at 2, and after step n is shown it holds
     * n + 1.
     */
    private int currentLevel = 2;
    private boolean haveLevelTwo = false;
    /**
     * Lets onStart call nextStep only on the first start, so a restart of the fragment does not
     * push the same step again.
     */
    private boolean isInitSate = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        List<CredentialDescription> list = new ArrayList<>();
        // The page data must hold the level-two credential list under CREDENTIALS_LEVEL2. nextStep
        // calls isEmpty on it with no null check.
        credentialsLevelTwo = (ArrayList<CredentialDescription>) getPageData().getOtherData().get(CREDENTIALS_LEVEL2);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInitSate) {
            nextStep();
            isInitSate = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void nextStep() {
        // Example: at level 2 with credentials, LevelTwoCredentialsFragment is shown and the level
        // becomes 3. At level 2 with an empty list, the code jumps to level 3, shows
        // MobileTokenRegisterFragment, and the level becomes 4.
        switch (currentLevel) {
            case 1: {
                switchFragmentByStep();
                break;
            }
            case 2: {
                if (!credentialsLevelTwo.isEmpty()) {
                    switchFragmentByStep();
                    break;
                } else {
                    // There is no break here, so control falls through to default and shows step 3
                    // at once.
                    currentLevel = 3;
                }
            }
            default:
                switchFragmentByStep();
        }
    }

    private void switchFragmentByStep() {
        PageDataFragment fragment = null;

        HashMap<String, Object> extras = new HashMap<>();

        // Only level 2 adds extras (the credential list under "CREDENTIALS"). Levels outside 2 to
        // 4 pick no fragment.
        switch (currentLevel) {
            case 2:
                extras.put("CREDENTIALS", credentialsLevelTwo);
                fragment = new LevelTwoCredentialsFragment();
                break;
            case 3:
                fragment = new MobileTokenRegisterFragment();
                break;
            case 4:
                fragment = new MobileRegisterSuccessFragment();
                break;
            default:
        }

        if (fragment != null) {
            PageData page = new PageData(null, "", null, extras);
            fragment.setPageData(page);
            addContentToScreen(fragment);
            // The level moves forward only when a fragment was actually added. An unmatched level
            // shows nothing and stays the same.
            currentLevel += 1;
        }
    }

    @Override
    public void onBackPressed() {
        // Lowers the level before the back navigation runs. A later nextStep then shows the step
        // being returned to again: after step 3, the level goes from 4 back to 3.
        currentLevel--;
        super.onBackPressed();
    }
}
