// Stub bank server: the customer's cards as the card screens load them (debit and credit card
// lists), a card's PIN change (its fee, charged to the card's account, and the new PIN sent to the
// customer's phone) and its status changes (temporary block and unblock, reported lost or stolen).
// Both changes are confirmed through SigningApi and kept in the customer's operations; a status
// change shows afterwards wherever the card's status is read (products, card lists).
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.extended;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class CardsApi {

    /** The transaction ids of a PIN change and a status change (CHANGE_CARD_PIN, CHANGE_CARD_STATUS_TRANSACTIONS). */
    private static final int PIN_CHANGE = 1000022;
    private static final int STATUS_CHANGE = 1000015;
    // Card statuses (BTCardStatus): active, blocked for a while by the customer, lost, stolen.
    private static final int ACTIVE = 0;
    private static final int TEMPORARY_BLOCK = 3;
    private static final int LOST = 6;
    private static final int STOLEN = 7;

    private final BankApi api;

    CardsApi(BankApi api) {
        this.api = api;
        api.privateRoute((c, r) -> cards(c, 3), "private/cards/debitCards");
        api.privateRoute((c, r) -> cards(c, 2), "private/cards/creditCards");
        api.privateRoute(this::pinFee, "api/custom/card/GetPinComission");
        api.privateRoute(this::changePin, "api/custom/card/ChangeCardPin");
        api.privateRoute(this::changeStatus, "api/custom/card/ChangeCardStatus");
    }

    /**
     * POST private/cards/debitCards or creditCards {}: the contract's cards of that type, each with
     * its holder, account, expiry, balances (a credit card its limit, cleared and pending amounts and
     * its credit position) and, as extended properties, its status, plastic number, star points, the
     * IBAN of its account and its SMS alert (when the card has one).
     */
    private JsonObject cards(StubBankServer.Call call, int type) {
        JsonObject customer = customerOf(call);
        JsonArray list = new JsonArray();
        for (JsonObject c : Bank.ofContract(customer, "Cards", contractOf(call))) {
            if (c.get("Type").getAsInt() == type) {
                list.add(card(call, customer, c));
            }
        }
        return ok(obj("Cards", list, "ExtendedProperties", new JsonArray()));
    }

    private static JsonObject card(StubBankServer.Call call, JsonObject customer, JsonObject c) {
        boolean credit = c.has("Limit");
        JsonObject account = Bank.account(customer, str(c, "Account"));
        BigDecimal available = Bank.cardAvailable(customer, c);
        BigDecimal pending = credit ? Bank.amount(c, "Pending") : Bank.amount(account, "Blocked");
        List<JsonObject> properties = new ArrayList<>();
        properties.add(extended("BTCardStatus", String.valueOf(status(c))));
        properties.add(extended("PlasticNumber", str(c, "Number")));
        properties.add(extended("AssociatedAccountIBAN", account != null ? str(account, "Iban") : str(c, "AccountIban")));
        properties.add(extended(credit ? "ClearedBalance" : "DEBIT_CARD_CLEARED_BALANCE", available.add(pending).toPlainString()));
        properties.add(extended(credit ? "BlockedAmount" : "DEBIT_CARD_BLOCKED_AMOUNT", pending.toPlainString()));
        if (c.has("StarPoints")) {
            properties.add(extended("StarPoints", str(c, "StarPoints")));
        }
        if (credit) {
            BigDecimal used = Bank.amount(c, "Used");
            properties.add(extended("AccountCardCreditInfo", obj("OutstandingCreditBalance", used.toPlainString(),
                    "PaymentsMade", BankApi.text(c, "PaymentsMade", "0.00"), "MinimumPaymentMade", BankApi.text(c, "MinimumPaymentMade", "0.00"),
                    "MinimumPaymentNotMade", used.multiply(new BigDecimal("0.05")).setScale(2, RoundingMode.HALF_UP).toPlainString(),
                    "NumberOfMinimumPaymentDelays", "0").toString()));
        }
        if (c.has("SmsAlert")) {
            properties.add(extended("SmsAlert", c.get("SmsAlert").toString()));
        }
        return obj("Id", str(c, "Id"), "CardNumber", str(c, "Number"), "CardAccountNumber", str(c, "Account"),
                "CardProductName", str(c, "ProductName"), "Embossing", str(BankApi.profileOf(call), "Name"),
                "ExpirationDate", str(c, "Expiry") + "T00:00:00", "Currency", Bank.cardCurrency(customer, c),
                "AvaibleBalance", available.toPlainString(), "CreditLimit", credit ? str(c, "Limit") : null,
                "CardStatus", status(c) == ACTIVE ? 1 : 0, "ExtendedProperties", BankApi.arr(properties));
    }

    private static int status(JsonObject card) {
        return card.get("Status").getAsInt();
    }

    /** The contract's card whose number (as the products show it) or id this is, or null. */
    private static JsonObject card(StubBankServer.Call call, String numberOrId) {
        for (JsonObject c : Bank.ofContract(customerOf(call), "Cards", contractOf(call))) {
            if (str(c, "Number").equals(numberOrId) || str(c, "Id").equals(numberOrId)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject unknownCard() {
        return error("BTCD:1", "This card is not among your cards.");
    }

    /** The bank's fee for a new PIN of this card (by its card product, seed CardPinChangeFees), or null. */
    private BigDecimal fee(JsonObject card) {
        for (JsonElement e : array(api.bank.catalog, "CardPinChangeFees")) {
            if (str(e.getAsJsonObject(), "ProductId").equals(str(card, "ProductId"))) {
                return Bank.amount(e.getAsJsonObject(), "Fee");
            }
        }
        return null;
    }

    /**
     * POST GetPinComission {CardNumber}: Items[0].Value, the fee of a new PIN for the card, in the
     * card's currency. A card that is not active (blocked, lost, stolen) gets no new PIN.
     */
    private JsonObject pinFee(StubBankServer.Call call, JsonObject request) {
        JsonObject card = card(call, str(request, "CardNumber"));
        JsonObject refusal = pinRefusal(card);
        if (refusal != null) {
            return refusal;
        }
        JsonArray items = new JsonArray();
        String fee = fee(card).toPlainString();
        items.add(obj("EntityId", str(card, "Id"), "Value", fee, "Description", "PIN change fee", "Display", fee));
        return ok(obj("Items", items, "TotalCount", 1, "Success", true, "Message", ""));
    }

    private JsonObject pinRefusal(JsonObject card) {
        if (card == null) {
            return unknownCard();
        }
        if (status(card) != ACTIVE) {
            return error("BTCD:2", "A new PIN is issued only for an active card.");
        }
        if (fee(card) == null) {
            return error("BTCD:3", "A new PIN cannot be issued for this card in the app.");
        }
        return null;
    }

    /**
     * POST ChangeCardPin {CardNumber, PhoneNumber, Comission, VistaCardType, ShortCardType},
     * confirmed with the credential SigningApi asked for: charges the fee to the card (its account's
     * balance, or a credit card's use; refused beyond what is available), sends the new PIN to the
     * customer's phone and keeps the operation. Refused for a phone that is not the customer's, a fee
     * other than the bank's or a card product not the card's.
     */
    private JsonObject changePin(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, PIN_CHANGE);
        JsonObject card = card(call, str(request, "CardNumber"));
        if (refusal == null) {
            refusal = pinRefusal(card);
        }
        if (refusal != null) {
            return refusal;
        }
        JsonObject customer = customerOf(call);
        String phone = BankApi.text(request, "PhoneNumber", "").replaceAll("[^0-9]", "");
        if (!phone.equals(str(customer, "MobilePhone").replaceAll("[^0-9]", ""))) {
            return error("BTCD:4", "The new PIN is sent only to the phone number you gave the bank.");
        }
        BigDecimal fee = fee(card);
        if (request.has("Comission") && Bank.amount(request, "Comission").compareTo(fee) != 0) {
            return error("BTCD:5", "The fee has changed: it is now " + fee.toPlainString() + ". Please start again.");
        }
        if (!str(card, "ProductId").equals(str(request, "VistaCardType")) || !str(card, "ProductType").equals(str(request, "ShortCardType"))) {
            return error("BTCD:6", "The card product does not match the card.");
        }
        String currency = Bank.cardCurrency(customer, card);
        if (Bank.cardAvailable(customer, card).compareTo(fee) < 0) {
            return error("BTCD:7", "There are not enough funds on " + str(card, "Name") + " to pay the fee of " + fee.toPlainString() + " " + currency + ".");
        }
        if (card.has("Limit")) {
            card.addProperty("Used", Bank.amount(card, "Used").add(fee).toPlainString());
        } else {
            JsonObject account = Bank.account(customer, str(card, "Account"));
            account.addProperty("Balance", Bank.amount(account, "Balance").subtract(fee).toPlainString());
        }
        System.out.println("[stub bank] text to " + phone + ": the new PIN of card " + str(card, "Number"));
        return done(call, card, PIN_CHANGE, "New PIN", fee.negate(), currency,
                "The new PIN of " + str(card, "Name") + " will be sent by SMS to " + phone + ". The fee of "
                        + fee.toPlainString() + " " + currency + " was charged.");
    }

    /**
     * POST ChangeCardStatus {CardNumber (the card's Id), PlasticNumber, CurrentStatus, NewStatus, ...},
     * confirmed with the credential SigningApi asked for: an active card may be blocked for a while,
     * a card so blocked unblocked, and either reported lost or stolen, after which it stays blocked
     * for good (a new card is requested instead). A current status other than the card's is refused.
     */
    private JsonObject changeStatus(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, STATUS_CHANGE);
        JsonObject card = card(call, str(request, "CardNumber"));
        if (refusal != null) {
            return refusal;
        }
        if (card == null || !str(card, "Number").equals(str(request, "PlasticNumber"))) {
            return unknownCard();
        }
        int from = status(card);
        int to = request.has("NewStatus") ? request.get("NewStatus").getAsInt() : -1;
        if (!request.has("CurrentStatus") || request.get("CurrentStatus").getAsInt() != from) {
            return error("BTCD:10", "The card's status has changed meanwhile. Please start again.");
        }
        if (from == LOST || from == STOLEN) {
            return error("BTCD:11", "This card was reported lost or stolen and stays blocked. Please request a new card.");
        }
        if (from != ACTIVE && from != TEMPORARY_BLOCK) {
            return error("BTCD:12", "This card was blocked by the bank. Please contact us to unblock it.");
        }
        if (to == from || to != ACTIVE && to != TEMPORARY_BLOCK && to != LOST && to != STOLEN) {
            return error("BTCD:13", "This status cannot be set for the card.");
        }
        card.addProperty("Status", to);
        String what = to == ACTIVE ? "is active again" : to == TEMPORARY_BLOCK ? "is blocked temporarily"
                : "is blocked for good, reported " + (to == LOST ? "lost" : "stolen");
        return done(call, card, STATUS_CHANGE, "Card status " + to, BigDecimal.ZERO, Bank.cardCurrency(customerOf(call), card),
                "Your card " + str(card, "Name") + " " + what + ".");
    }

    /** Keeps the operation in the customer's operations and answers the transaction's result. */
    private static JsonObject done(StubBankServer.Call call, JsonObject card, int transactionId, String description,
                                   BigDecimal amount, String currency, String message) {
        JsonObject customer = customerOf(call);
        JsonArray operations = array(customer, "Operations");
        JsonObject operation = obj("Id", "OP-" + str(customer, "CustomerNumber") + "-" + (operations.size() + 1),
                "Account", str(card, "Account"), "Date", BankApi.dateTime(new Date()), "Description", description + " " + str(card, "Number"),
                "Amount", amount.toPlainString(), "Currency", currency, "TransactionId", transactionId, "Status", "Completed");
        operations.add(operation);
        customer.add("Operations", operations);
        JsonObject answer = ok(obj("TransactionId", str(operation, "Id"), "TransactionDate", BankApi.dateTime(new Date()),
                "Items", new JsonArray(), "Message", message, "Completed", true, "Requeued", false, "Success", true));
        answer.addProperty("OperationId", str(operation, "Id"));
        // The card's products changed: the app drops the ones it keeps.
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }
}
