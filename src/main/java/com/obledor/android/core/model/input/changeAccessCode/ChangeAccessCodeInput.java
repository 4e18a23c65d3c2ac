package com.obledor.android.core.model.input.changeAccessCode;

import com.obledor.android.core.model.input.transactions.BaseTransactionInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Change of an access code: the old and new codes and the access code type id. The credential type,
 * token and component tag are set afterwards through the setters.
 */
public class ChangeAccessCodeInput extends BaseTransactionInput {

    private String oldAccessCode;
    private String newAccessCode;
    private Integer accessCodeId;

    public ChangeAccessCodeInput(List<ExtendedPropertie> extendedProperties, String oldAccessCode, String newAccessCode, Integer accessCodeId) {
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeId = accessCodeId;
        setExtendedProperties(extendedProperties);
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public Integer getAccessCodeId() {
        return accessCodeId;
    }

    @Override
    public String toString() {
        return "ChangeAccessCodeInput{" +
                "oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeId=" + accessCodeId +
                '}';
    }
}
