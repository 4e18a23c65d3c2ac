/*
 * Carries the username and the recovery data item for one recovery validation step. The tag and
 * extended properties go to BaseInput, and nothing here changes the values after construction.
 */
package com.obledor.android.core.model.input.passwordRecovery.recovery;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.recover.RecoverDataItem;

import java.util.List;

/**
 * User to recover and the one recovery data item that identifies them.
 */
public class PasswordRecoveryValidateRecoverUserInput extends BaseInput {

    private String username;
    /**
     * Stored as the caller's own reference with no copy, so later changes to that RecoverDataItem
     * show through getRecoverDataItem().
     */
    private RecoverDataItem recoverDataItem;

    public PasswordRecoveryValidateRecoverUserInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String username, RecoverDataItem recoverDataItem) {
        super(componentTag, extendedProperties);
        this.username = username;
        this.recoverDataItem = recoverDataItem;
    }

    public String getUsername() {
        return username;
    }

    public RecoverDataItem getRecoverDataItem() {
        return recoverDataItem;
    }

    @Override
    public String toString() {
        // The quotes are added around the concatenated value, so a null username prints as
        // username='null'.
        return "PasswordRecoveryValidateRecoverUserInput{" +
                "username='" + username + '\'' +
                ", recoverDataItem=" + recoverDataItem +
                '}';
    }
}
