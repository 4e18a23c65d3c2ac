/*
 * Parent contract for the picture page, notified when a new picture is uploaded.
 */
package com.obledor.com.bt.btprivate.wizard.profile;

import com.obledor.com.bt.btprivate.wizard.WizardView;

public interface UserPictureBind extends WizardView {
    void newProfileImageUploaded();
}
