// Stub bank server: utility bill payments. The utility providers the bank collects for (seed
// UtilitySuppliers: the fields each one's bills carry per country, with their patterns and
// messages, and the barcode layout of its bills) and the bills they have open (seed UtilityBills,
// kept here in memory). A payment, confirmed through SigningApi, must name an open bill of the
// provider by its fields; it takes the amount from the source account, lowers what the bill still
// owes (a bill paid in full is no longer open) and is kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class UtilityApi {

    /** The utility payment's transaction id (the app's UTILITY_PAYMENTS_CUSTOM_TRANSACTION). */
    private static final int UTILITY_PAYMENT = 1000030;

    private final BankApi api;
    /** The providers' bills: {SupplierId, Details (the values of the provider's fields, in order), Due, Currency}. */
    private final JsonArray bills;

    UtilityApi(BankApi api) {
        this.api = api;
        this.bills = array(api.bank.catalog, "UtilityBills").deepCopy();
        api.privateRoute(this::suppliers, "api/custom/payments/UtilityPayments/GetSuppliers");
        api.privateRoute(this::pay, "api/custom/payments/UtilityPayments");
    }

    /** GET GetSuppliers: the providers, each with its fields and barcode layout. */
    private JsonObject suppliers(StubBankServer.Call call, JsonObject request) {
        return ok(obj("Items", array(api.bank.catalog, "UtilitySuppliers").deepCopy()));
    }

    private JsonObject supplier(String productCode) {
        for (JsonElement e : array(api.bank.catalog, "UtilitySuppliers")) {
            if (str(e.getAsJsonObject(), "TransactionalProductCode").equals(productCode)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The provider's bill with these field values, or null. */
    private JsonObject bill(JsonObject supplier, JsonArray details) {
        for (JsonElement e : bills) {
            JsonObject bill = e.getAsJsonObject();
            if (bill.get("SupplierId").equals(supplier.get("SupplierId")) && bill.get("Details").equals(details)) {
                return bill;
            }
        }
        return null;
    }

    /**
     * POST UtilityPayments {ProductCode, SupplierIban, PaymentDetails, Amount, SourceAccountNumber,
     * Schedule, Scan, ...}, confirmed with the credential SigningApi asked for. Now: pays the bill
     * (refused beyond what it owes or the account's available balance); with a Schedule: kept for
     * its start date. Either way the operation goes into the customer's operations.
     */
    private JsonObject pay(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, UTILITY_PAYMENT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "SourceAccountNumber"));
        JsonObject supplier = supplier(BankApi.text(request, "ProductCode", ""));
        if (source == null) {
            return error("BTSC:180", "Pay the bill from one of your accounts.");
        }
        if (supplier == null || !str(supplier, "IbanAccountNumber").equals(str(request, "SupplierIban"))) {
            return error("BTSC:181", "The utility provider is not known.");
        }
        String name = str(supplier, "SupplierName");
        JsonArray details = array(request, "PaymentDetails");
        JsonObject bill = bill(supplier, details);
        BigDecimal amount = Bank.amount(request, "Amount");
        if (bill == null) {
            return error("BTSC:182", name + " has no bill with the details " + String.join(", ", texts(details)) + ".");
        }
        BigDecimal due = Bank.amount(bill, "Due");
        String currency = str(bill, "Currency");
        if (due.signum() == 0) {
            return error("BTSC:183", "This bill of " + name + " is paid already.");
        }
        if (!currency.equals(str(source, "Currency"))) {
            return error("BTSC:184", name + " bills are paid in " + currency + ": choose a " + currency + " account.");
        }
        if (amount.signum() <= 0 || amount.compareTo(due) > 0) {
            return error("BTSC:185", "Enter an amount above zero and up to the " + due.toPlainString() + " " + currency + " the bill owes.");
        }
        JsonObject schedule = TransfersApi.schedule(request);
        String message;
        if (schedule == null) {
            if (Bank.available(source).compareTo(amount) < 0) {
                return error("BTSC:186", "There are not enough funds in " + str(source, "Name") + ".");
            }
            source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).toPlainString());
            bill.addProperty("Due", due.subtract(amount).toPlainString());
            message = "You paid " + amount.toPlainString() + " " + currency + " to " + name + " from " + str(source, "Name") + ".";
        } else {
            message = "Your payment of " + amount.toPlainString() + " " + currency + " to " + name + " is scheduled.";
        }
        // The details the bill form reads back from a favourite: account, provider, the bill's fields joined by "~", amount.
        JsonArray kept = new JsonArray();
        kept.add(obj("Id", 3, "Label", "From account", "Value", str(source, "Number")));
        kept.add(obj("Id", 2, "Label", "Utility provider", "Value", name));
        kept.add(obj("Id", 5, "Label", "Bill details", "Value", String.join("~", texts(details))));
        kept.add(obj("Id", 11, "Label", "Amount", "Value", amount.toPlainString()));
        return TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", name + " " + String.join(" ", texts(details)),
                "Amount", amount.negate().toPlainString(), "Currency", currency, "TransactionId", UTILITY_PAYMENT,
                "DestAccount", str(supplier, "IbanAccountNumber"), "Details", kept), schedule, message);
    }

    private static String[] texts(JsonArray values) {
        String[] out = new String[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i).getAsString();
        }
        return out;
    }
}
