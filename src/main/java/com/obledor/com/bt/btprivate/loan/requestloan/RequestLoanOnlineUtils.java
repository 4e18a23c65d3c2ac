/*
 * Helpers for the online loan request: one copies saved customer data into a new request object,
 * the other does a reverse lookup in a string map.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.objects.request.loans.RequestLoanOnlineCreditCustomerRequest;
import com.obledor.com.bt.network.objects.responses.requestloan.Request;

import java.util.HashMap;
import java.util.Map;

public class RequestLoanOnlineUtils {

    /**
     * Always returns a new request; with null input its fields keep whatever defaults the request
     * class gives them.
     */
    public static RequestLoanOnlineCreditCustomerRequest fillCustomerRequestFromDataRequest(Request.CustomerDataRequest customerDataRequest){
        RequestLoanOnlineCreditCustomerRequest customerRequest = new RequestLoanOnlineCreditCustomerRequest();

        // Copies 16 fields one to one, with no checks or conversion, so values are sent exactly as
        // they were stored.
        if(customerDataRequest != null) {
            customerRequest.setMaritalStatus(customerDataRequest.getMaritalStatus());
            customerRequest.setMarriedData(customerDataRequest.getMarriedData());
            customerRequest.setRent(customerDataRequest.getRent());
            customerRequest.setCurrentlyLivingOption(customerDataRequest.getCurrentlyLivingOption());
            customerRequest.setCurrentEmploymentDate(customerDataRequest.getCurrentEmploymentDate());
            customerRequest.setWorkCompanyFromFamilyMember(customerDataRequest.getWorkCompanyFromFamilyMember());
            customerRequest.setCompanyAdministrator(customerDataRequest.getCompanyAdministrator());
            customerRequest.setMonthlySalary(customerDataRequest.getMonthlySalary());
            customerRequest.setChildSupportAllowance(customerDataRequest.getChildSupportAllowance());
            customerRequest.setMonthlyFiscalObligations(customerDataRequest.getMonthlyFiscalObligations());
            customerRequest.setPayDay(customerDataRequest.getPayDay());
            customerRequest.setIWorkAsA(customerDataRequest.getIWorkAsA());
            customerRequest.setInAPositionOf(customerDataRequest.getInAPositionOf());
            customerRequest.setInfoOnJob(customerDataRequest.getInfoOnJob());
            customerRequest.setLastEducationalLevelGraduated(customerDataRequest.getLastEducationalLevelGraduated());
            customerRequest.setExtraFamilyMembers(customerDataRequest.getExtraFamilyMembers());
        }
        return customerRequest;
    }

    /**
     * Walks every entry, so the cost grows with the size of the map. If several keys share the
     * value, which one is returned depends on HashMap iteration order. For {"A"="x"} and value "x"
     * it returns "A"; for "y", or a null value, it returns the empty string. A null map, or an
     * entry whose value is null, throws NullPointerException.
     */
    public static String getKeyFromValue(HashMap<String, String> hashMap, String value){
        for(Map.Entry<String, String> entrySet : hashMap.entrySet())
            if(entrySet.getValue().equals(value))
                return entrySet.getKey();
        return "";
    }
}
