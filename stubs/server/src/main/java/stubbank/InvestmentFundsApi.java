// Stub bank server: investment funds. The bank's funds (the seed's InvestmentFunds: a unit price,
// NAV, per day, currency, entry and redemption fees, the least purchase, whether it takes orders)
// and each customer's holdings (the customer's Funds: the investor's client id at the asset
// manager, the MiFID questionnaire, the intermediation contract's date, units per fund with the
// history of purchases and redemptions). Units are bought and redeemed at the fund's latest NAV,
// confirmed through SigningApi; the funds a customer holds none of are offered to apply for.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;

import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.amount;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class InvestmentFundsApi {

    /** Buying or redeeming fund units (the app's BUY_REDEEM_INVESTMENT_FUNDS). */
    private static final int UNITS = 1000051;
    /** Applying for a fund (APPLY_FOR_INVESTMENT_FUNDS). */
    private static final int APPLY = 1000057;
    private static final String MINIMUMS = "api/custom/deposits/GetMinimumAmounts";
    private static final String[] DOCUMENTS = {null, "Statement", "Purchase confirmation", "Redemption confirmation"};

    private final BankApi api;

    InvestmentFundsApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::holdings, "api/custom/investmentFunds/GetInvestmentFunds");
        api.privateRoute(this::document, "api/custom/investmentFunds/GetInvestmentDocument");
        api.privateRoute(this::buyRedeem, "api/custom/investmentFunds/BuyRedeemInvestmentFunds");
        api.privateRoute(this::offered, "api/custom/investmentFunds/GetApplyInvestmentFunds");
        api.privateRoute(this::apply, "api/custom/investmentFunds/ApplyForInvestmentFund");
        // The least amounts of other transactions stay with the area that serves them.
        Function<StubBankServer.Call, JsonObject> others = api.routeOf(MINIMUMS);
        api.privateRoute((c, r) -> String.valueOf(UNITS).equals(str(r, "contactTransactionId")) ? minimums()
                : others != null ? others.apply(c) : error("FND:9", "This operation has no minimum amounts."), MINIMUMS);
    }

    private JsonArray funds() {
        return array(api.bank.catalog.getAsJsonObject("InvestmentFunds"), "Funds");
    }

    private JsonObject fund(int id) {
        for (JsonElement e : funds()) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The fund's latest unit price: {date, NAV}. */
    private static String[] nav(JsonObject fund) {
        JsonArray navs = array(fund, "Nav");
        JsonArray last = navs.get(navs.size() - 1).getAsJsonArray();
        return new String[]{last.get(0).getAsString(), last.get(1).getAsString()};
    }

    private static JsonObject funds(JsonObject customer) {
        return customer.has("Funds") ? customer.getAsJsonObject("Funds") : new JsonObject();
    }

    /** The customer's holding of the fund, or null. */
    private static JsonObject holding(JsonObject customer, int fundId) {
        for (JsonElement e : array(funds(customer), "Holdings")) {
            if (e.getAsJsonObject().get("Fund").getAsInt() == fundId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static BigDecimal value(JsonObject holding, JsonObject fund) {
        return amount(holding, "Units").multiply(new BigDecimal(nav(fund)[1])).setScale(2, RoundingMode.HALF_UP);
    }

    /** POST GetInvestmentFunds: the customer's holdings, each valued at its fund's latest NAV, and whether its fund takes orders now. */
    private JsonObject holdings(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonObject funds = funds(customer);
        JsonArray items = new JsonArray();
        for (JsonElement e : array(funds, "Holdings")) {
            JsonObject h = e.getAsJsonObject();
            JsonObject fund = fund(h.get("Fund").getAsInt());
            JsonArray history = array(h, "History");
            String[] nav = nav(fund);
            items.add(obj("InvestmentAccount", obj("BranchCode", str(customer, "BranchId"), "AccountNumber", str(h, "Account"), "IBAN", str(h, "Iban")),
                    "SequenceOrder", h.get("Order").getAsInt(), "SignatureDateIntermediationContract", BankApi.text(funds, "ContractSigned", ""),
                    "MiFID", funds.get("MiFID").getAsInt(), "OperUlt", history.size() == 0 ? "" : str(history.get(history.size() - 1).getAsJsonObject(), "Date"),
                    "Currency", str(fund, "Currency"), "TotalValue", value(h, fund), "FundUnitValue", nav[1], "UnitsNumber", str(h, "Units"),
                    "InvestmentFundDate", nav[0] + "T00:00:00", "ClientBTAM", str(funds, "Client"), "Name", str(fund, "Name"),
                    "InvestmentID", fund.get("Id").getAsInt(), "SaveOperationAllowed", fund.get("OrdersOpen").getAsBoolean(), "InvestmentCode", str(fund, "Code")));
        }
        return ok(obj("Success", true, "Message", "", "TotalCount", items.size(), "Items", items));
    }

    /**
     * POST GetInvestmentDocument {DocumentType, ClientBTAM, InvestmentID}: Base64 of a PDF, the
     * holding's statement (1), or the confirmation of its latest purchase (2) or redemption (3).
     */
    private JsonObject document(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        int type = request.has("DocumentType") ? request.get("DocumentType").getAsInt() : 0;
        JsonObject fund = request.has("InvestmentID") ? fund(request.get("InvestmentID").getAsInt()) : null;
        JsonObject holding = fund == null ? null : holding(customer, fund.get("Id").getAsInt());
        if (holding == null || !str(funds(customer), "Client").equals(str(request, "ClientBTAM"))) {
            return error("FND:1", "You hold no units of this fund.");
        }
        if (type < 1 || type > 3) {
            return error("FND:2", "This document is not known.");
        }
        String currency = str(fund, "Currency");
        List<String> lines = new ArrayList<>();
        lines.add(DOCUMENTS[type] + ": " + str(fund, "Name") + ", " + str(customer, "Name") + " (client " + str(funds(customer), "Client") + ")");
        if (type == 1) {
            String[] nav = nav(fund);
            lines.add("Units held: " + str(holding, "Units"));
            lines.add("Unit price (NAV) on " + nav[0] + ": " + nav[1] + " " + currency);
            lines.add("Value: " + value(holding, fund).toPlainString() + " " + currency);
            for (JsonElement e : array(holding, "History")) {
                lines.add(operation(e.getAsJsonObject(), currency));
            }
        } else {
            JsonObject last = null;
            for (JsonElement e : array(holding, "History")) {
                if (str(e.getAsJsonObject(), "Type").equals(type == 2 ? "BUY" : "REDEEM")) {
                    last = e.getAsJsonObject();
                }
            }
            if (last == null) {
                return error("FND:3", type == 2 ? "There is no purchase of this fund to confirm." : "There is no redemption of this fund to confirm.");
            }
            lines.add(operation(last, currency));
            lines.add("Account: " + str(last, "Account"));
        }
        return ok(obj("Success", true, "Document", Base64.getEncoder().encodeToString(SigningApi.pdf(lines))));
    }

    private static String operation(JsonObject op, String currency) {
        return op.get("Date").getAsString() + " " + (str(op, "Type").equals("BUY") ? "purchase" : "redemption") + " of " + str(op, "Units")
                + " units at " + str(op, "Nav") + ": " + str(op, "Amount") + " " + currency + ", fee " + str(op, "Fee") + " " + currency;
    }

    /**
     * POST BuyRedeemInvestmentFunds {InvestmentAccountNumber, AccountNumber, Integral, Amount,
     * IsPurchase, ClientBTAM, InvestmentID, ...}, confirmed with the credential SigningApi asked
     * for; a fund that takes no orders now (OrdersOpen false) refuses them. A purchase debits the
     * account with the amount and the entry fee and adds the units the amount buys at the latest
     * NAV; a redemption takes off the units the amount is worth (all of them when Integral) and
     * credits their value less the redemption fee. Kept in the customer's operations and in the
     * holding's history.
     */
    private JsonObject buyRedeem(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, UNITS);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject fund = request.has("InvestmentID") ? fund(request.get("InvestmentID").getAsInt()) : null;
        JsonObject holding = fund == null ? null : holding(customer, fund.get("Id").getAsInt());
        if (holding == null || !str(holding, "Account").equals(str(request, "InvestmentAccountNumber"))
                || !str(funds(customer), "Client").equals(str(request, "ClientBTAM"))) {
            return error("FND:1", "You hold no units of this fund.");
        }
        if (!fund.get("OrdersOpen").getAsBoolean()) {
            return error("FND:14", str(fund, "Name") + " takes no purchases or redemptions now.");
        }
        String currency = str(fund, "Currency");
        JsonObject account = SigningApi.ownAccount(customer, BankApi.contractOf(call), str(request, "AccountNumber"));
        if (account == null || account.get("Type").getAsInt() != 18 || !currency.equals(str(account, "Currency"))) {
            return error("FND:4", "Choose one of your current accounts in " + currency + ".");
        }
        boolean purchase = request.has("IsPurchase") && request.get("IsPurchase").getAsBoolean();
        boolean integral = !purchase && request.has("Integral") && request.get("Integral").getAsBoolean();
        BigDecimal nav = new BigDecimal(nav(fund)[1]);
        BigDecimal held = amount(holding, "Units");
        BigDecimal sum = integral ? value(holding, fund) : amount(request, "Amount").setScale(2, RoundingMode.HALF_UP);
        if (sum.signum() <= 0) {
            return error("FND:5", "Enter an amount above zero.");
        }
        BigDecimal fee = sum.multiply(amount(fund, purchase ? "EntryFee" : "RedeemFee")).movePointLeft(2).setScale(2, RoundingMode.HALF_UP);
        BigDecimal units;
        String message;
        if (purchase) {
            if (sum.compareTo(amount(fund, "MinAmount")) < 0) {
                return error("FND:6", "The least purchase in " + str(fund, "Name") + " is " + str(fund, "MinAmount") + " " + currency + ".");
            }
            if (Bank.available(account).compareTo(sum.add(fee)) < 0) {
                return error("FND:7", "There are not enough funds in " + str(account, "Name") + " for " + sum.add(fee).toPlainString() + " " + currency + " with the fee.");
            }
            units = sum.divide(nav, 4, RoundingMode.DOWN);
            account.addProperty("Balance", amount(account, "Balance").subtract(sum.add(fee)).toPlainString());
            holding.addProperty("Units", held.add(units).toPlainString());
            message = "You bought " + units.toPlainString() + " units of " + str(fund, "Name") + " for " + sum.toPlainString() + " " + currency
                    + " (fee " + fee.toPlainString() + " " + currency + ").";
        } else {
            units = integral ? held : sum.divide(nav, 4, RoundingMode.UP);
            if (units.compareTo(held) > 0) {
                return error("FND:8", "You hold " + held.toPlainString() + " units of " + str(fund, "Name") + ", worth " + value(holding, fund).toPlainString() + " " + currency + ".");
            }
            account.addProperty("Balance", amount(account, "Balance").add(sum.subtract(fee)).toPlainString());
            holding.addProperty("Units", held.subtract(units).toPlainString());
            message = "You redeemed " + units.toPlainString() + " units of " + str(fund, "Name") + ": " + sum.subtract(fee).toPlainString() + " " + currency
                    + " go to " + str(account, "Name") + ".";
        }
        JsonArray history = array(holding, "History");
        history.add(obj("Date", java.time.LocalDate.now().toString(), "Type", purchase ? "BUY" : "REDEEM", "Units", units.toPlainString(),
                "Nav", nav.toPlainString(), "Amount", sum.toPlainString(), "Fee", fee.toPlainString(), "Account", str(account, "Number")));
        holding.add("History", history);
        return TransfersApi.recorded(customer, obj("Account", str(account, "Number"), "Description", (purchase ? "Purchase of " : "Redemption of ")
                + units.toPlainString() + " units of " + str(fund, "Name"), "Amount", (purchase ? sum.add(fee).negate() : sum.subtract(fee)).toPlainString(),
                "Currency", currency, "TransactionId", UNITS), null, message);
    }

    /** GET GetMinimumAmounts?contactTransactionId=1000051: per currency, the least purchase of the bank's funds in it. */
    private JsonObject minimums() {
        JsonObject least = new JsonObject();
        for (JsonElement e : funds()) {
            JsonObject f = e.getAsJsonObject();
            String currency = str(f, "Currency");
            if (!least.has(currency) || amount(f, "MinAmount").compareTo(least.get(currency).getAsBigDecimal()) < 0) {
                least.add(currency, f.get("MinAmount"));
            }
        }
        JsonArray currencies = new JsonArray();
        JsonArray minimums = new JsonArray();
        for (String currency : least.keySet()) {
            currencies.add(currency);
            minimums.add(obj("ID", minimums.size() + 1, "Status", true, "IsCorporate", false, "MinAmount", least.get(currency).getAsBigDecimal(), "Currency", currency));
        }
        return ok(obj("CurrenciesEnabled", currencies, "MinimumAmounts", minimums));
    }

    /** POST GetApplyInvestmentFunds: the funds the customer holds no units of, with the page's labels. */
    private JsonObject offered(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        JsonArray items = new JsonArray();
        for (JsonElement e : funds()) {
            JsonObject f = e.getAsJsonObject();
            if (holding(customer, f.get("Id").getAsInt()) == null) {
                items.add(obj("Status", true, "IBAN", str(f, "Iban"), "Code", str(f, "Code"), "Description", str(f, "Name"),
                        "InvestmentID", f.get("Id").getAsInt(), "SequenceOrder", items.size() + 1));
            }
        }
        JsonObject labels = api.bank.catalog.getAsJsonObject("InvestmentFunds").getAsJsonObject("Labels");
        return ok(obj("Success", true, "Message", "", "Items", items, "ReportBtamFundPdfLabel", str(labels, "Report"),
                "ViewBtamFundPdfLabel", str(labels, "Prospectus"), "ApplyForInvestmentBtnResource", str(labels, "Apply")));
    }

    /**
     * POST ApplyForInvestmentFund {Email, PhoneNumber, InvestmentName}, confirmed through
     * SigningApi: an adviser of the asset manager calls the customer back. A fund the customer
     * holds, or applied for already, is refused.
     */
    private JsonObject apply(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, APPLY);
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        JsonObject fund = null;
        for (JsonElement e : funds()) {
            if (str(e.getAsJsonObject(), "Name").equals(str(request, "InvestmentName"))) {
                fund = e.getAsJsonObject();
            }
        }
        if (fund == null) {
            return error("FND:10", "This fund is not known.");
        }
        if (holding(customer, fund.get("Id").getAsInt()) != null) {
            return error("FND:11", "You hold units of " + str(fund, "Name") + " already: buy more from its page.");
        }
        String phone = BankApi.text(request, "PhoneNumber", "");
        if (phone.isEmpty() && BankApi.text(request, "Email", "").isEmpty()) {
            return error("FND:12", "Give us a phone number or an e-mail address to reach you.");
        }
        JsonObject funds = funds(customer);
        JsonArray applications = array(funds, "Applications");
        for (JsonElement e : applications) {
            if (e.getAsJsonObject().get("Fund").getAsInt() == fund.get("Id").getAsInt()) {
                return error("FND:13", "Your application for " + str(fund, "Name") + " is with us already.");
            }
        }
        applications.add(obj("Fund", fund.get("Id").getAsInt(), "Date", BankApi.dateTime(new java.util.Date()), "Email", str(request, "Email"), "Phone", phone));
        funds.add("Applications", applications);
        customer.add("Funds", funds);
        return TransfersApi.recorded(customer, obj("Description", "Application for " + str(fund, "Name"), "Amount", "0", "Currency", str(fund, "Currency"),
                "TransactionId", APPLY), null, "We received your application for " + str(fund, "Name") + ": an adviser will call you at "
                + (phone.isEmpty() ? str(request, "Email") : phone) + ".");
    }
}
