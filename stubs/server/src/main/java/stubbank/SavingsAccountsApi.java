// Stub bank server (a stand-in for the bank's backend, for tests and local runs only): savings
// accounts opened from the app, a savings deposit account (its yearly rate by the balance's tier)
// and a savings account for a child (one rate, open until the child turns 18). Both come from the
// seed's DepositProducts, the savings products (with Tiers; ForMinors for a child's), which the
// public deposit simulator shows too. Opening one is confirmed through SigningApi, takes the
// initial deposit from a current account of the customer in that currency, adds the new account
// (type 1, savings) to the customer's accounts and keeps the operation with the customer's.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class SavingsAccountsApi {

    /** The transactions that open them (the app's SAVING_DEPOSIT_ACCOUNT, KID_DEPOSIT_ACCOUNT). */
    private static final int SAVINGS_ACCOUNT = 2002435;
    private static final int KID_ACCOUNT = 2002436;
    private static final int ADULT_AGE = 18;

    private final BankApi api;

    SavingsAccountsApi(BankApi api) {
        this.api = api;
        api.privateRoute((call, request) -> currencies(false), "api/custom/deposits/Saving/GetCurrencies");
        api.privateRoute(this::minimumAmount, "api/custom/deposits/Saving/GetMinimumAmount");
        api.privateRoute(this::interestRate, "api/custom/deposits/Saving/GetInterestRate");
        api.privateRoute(this::openSavingsAccount, "api/custom/deposits/Saving/Create");
        api.privateRoute((call, request) -> currencies(true), "api/custom/deposits/Kid/GetCurrencies");
        api.privateRoute(this::kidRateAndMinimum, "api/custom/deposits/Kid/GetInterestRateMinimumAmount");
        api.privateRoute(this::openKidAccount, "api/custom/deposits/Kid/Create");
    }

    /** The savings product (for a child, or not) in that currency, or null. */
    private JsonObject product(boolean forMinors, String currency) {
        for (JsonElement e : array(api.bank.catalog, "DepositProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("Tiers") && forMinors == (p.has("ForMinors") && p.get("ForMinors").getAsBoolean())
                    && str(p, "Currency").equals(currency)) {
                return p;
            }
        }
        return null;
    }

    /** The product's yearly rate for a balance: that of the highest tier the balance reaches. */
    private static BigDecimal rate(JsonObject product, BigDecimal balance) {
        BigDecimal rate = null;
        for (JsonElement t : array(product, "Tiers")) {
            if (rate == null || balance.compareTo(Bank.amount(t.getAsJsonObject(), "From")) >= 0) {
                rate = Bank.amount(t.getAsJsonObject(), "Rate");
            }
        }
        return rate;
    }

    private static JsonObject noSuchProduct(String currency) {
        return error("BTSV:1", "The bank opens no such savings account in " + (currency == null || currency.isEmpty() ? "this currency" : currency) + ".");
    }

    /** GET Saving/GetCurrencies, Kid/GetCurrencies: the currencies the bank opens these accounts in. */
    private JsonObject currencies(boolean forMinors) {
        JsonArray currencies = new JsonArray();
        for (JsonElement e : array(api.bank.catalog, "DepositProducts")) {
            JsonObject p = e.getAsJsonObject();
            if (product(forMinors, str(p, "Currency")) == p) {
                currencies.add(obj("Description", str(p, "Currency")));
            }
        }
        return ok(obj("Currencies", currencies));
    }

    /** POST Saving/GetMinimumAmount {Currency}: the least initial deposit. */
    private JsonObject minimumAmount(StubBankServer.Call call, JsonObject request) {
        JsonObject product = product(false, str(request, "Currency"));
        return product == null ? noSuchProduct(str(request, "Currency")) : ok(obj("MinimumAmount", Bank.amount(product, "MinAmount")));
    }

    /** POST Saving/GetInterestRate {Amount, Currency}: the yearly rate for that balance. */
    private JsonObject interestRate(StubBankServer.Call call, JsonObject request) {
        JsonObject product = product(false, str(request, "Currency"));
        return product == null ? noSuchProduct(str(request, "Currency")) : ok(obj("InterestRate", rate(product, Bank.amount(request, "Amount"))));
    }

    /** POST Kid/GetInterestRateMinimumAmount {Currency}: the yearly rate and the least initial deposit. */
    private JsonObject kidRateAndMinimum(StubBankServer.Call call, JsonObject request) {
        JsonObject product = product(true, str(request, "Currency"));
        if (product == null) {
            return noSuchProduct(str(request, "Currency"));
        }
        BigDecimal minimum = Bank.amount(product, "MinAmount");
        return ok(obj("InterestRate", rate(product, minimum), "MinimumAmount", minimum));
    }

    /**
     * POST Saving/Create {AccountNumber, Currency, Amount, InterestRate}, confirmed with the
     * credential SigningApi asked for: a savings account with the amount as its first deposit, at
     * the rate the bank offers for it.
     */
    private JsonObject openSavingsAccount(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, SAVINGS_ACCOUNT);
        if (refusal != null) {
            return refusal;
        }
        return open(call, request, product(false, str(request, "Currency")), Bank.amount(request, "InterestRate"), null);
    }

    /**
     * POST Kid/Create {AccountNumber, Currency, Amount, InterestRate (as shown), IbanAccountNumber,
     * AccountName, CreationDate}, confirmed as above: a child's savings account, open until the
     * customer turns 18. Refused to a customer who is not under 18 by the date of birth the bank
     * holds.
     */
    private JsonObject openKidAccount(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, KID_ACCOUNT);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        if (!minor(customer)) {
            return error("BTSV:6", "A savings account for children is for customers under " + ADULT_AGE + ".");
        }
        BigDecimal rate;
        try {
            rate = new BigDecimal(BankApi.text(request, "InterestRate", "").replace(',', '.'));
        } catch (NumberFormatException notANumber) {
            rate = null;
        }
        return open(call, request, product(true, str(request, "Currency")), rate, birthDate(customer).plusYears(ADULT_AGE));
    }

    /** The customer's date of birth, or null when the bank holds none. */
    static LocalDate birthDate(JsonObject customer) {
        String born = str(customer, "BirthDate");
        return born == null ? null : LocalDate.parse(born);
    }

    /** Whether the customer is under 18 by the date of birth the bank holds. */
    static boolean minor(JsonObject customer) {
        LocalDate born = birthDate(customer);
        return born != null && born.plusYears(ADULT_AGE).isAfter(LocalDate.now());
    }

    /**
     * Opens the product's account with the request's amount from the request's account: refused
     * for a product the bank has not, a source that is not one of the customer's current accounts
     * in the product's currency, an amount under the product's minimum, a rate other than the
     * bank's for that amount or too little money. Items ACCOUNTNAME, IBAN (and MATURITYDATE).
     */
    private JsonObject open(StubBankServer.Call call, JsonObject request, JsonObject product, BigDecimal offeredRate, LocalDate maturity) {
        String currency = BankApi.text(request, "Currency", "");
        if (product == null) {
            return noSuchProduct(currency);
        }
        JsonObject customer = customerOf(call);
        JsonObject source = SigningApi.ownAccount(customer, contractOf(call), str(request, "AccountNumber"));
        if (source == null || source.get("Type").getAsInt() != 18 || !currency.equals(str(source, "Currency"))) {
            return error("BTSV:2", "The first deposit must come from one of your current accounts in " + currency + ".");
        }
        String name = str(product, "Name");
        BigDecimal amount = Bank.amount(request, "Amount");
        BigDecimal minimum = Bank.amount(product, "MinAmount");
        if (amount.compareTo(minimum) < 0) {
            return error("BTSV:3", "The first deposit into a " + name + " is at least " + minimum.toPlainString() + " " + currency + ".");
        }
        BigDecimal rate = rate(product, amount);
        if (offeredRate == null || offeredRate.compareTo(rate) != 0) {
            return error("BTSV:4", "The interest rate for this amount is " + rate.toPlainString() + "%. Check it and try again.");
        }
        if (Bank.available(source).compareTo(amount) < 0) {
            return error("BTSV:5", "There are not enough funds in " + str(source, "Name") + ".");
        }
        source.addProperty("Balance", Bank.amount(source, "Balance").subtract(amount).toPlainString());
        JsonObject account = ProductsApi.newAccount(call, "SAV", name, 1, currency);
        account.addProperty("Balance", amount.toPlainString());
        if (maturity != null) {
            account.addProperty("Maturity", maturity.toString());
        }
        String iban = str(account, "Iban");
        JsonObject answer = TransfersApi.recorded(customer, obj("Account", str(source, "Number"), "Description", "First deposit into " + name,
                        "Amount", amount.negate().toPlainString(), "Currency", currency, "TransactionId", maturity == null ? SAVINGS_ACCOUNT : KID_ACCOUNT,
                        "DestAccount", str(account, "Number")), null,
                "Your " + name + " is open, with " + amount.toPlainString() + " " + currency + " at " + rate.toPlainString() + "% a year.");
        JsonArray items = new JsonArray();
        items.add(obj("Key", "ACCOUNTNAME", "Value", name));
        items.add(obj("Key", "IBAN", "Value", iban));
        if (maturity != null) {
            items.add(obj("Key", "MATURITYDATE", "Value", maturity.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH))));
        }
        answer.getAsJsonObject("Result").add("Items", items);
        return answer;
    }
}
