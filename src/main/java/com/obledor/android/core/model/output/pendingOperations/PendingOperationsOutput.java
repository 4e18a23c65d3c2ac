/*
 * Holds three lists of operations as the result of a pending-operations query: own authorizations,
 * third-party authorizations and expired ones. One constructor also passes error, report id,
 * extended properties and validation errors to BaseOutput. The other sets only the three lists,
 * and the base fields keep whatever BaseOutput's no-argument constructor gives them. The lists are
 * kept and returned by reference through getters and setters, with no copying or null checks.
 */
package com.obledor.android.core.model.output.pendingOperations;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

public class PendingOperationsOutput extends BaseOutput {


    private List<Operation> ownAuthorizationsList;
    private List<Operation> thirdPartyAuthorizationsList;
    private List<Operation> expiredList;


    public PendingOperationsOutput(ErrorObj errorObj, String reportUId, List<ExtendedPropertie> extendedPropertiesList,
                                   HashMap<String, List<String>> validationErrorsList, List<Operation> ownAuthorizationsList,
                                   List<Operation> thirdPartyAuthorizationsList, List<Operation> expiredList) {
        // Base fields must be handed up in this call because the superclass constructor has to run
        // before the lists are assigned.
        super(errorObj, reportUId, extendedPropertiesList, validationErrorsList);
        this.ownAuthorizationsList = ownAuthorizationsList;
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
        this.expiredList = expiredList;

    }

    /**
     * Suited to results built locally without a server reply, since no error or report id is
     * supplied.
     */
    public PendingOperationsOutput(List<Operation> ownAuthorizationsList,
                                   List<Operation> thirdPartyAuthorizationsList, List<Operation> expiredList) {

        this.ownAuthorizationsList = ownAuthorizationsList;
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
        this.expiredList = expiredList;


    }


    public List<Operation> getExpiredList() {
        return expiredList;
    }

    public List<Operation> getOwnAuthorizationsList() {
        return ownAuthorizationsList;
    }

    public List<Operation> getThirdPartyAuthorizationsList() {
        return thirdPartyAuthorizationsList;
    }

    public void setExpiredList(List<Operation> expiredList) {
        this.expiredList = expiredList;
    }

    public void setOwnAuthorizationsList(List<Operation> ownAuthorizationsList) {
        this.ownAuthorizationsList = ownAuthorizationsList;
    }

    public void setThirdPartyAuthorizationsList(List<Operation> thirdPartyAuthorizationsList) {
        this.thirdPartyAuthorizationsList = thirdPartyAuthorizationsList;
    }


}
