// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): account
// enabling, which products of the session's contract a transaction may use as its source, and for
// each source the own accounts it may send to. Each transaction's rule is in the seed's
// TransactionConfigurations, under AccountEnabling: the product types of its sources, and of its
// targets with their currency (the source's, another, or any).
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class AccountEnablingApi {

    private final BankApi api;

    AccountEnablingApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::sourcesWithTargets, "api/custom/accountenabling/GetSourceAccountsWithTargets");
    }

    /**
     * GET ...?transactionId=: the transaction's iIDTransaction. One item per product of the contract
     * the transaction may debit: SourceTransactionalAccountNumber (the product's Id) and its
     * TargetTransactionalAccountNumbers. A transaction the profile may not use is refused.
     */
    private JsonObject sourcesWithTargets(StubBankServer.Call call, JsonObject request) {
        JsonObject transaction = null;
        for (JsonElement e : array(api.bank.catalog, "TransactionConfigurations")) {
            JsonObject t = e.getAsJsonObject();
            if (t.has("iIDTransaction") && t.get("iIDTransaction").getAsString().equals(str(request, "transactionId"))) {
                transaction = t;
            }
        }
        if (transaction == null || !transaction.has("AccountEnabling")
                || !array(BankApi.profileOf(call), "ConfigIds").contains(transaction.get("ContactTransactionID"))) {
            return BankApi.error("BTAE:1", "This operation is not available.");
        }
        JsonObject rule = transaction.getAsJsonObject("AccountEnabling");
        List<String[]> products = products(call);
        JsonArray items = new JsonArray();
        for (String[] source : products) {
            if (!has(array(rule, "Sources"), source[1])) {
                continue;
            }
            JsonArray targets = new JsonArray();
            String currency = BankApi.text(rule, "TargetCurrency", "any");
            for (String[] target : products) {
                boolean sameCurrency = target[2].equals(source[2]);
                if (!target[0].equals(source[0]) && has(array(rule, "Targets"), target[1])
                        && (currency.equals("any") || sameCurrency == currency.equals("same"))) {
                    targets.add(target[0]);
                }
            }
            items.add(BankApi.obj("SourceTransactionalAccountNumber", source[0], "TargetTransactionalAccountNumbers", targets));
        }
        return BankApi.ok(BankApi.obj("Items", items));
    }

    /** The contract's products as {Id, type, currency}: accounts, cards and loans. */
    private static List<String[]> products(StubBankServer.Call call) {
        JsonObject customer = BankApi.customerOf(call);
        int contract = BankApi.contractOf(call);
        List<String[]> out = new ArrayList<>();
        for (JsonObject a : Bank.ofContract(customer, "Accounts", contract)) {
            out.add(new String[]{str(a, "Number"), str(a, "Type"), str(a, "Currency")});
        }
        for (JsonObject c : Bank.ofContract(customer, "Cards", contract)) {
            out.add(new String[]{str(c, "Id"), str(c, "Type"), String.valueOf(Bank.cardCurrency(customer, c))});
        }
        for (JsonObject l : Bank.ofContract(customer, "Loans", contract)) {
            out.add(new String[]{str(l, "Number"), "12", str(l, "Currency")});
        }
        return out;
    }

    private static boolean has(JsonArray types, String type) {
        for (JsonElement t : types) {
            if (t.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }
}
