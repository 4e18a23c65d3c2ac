/*
 * Turns a single failed-login record into a titled list of label/value rows for a details screen.
 * setLogin stores the record, and getDetails must be called after it: getDetails wraps the rows
 * from generateDetailsList under one "general details" heading. Labels are read from the top
 * activity's resources, and every value passes through a fallback helper so that missing fields
 * still produce a row.
 */
package com.obledor.com.bt.btprivate.failedlogins.viewModel;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.failedLogins.Login;
import com.obledor.com.bt.objects.KeyValueObject;
import com.obledor.com.bt.objects.KeyValueObjectList;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FailedLoginsDetailsViewModel extends ViewModel {

    private Login login;

    /**
     * Stores the record that later getDetails calls read; leaving it unset or passing null makes
     * getDetails return an empty list.
     */
    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * Returns either an empty list or exactly one entry, a KeyValueObjectList titled with the
     * general-details string that holds the rows; the given context is used only for that title.
     */
    public List<KeyValueObject> getDetails(Context context) {
        List<KeyValueObject> keyValueObjectList = new ArrayList<>();
        if (login != null) {
            List<KeyValueObject> general = generateDetailsList();
            keyValueObjectList.add(new KeyValueObjectList(context.getString(R.string.general_details), general));
        }
        return keyValueObjectList;
    }

    /**
     * Builds the rows in fixed display order. It reads login without a null check, so it relies on
     * getDetails having checked it first.
     */
    private List<KeyValueObject> generateDetailsList() {
        List<KeyValueObject> generalDetails = new ArrayList<>();
        // Labels come from the current top activity rather than the Context passed to getDetails,
        // so a top activity must exist when this runs.
        Resources resources = MobileApplicationClass.getInstance().getTopActivity().getResources();
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_browser), StringUtils.getTextIfNotNullWithFallback(login.getBrowser())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_device_id), StringUtils.getTextIfNotNullWithFallback(login.getDeviceid())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_device_model), StringUtils.getTextIfNotNullWithFallback(login.getDevicemodule())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_auth_type), StringUtils.getTextIfNotNullWithFallback(login.getAuthenticationType())));
        // The timestamp is formatted with the pattern "dd.MM.yyyy - HH:mm" (two-digit day and
        // month, four-digit year, then 24-hour time) before the fallback is applied.
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_date), StringUtils.getTextIfNotNullWithFallback(FormatterClass.formatDateToDisplay(login.getDatehour(), "dd.MM.yyyy - HH:mm"))));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_language), StringUtils.getTextIfNotNullWithFallback(login.getLanguage())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_platform), StringUtils.getTextIfNotNullWithFallback(login.getPlatform())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_cif), StringUtils.getTextIfNotNullWithFallback(login.getUsercif())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_login_id), StringUtils.getTextIfNotNullWithFallback(login.getLoginid())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_ip), StringUtils.getTextIfNotNullWithFallback(login.getIpaddress())));
        generalDetails.add(new KeyValueObject(resources.getString(R.string.failed_logins_detail_cause_failure), StringUtils.getTextIfNotNullWithFallback(login.getCauseoffailure())));

        return generalDetails;
    }
}
