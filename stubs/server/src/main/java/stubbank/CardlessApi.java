// Stub bank server: cash without a card and star points. A cardless withdrawal takes the amount
// and its fee from the card's money (a debit card's account, a credit card's limit) within the
// day's limit per card, gives the cash code the customer types at the ATM and is kept in the
// customer's operations; star points move between two of the customer's credit cards. The
// rules (daily limit, notes the ATM gives, fee, how long a code lasts) are the seed's
// CardlessWithdrawal.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Date;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class CardlessApi {

    /** The app's CARDLESS_WITHDRAWAL_TRANSACTION and STAR_POINT_TRANSACTION ids. */
    private static final int CARDLESS = 1000063;
    private static final int STAR_POINTS = 1000028;

    private final BankApi api;
    private final SecureRandom random = new SecureRandom();

    CardlessApi(BankApi api) {
        this.api = api;
        api.privateRoute(this::periods, "api/custom/card/CashCodeAvailability");
        api.privateRoute(this::limit, "api/custom/card/GetLimitCardLess");
        api.privateRoute(this::fee, "api/custom/card/GetFeeCardlessWithdrawal");
        api.privateRoute(this::withdraw, "api/custom/card/CardlessWithdrawal");
        api.privateRoute(this::transferPoints, "api/custom/card/StarPointsTransfer");
    }

    private JsonObject rules() {
        return api.bank.catalog.getAsJsonObject("CardlessWithdrawal");
    }

    /** GET CashCodeAvailability: how long a cash code may be used, each {CashCodeID, Description, MinuteValue}. */
    private JsonObject periods(StubBankServer.Call call, JsonObject request) {
        return ok(obj("Success", true, "Message", "", "Items", array(rules(), "Availability").deepCopy()));
    }

    /** GET GetLimitCardLess: the daily limit per card and what each card of the contract has left of it today. */
    private JsonObject limit(StubBankServer.Call call, JsonObject request) {
        JsonObject customer = customerOf(call);
        StringBuilder left = new StringBuilder();
        for (JsonObject card : Bank.ofContract(customer, "Cards", contractOf(call))) {
            if (card.get("Status").getAsInt() == 0 && "RON".equals(Bank.cardCurrency(customer, card))) {
                left.append(left.length() == 0 ? " Left today: " : ", ").append(str(card, "Name")).append(" ")
                        .append(leftToday(customer, card).toPlainString()).append(" RON");
            }
        }
        String message = "You can withdraw up to " + Bank.amount(rules(), "DailyLimit").toPlainString() + " RON a day with each card."
                + (left.length() == 0 ? "" : left + ".");
        return ok(obj("Success", true, "Message", message, "Item", Bank.amount(rules(), "DailyLimit").toPlainString()));
    }

    /** The day's limit less what the card's codes took today. */
    private BigDecimal leftToday(JsonObject customer, JsonObject card) {
        BigDecimal used = BigDecimal.ZERO;
        String today = LocalDate.now().toString();
        for (JsonElement e : array(customer, "Operations")) {
            JsonObject op = e.getAsJsonObject();
            if (str(card, "Id").equals(str(op, "Card")) && str(op, "Date").startsWith(today) && op.has("Cash")) {
                used = used.add(Bank.amount(op, "Cash"));
            }
        }
        return Bank.amount(rules(), "DailyLimit").subtract(used);
    }

    /** The fee of a withdrawal: a share of the amount, not below the minimum. */
    private BigDecimal feeOf(BigDecimal amount) {
        BigDecimal share = amount.multiply(Bank.amount(rules(), "FeePercent")).movePointLeft(2);
        return share.max(Bank.amount(rules(), "MinimumFee")).setScale(2, RoundingMode.HALF_UP);
    }

    /** The customer's card under this contract with this id, or null. */
    private static JsonObject card(StubBankServer.Call call, String id) {
        for (JsonObject card : Bank.ofContract(customerOf(call), "Cards", contractOf(call))) {
            if (str(card, "Id").equals(id)) {
                return card;
            }
        }
        return null;
    }

    /** The bank's refusal of a withdrawal of the request's Amount with this card, or null. */
    private JsonObject refusal(StubBankServer.Call call, JsonObject card, JsonObject request) {
        JsonObject customer = customerOf(call);
        BigDecimal amount;
        try {
            amount = new BigDecimal(BankApi.text(request, "Amount", "0"));
        } catch (NumberFormatException e) {
            return error("CWD:2", "Enter the amount in RON.");
        }
        BigDecimal notes = Bank.amount(rules(), "Multiple");
        if (card == null || card.get("Status").getAsInt() != 0 || !"RON".equals(Bank.cardCurrency(customer, card))) {
            return error("CWD:1", "Cash without a card can be taken only with one of your active RON cards.");
        }
        if (amount.signum() <= 0 || amount.remainder(notes).signum() != 0) {
            return error("CWD:2", "The ATM gives notes only: enter a multiple of " + notes.toPlainString() + " RON.");
        }
        if (amount.compareTo(leftToday(customer, card)) > 0) {
            return error("CWD:3", "This is above the card's daily limit: you can still withdraw "
                    + leftToday(customer, card).toPlainString() + " RON today.");
        }
        if (amount.add(feeOf(amount)).compareTo(Bank.cardAvailable(customer, card)) > 0) {
            return error("CWD:4", "There are not enough funds for " + amount.toPlainString() + " RON and its fee of "
                    + feeOf(amount).toPlainString() + " RON.");
        }
        return null;
    }

    /** POST GetFeeCardlessWithdrawal {CardNumber, Amount, ExpirationTime}: the fee of this withdrawal, when the bank allows it. */
    private JsonObject fee(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = refusal(call, card(call, str(request, "CardNumber")), request);
        if (refusal != null) {
            return refusal;
        }
        BigDecimal fee = feeOf(new BigDecimal(str(request, "Amount")));
        return ok(obj("FeeAmount", fee.toPlainString(), "FeeAmountValue", fee, "Success", true, "Message", "", "Items", new JsonArray()));
    }

    /**
     * POST CardlessWithdrawal {CardNumber, Amount, ExpirationTime, Method, SendTo, FeeAmount},
     * signed: takes amount and fee from the card's money and gives the cash code, which the bank
     * also sends to the phone ("4" + the number) or e-mail address given.
     */
    private JsonObject withdraw(StubBankServer.Call call, JsonObject request) {
        JsonObject card = card(call, str(request, "CardNumber"));
        JsonObject refusal = api.signing.refusal(call, CARDLESS);
        if (refusal == null) {
            refusal = refusal(call, card, request);
        }
        if (refusal != null) {
            return refusal;
        }
        BigDecimal amount = new BigDecimal(str(request, "Amount"));
        BigDecimal fee = feeOf(amount);
        if (fee.compareTo(Bank.amount(request, "FeeAmount")) != 0) {
            return error("CWD:5", "The fee of this withdrawal is " + fee.toPlainString() + " RON.");
        }
        String sendTo = BankApi.text(request, "SendTo", "");
        boolean sms = "mobile".equals(str(request, "Method"));
        if (sms ? !sendTo.matches("407\\d{8}") : !sendTo.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error("CWD:6", sms ? "Enter a mobile phone number such as 07xx xxx xxx." : "The e-mail address is not valid.");
        }
        int minutes = request.has("ExpirationTime") ? request.get("ExpirationTime").getAsInt() : 0;
        JsonObject period = null;
        for (JsonElement p : array(rules(), "Availability")) {
            if (p.getAsJsonObject().get("MinuteValue").getAsInt() == minutes) {
                period = p.getAsJsonObject();
            }
        }
        if (period == null) {
            return error("CWD:7", "Choose how long the cash code may be used.");
        }
        JsonObject customer = customerOf(call);
        BigDecimal total = amount.add(fee);
        JsonObject account = card.has("Limit") ? null : Bank.account(customer, str(card, "Account"));
        if (account == null) {
            card.addProperty("Used", Bank.amount(card, "Used").add(total).toPlainString());
        } else {
            account.addProperty("Balance", Bank.amount(account, "Balance").subtract(total).toPlainString());
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonArray operations = array(customer, "Operations");
        JsonObject operation = obj("Id", "OP-" + str(customer, "CustomerNumber") + "-" + (operations.size() + 1),
                "Account", str(card, "Account"), "Card", str(card, "Id"), "Date", BankApi.dateTime(new Date()),
                "Description", "Cardless withdrawal, " + str(card, "Name"), "Amount", total.negate().toPlainString(), "Currency", "RON",
                "Cash", amount.toPlainString(), "Fee", fee.toPlainString(), "TransactionId", CARDLESS, "Status", "Completed");
        operations.add(operation);
        customer.add("Operations", operations);
        String message = "Your cash code is " + code + ": withdraw " + amount.toPlainString() + " RON at any of our ATMs within "
                + str(period, "Description") + " (fee " + fee.toPlainString() + " RON). We sent the code to "
                + (sms ? sendTo.substring(1) : sendTo) + ".";
        JsonObject answer = ok(obj("TransactionId", str(operation, "Id"), "TransactionDate", str(operation, "Date"),
                "Items", new JsonArray(), "Message", message, "Completed", true, "Requeued", false, "Success", true));
        answer.addProperty("OperationId", str(operation, "Id"));
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /**
     * POST StarPointsTransfer {SourceCardNumber, TargetCardNumber, StarPoints}, signed: moves the
     * points from one of the customer's credit cards to another, kept in the customer's operations;
     * refused beyond the source's points.
     */
    private JsonObject transferPoints(StubBankServer.Call call, JsonObject request) {
        JsonObject source = card(call, str(request, "SourceCardNumber"));
        JsonObject target = card(call, str(request, "TargetCardNumber"));
        JsonObject refusal = api.signing.refusal(call, STAR_POINTS);
        if (refusal != null) {
            return refusal;
        }
        if (source == null || target == null || source == target || source.get("Type").getAsInt() != 2 || target.get("Type").getAsInt() != 2) {
            return error("SPT:1", "Star points move between two of your credit cards.");
        }
        BigDecimal points = Bank.amount(request, "StarPoints");
        if (points.signum() <= 0) {
            return error("SPT:2", "Enter the star points to transfer.");
        }
        if (points.compareTo(Bank.amount(source, "StarPoints")) > 0) {
            return error("SPT:3", str(source, "Name") + " has only " + Bank.amount(source, "StarPoints").toPlainString() + " star points.");
        }
        source.addProperty("StarPoints", Bank.amount(source, "StarPoints").subtract(points).setScale(2, RoundingMode.HALF_UP).toPlainString());
        target.addProperty("StarPoints", Bank.amount(target, "StarPoints").add(points).setScale(2, RoundingMode.HALF_UP).toPlainString());
        String message = "You transferred " + points.toPlainString() + " star points from " + str(source, "Name") + " to " + str(target, "Name") + ".";
        // Kept among the operations, its e-mail and PDF made from the details; no money moves, so
        // it is on no account.
        JsonArray details = new JsonArray();
        details.add(obj("Id", 1, "Label", "From card", "Value", str(source, "Name") + " " + str(source, "Number")));
        details.add(obj("Id", 2, "Label", "To card", "Value", str(target, "Name") + " " + str(target, "Number")));
        details.add(obj("Id", 3, "Label", "Star points", "Value", points.toPlainString()));
        return TransfersApi.recorded(customerOf(call), obj("Card", str(source, "Id"), "Description", "Star points to " + str(target, "Name"),
                "Amount", "0.00", "Currency", Bank.cardCurrency(customerOf(call), source), "TransactionId", STAR_POINTS, "Details", details), null, message);
    }
}
