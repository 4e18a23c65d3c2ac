// Stub bank server: asking for a new card. The card products the bank issues for an account (by
// the account's product and currency), the issue fee and the day the card waits at the branch, the
// branches it can wait at (counties, each with its branches, from the seed's Branches), and the
// request itself, for a retail customer (a debit card) and for a company (for the representative,
// an employee or a car; at a branch or by courier). A request confirmed through SigningApi charges
// the fee, adds the card to the customer's cards (temporarily blocked until it is in the holder's
// hands) and is kept in the customer's operations.
package stubbank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubbank.BankApi.contractOf;
import static stubbank.BankApi.customerOf;
import static stubbank.BankApi.error;
import static stubbank.BankApi.obj;
import static stubbank.BankApi.ok;
import static stubbank.BankApi.profileOf;
import static stubbank.Bank.array;
import static stubbank.Bank.str;

final class CardRequestApi {

    /** The app's REQUEST_DEB_CARD and REQUEST_NEW_CARD_CORPORATE transaction ids. */
    private static final int DEBIT_CARD = 1000033;
    private static final int COMPANY_CARD = 2002464;
    /** The level above the county branches, as the app asks for the list of counties. */
    private static final String TOP = "000";
    /** A new card is temporarily blocked (the app's card status 3) until its holder unblocks it. */
    private static final int NEW_CARD_STATUS = 3;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private final BankApi api;
    private final JsonObject config;

    CardRequestApi(BankApi api) {
        this.api = api;
        this.config = api.bank.catalog.getAsJsonObject("CardRequest");
        api.privateRoute(this::debitProducts, "api/custom/card/GetDebitCardProducts");
        api.privateRoute(this::commission, "api/custom/card/GetCommissionDebitCard");
        api.privateRoute(this::branches, "api/custom/branches/GetBranches");
        api.privateRoute(this::branchDetails, "api/custom/branches/GetBranchDetails");
        api.privateRoute(this::requestDebitCard, "api/custom/card/RequestDebitCard");
        api.privateRoute(this::companyProducts, "api/custom/card/request/products");
        api.privateRoute(this::companyInfo, "api/custom/card/request/corpinfo");
        api.privateRoute(this::issue, "api/custom/card/request/issue");
    }

    // ---- card products ----

    private static boolean isCompany(StubBankServer.Call call) {
        return profileOf(call).get("ProfileTypeId").getAsInt() == 2;
    }

    /** The card products this customer (retail or company) may ask for on an account of this product code and currency. */
    private List<JsonObject> products(StubBankServer.Call call, String accountCode, String currency) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(config, "Products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("Corporate").getAsBoolean() == isCompany(call) && has(p, "AccountCodes", accountCode) && has(p, "Currencies", currency)) {
                out.add(p);
            }
        }
        return out;
    }

    private static boolean has(JsonObject o, String list, String value) {
        for (JsonElement e : array(o, list)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The product of this customer's kind with the field (Code or CardType) of this value, or null. */
    private JsonObject product(StubBankServer.Call call, String field, String value) {
        for (JsonElement e : array(config, "Products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("Corporate").getAsBoolean() == isCompany(call) && str(p, field).equals(value)) {
                return p;
            }
        }
        return null;
    }

    /** POST GetDebitCardProducts {AccountCode, Currency}: Items [{Code, CardType, Description}]; none fit gives an empty list. */
    private JsonObject debitProducts(StubBankServer.Call call, JsonObject request) {
        JsonArray items = new JsonArray();
        for (JsonObject p : products(call, str(request, "AccountCode"), str(request, "Currency"))) {
            items.add(obj("Code", str(p, "Code"), "CardType", str(p, "CardType"), "Description", str(p, "Name")));
        }
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** GET GetCommissionDebitCard?cardType: the issue fee, the day the card waits at the branch, the customer's name. */
    private JsonObject commission(StubBankServer.Call call, JsonObject request) {
        JsonObject product = product(call, "CardType", BankApi.text(request, "cardType", ""));
        if (product == null) {
            return error("BTSC:60", "This card is not issued.");
        }
        return ok(obj("CardFee", Bank.amount(product, "Fee").intValue(), "PickUpDate", pickUpDay(),
                "CustomerName", str(profileOf(call), "Name"), "Items", new JsonArray(), "Success", true, "Message", ""));
    }

    private String pickUpDay() {
        return LocalDate.now().plusDays(config.get("IssueDays").getAsInt()).format(DAY);
    }

    // ---- branches ----

    /** The bank's branches (not its ATMs) by code, in the seed's order. */
    private Map<String, JsonObject> branchesByCode() {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonElement e : array(api.bank.catalog, "Branches")) {
            JsonObject b = e.getAsJsonObject();
            if (array(b, "BranchTypes").size() > 0) {
                out.put(str(b, "Code"), b);
            }
        }
        return out;
    }

    /** A county's branch: the first branch of its county (region); the others belong to it. */
    private String countyBranch(JsonObject branch) {
        for (JsonObject b : branchesByCode().values()) {
            if (county(b).equals(county(branch))) {
                return str(b, "Code");
            }
        }
        return null;
    }

    private static String county(JsonObject branch) {
        return str(branch.getAsJsonObject("Address"), "Region");
    }

    /** A branch by its code, or by the number of a customer's home branch; null when unknown. */
    private JsonObject branch(String code) {
        JsonObject home = config.getAsJsonObject("HomeBranches");
        if (code != null && home.has(code)) {
            code = home.get(code).getAsString();
        }
        return code == null ? null : branchesByCode().get(code);
    }

    private JsonObject branchItem(JsonObject b) {
        JsonObject address = b.getAsJsonObject("Address");
        return obj("County", county(b), "BranchAddress", obj("City", str(address, "City")),
                "FullAddress", str(address, "Street") + ", " + str(address, "City"), "BranchName", str(b, "Name"), "BranchCode", str(b, "Code"));
    }

    /** The county branches (for 000), or the branches of one county (for its county branch's code). */
    private JsonArray branchList(String code) {
        JsonArray list = new JsonArray();
        JsonObject county = branch(code);
        for (JsonObject b : branchesByCode().values()) {
            boolean countyBranch = str(b, "Code").equals(countyBranch(b));
            if (TOP.equals(code) ? countyBranch : county != null && county(b).equals(county(county))) {
                list.add(branchItem(b));
            }
        }
        return list;
    }

    private static JsonObject unknownBranch() {
        return error("BTSC:61", "The branch was not found.");
    }

    /** POST GetBranches {BranchCode}: Items [{Branches}], the counties for 000, else the branches of that county. */
    private JsonObject branches(StubBankServer.Call call, JsonObject request) {
        String code = str(request, "BranchCode");
        JsonObject county = branch(code);
        if (!TOP.equals(code) && (county == null || !str(county, "Code").equals(countyBranch(county)))) {
            return unknownBranch();
        }
        JsonArray items = new JsonArray();
        items.add(obj("Branches", branchList(code)));
        return ok(obj("Items", items, "Success", true, "Message", ""));
    }

    /** POST GetBranchDetails {BranchCode}: the branch, with its county's branch (000 for a county branch) as its parent. */
    private JsonObject branchDetails(StubBankServer.Call call, JsonObject request) {
        JsonObject b = branch(str(request, "BranchCode"));
        if (b == null) {
            return unknownBranch();
        }
        JsonObject item = branchItem(b);
        String parent = countyBranch(b);
        item.addProperty("ParentBranch", parent.equals(str(b, "Code")) ? TOP : parent);
        JsonArray items = new JsonArray();
        items.add(item);
        return ok(obj("Items", items, "TotalCount", 1, "Success", true, "Message", ""));
    }

    // ---- the request ----

    /** Why the bank refuses a card of this product on this account sent to this phone, or null. */
    private static JsonObject refusal(JsonObject account, JsonObject product, String phone) {
        if (account == null) {
            return error("BTSC:62", "A card is issued for one of your accounts.");
        }
        if (product == null) {
            return error("BTSC:60", "This card is not issued.");
        }
        if (!has(product, "Currencies", str(account, "Currency")) || !has(product, "AccountCodes", str(account, "ProductCode"))) {
            return error("BTSC:63", str(product, "Name") + " is not issued for " + str(account, "Name") + " (" + str(account, "Currency") + ").");
        }
        if (phone == null || !(phone.matches("07\\d{8}") || phone.matches("00\\d{9,13}"))) {
            return error("BTSC:64", "We text you at a mobile number: 07 and 8 digits, or 00 and the country code.");
        }
        if (Bank.available(account).compareTo(Bank.amount(product, "Fee")) < 0) {
            return error("BTSC:65", "There are not enough funds in " + str(account, "Name") + " for the issue fee.");
        }
        return null;
    }

    /**
     * POST RequestDebitCard {AccountNumber, CardTypeID, PhoneNumber, CountyBranchCode,
     * DeliveryBranchCode}, confirmed with the PIN: the card waits at a branch of the county chosen.
     */
    private JsonObject requestDebitCard(StubBankServer.Call call, JsonObject request) {
        JsonObject refusal = api.signing.refusal(call, DEBIT_CARD);
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), str(request, "AccountNumber"));
        JsonObject product = product(call, "Code", BankApi.text(request, "CardTypeID", ""));
        if (refusal == null) {
            refusal = refusal(account, product, str(request, "PhoneNumber"));
        }
        JsonObject branch = branch(str(request, "DeliveryBranchCode"));
        if (refusal == null && (branch == null || !str(branch, "Code").equals(str(request, "DeliveryBranchCode"))
                || !countyBranch(branch).equals(str(request, "CountyBranchCode")))) {
            refusal = unknownBranch();
        }
        if (refusal != null) {
            return refusal;
        }
        issueCard(call, account, product, str(request, "PhoneNumber"), str(branch, "Name"));
        String message = "Your " + str(product, "Name") + " card waits for you at " + str(branch, "Name") + " from " + pickUpDay() + ".";
        JsonObject operation = record(call, account, product, message);
        JsonObject answer = ok(obj("TransactionId", str(operation, "Id"), "TransactionDate", BankApi.dateTime(new Date()), "Items", new JsonArray(),
                "Message", message, "Completed", true, "Requeued", false, "Success", true));
        answer.addProperty("OperationId", str(operation, "Id"));
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** The company account the request names (BaseAccountNr), or null. */
    private static JsonObject companyAccount(StubBankServer.Call call, JsonObject request) {
        return SigningApi.ownAccount(customerOf(call), contractOf(call), str(request, "BaseAccountNr"));
    }

    private JsonObject contents(String module, String... ids) {
        JsonObject out = new JsonObject();
        for (JsonElement e : array(api.bank.catalog, "Contents")) {
            JsonObject c = e.getAsJsonObject();
            for (String id : ids) {
                if (module.equals(str(c, "Module")) && id.equals(str(c, "ContentId"))) {
                    String image = api.server.url() + "public/content/images/" + id + ".png";
                    out.add(id.matches("\\d+") ? "CardDetails" : id, obj("Title", str(c, "Title"), "Description", str(c, "Description"),
                            "ImageLarge", image, "ImageLandscape", image, "ContentUrl", ""));
                }
            }
        }
        return out;
    }

    /** POST request/products {BaseAccountNr}: the company cards for that account, each with its texts. */
    private JsonObject companyProducts(StubBankServer.Call call, JsonObject request) {
        JsonObject account = companyAccount(call, request);
        if (account == null) {
            return error("BTSC:62", "A card is issued for one of the company's accounts.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : products(call, str(account, "ProductCode"), str(account, "Currency"))) {
            list.add(obj("Code", str(p, "Code"), "CardType", str(p, "CardType"), "Description", str(p, "Name"),
                    "Resources", obj("Contents", contents("Request_cards", str(p, "Code")), "Labels", obj("BtnSelect", obj("Text", "Choose")))));
        }
        return ok(obj("Message", list.size() == 0 ? "No company card is issued for accounts in " + str(account, "Currency") + "." : "",
                "CardsCollection", obj("Products", list)));
    }

    /**
     * POST request/corpinfo {BaseAccountNr, CardType}: the issue fee, the company's name, address
     * and representative, the counties and the branches of the company's own county.
     */
    private JsonObject companyInfo(StubBankServer.Call call, JsonObject request) {
        JsonObject account = companyAccount(call, request);
        JsonObject product = product(call, "CardType", BankApi.text(request, "CardType", ""));
        if (account == null || product == null) {
            return error("BTSC:60", "This card is not issued for this account.");
        }
        JsonObject customer = customerOf(call);
        JsonObject home = branch(str(customer, "BranchId"));
        return ok(obj("ComissionValue", Bank.amount(product, "Fee"), "Currency", str(account, "Currency"),
                "Resources", obj("Contents", contents("Request_cards_corporate", "ForMe", "ForEmployee", "OnCarNumber", "PickupBTUnit", "PickupCompanyAddress"),
                        "Labels", new JsonObject()),
                "BranchList", obj("Items", branchList(TOP)), "DeliveryBranchList", obj("Items", branchList(countyBranch(home))),
                "Branch", branchItem(home), "CompanyAddress", companyAddress(call), "CustomerName", str(customer, "Name"),
                "CompanyName", str(profileOf(call), "Name"), "PhoneNumber", str(customer, "MobilePhone")));
    }

    private String companyAddress(StubBankServer.Call call) {
        for (JsonElement e : array(config, "Companies")) {
            if (e.getAsJsonObject().get("Contract").getAsInt() == contractOf(call)) {
                return str(e.getAsJsonObject(), "Address");
            }
        }
        return null;
    }

    /**
     * POST request/issue {AccountNumber, CardTypeID, WhoIssueCardValue (0 me, 1 employee, 2 car),
     * HolderName, HolderCNP, CarPlate, WantPickUpCardValue (0 branch, 1 company address),
     * DeliveryBranchID, PhoneNumber, CardFee, TermsAndConditions}: checked only when the
     * ITSAPP-ISSIMULATION header says so, else confirmed with the PIN and issued.
     */
    private JsonObject issue(StubBankServer.Call call, JsonObject request) {
        boolean simulation = "true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"));
        JsonObject refusal = simulation ? null : api.signing.refusal(call, COMPANY_CARD);
        JsonObject account = SigningApi.ownAccount(customerOf(call), contractOf(call), str(request, "AccountNumber"));
        JsonObject product = product(call, "Code", BankApi.text(request, "CardTypeID", ""));
        if (refusal == null) {
            refusal = refusal(account, product, str(request, "PhoneNumber"));
        }
        if (refusal == null) {
            refusal = companyRefusal(request, product);
        }
        if (refusal != null) {
            return refusal;
        }
        if (simulation) {
            return ok(obj("Success", true, "Completed", false, "Requeued", false));
        }
        int who = request.get("WhoIssueCardValue").getAsInt();
        String holder = who == 2 ? str(request, "CarPlate") : str(request, "HolderName");
        boolean atBranch = request.get("WantPickUpCardValue").getAsInt() == 0;
        String where = atBranch ? str(branch(str(request, "DeliveryBranchID")), "Name") : companyAddress(call);
        JsonObject card = issueCard(call, account, product, str(request, "PhoneNumber"), where);
        card.addProperty("Holder", holder);
        String message = "The " + str(product, "Name") + " card for " + holder + (atBranch ? " waits at " + where + " from " + pickUpDay()
                : " reaches " + where + " by courier by " + pickUpDay()) + ".";
        JsonObject operation = record(call, account, product, message);
        JsonObject answer = ok(obj("Success", true, "Completed", true, "Requeued", false, "TransactionID", str(operation, "Id")));
        answer.getAsJsonArray("Messages").add(obj("Message", message, "VisibleToHuman", true));
        answer.addProperty("OperationId", str(operation, "Id"));
        answer.addProperty("RefreshAccounts", true);
        return answer;
    }

    /** What the bank asks of a company card's holder, pick-up, fee and terms; null when all is in order. */
    private JsonObject companyRefusal(JsonObject request, JsonObject product) {
        int who = request.has("WhoIssueCardValue") ? request.get("WhoIssueCardValue").getAsInt() : -1;
        String name = BankApi.text(request, "HolderName", "").trim();
        if (who < 0 || who > 2 || who < 2 && name.length() < 3) {
            return error("BTSC:66", "Tell us who the card is for.");
        }
        if (who == 1 && !BankApi.text(request, "HolderCNP", "").matches("[1-8]\\d{12}")) {
            return error("BTSC:67", "The employee's personal numeric code (CNP) has 13 digits.");
        }
        if (who == 2 && !BankApi.text(request, "CarPlate", "").matches("[A-Z]{1,2} ?\\d{2,3} ?[A-Z]{3}")) {
            return error("BTSC:68", "The plate number is not one of a car registered in Romania.");
        }
        int pickUp = request.has("WantPickUpCardValue") ? request.get("WantPickUpCardValue").getAsInt() : -1;
        if (pickUp == 0 ? branch(str(request, "DeliveryBranchID")) == null : pickUp != 1 || BankApi.text(request, "CompanyAddress", "").isEmpty()) {
            return error("BTSC:69", "Choose a branch, or the company's address, for the card.");
        }
        if (Bank.amount(request, "CardFee").compareTo(Bank.amount(product, "Fee")) != 0) {
            return error("BTSC:70", "The issue fee of " + str(product, "Name") + " is " + str(product, "Fee") + ".");
        }
        if (!request.has("TermsAndConditions") || !request.get("TermsAndConditions").getAsBoolean()) {
            return error("BTSC:71", "Accept the card's terms and conditions.");
        }
        return null;
    }

    /** Charges the fee and adds the new card to the customer's cards under the session's contract. */
    private static JsonObject issueCard(StubBankServer.Call call, JsonObject account, JsonObject product, String phone, String deliveredAt) {
        JsonObject customer = customerOf(call);
        account.addProperty("Balance", Bank.amount(account, "Balance").subtract(Bank.amount(product, "Fee")).toPlainString());
        JsonArray cards = array(customer, "Cards");
        String base = "9" + str(customer, "CustomerNumber").substring(1);
        int n = cards.size() + 1;
        while (has(cards, base + String.format("%03d", n))) {
            n++;
        }
        String id = base + String.format("%03d", n);
        int order = 0;
        for (String kind : new String[]{"Accounts", "Cards", "Loans"}) {
            for (JsonObject item : Bank.ofContract(customer, kind, contractOf(call))) {
                order = Math.max(order, item.get("Order").getAsInt());
            }
        }
        JsonObject card = obj("Contract", contractOf(call), "Id", id, "Number", str(product, "Prefix") + "********" + id.substring(id.length() - 4),
                "Name", str(product, "Name"), "ProductName", str(product, "Name"), "ProductId", str(product, "Code"),
                "ProductType", str(product, "CardType"), "Type", 3, "Account", str(account, "Number"), "Status", NEW_CARD_STATUS,
                "Network", str(product, "Network"), "Expiry", LocalDate.now().plusYears(4).withDayOfMonth(1).minusDays(1).toString(),
                "Order", order + 1, "Phone", phone, "DeliveredAt", deliveredAt);
        cards.add(card);
        customer.add("Cards", cards);
        return card;
    }

    private static boolean has(JsonArray cards, String id) {
        for (JsonElement c : cards) {
            if (id.equals(str(c.getAsJsonObject(), "Id"))) {
                return true;
            }
        }
        return false;
    }

    /** The request in the customer's operations: the fee taken from the account. */
    private static JsonObject record(StubBankServer.Call call, JsonObject account, JsonObject product, String description) {
        JsonObject customer = customerOf(call);
        JsonArray operations = array(customer, "Operations");
        JsonObject operation = obj("Id", "OP-" + str(customer, "CustomerNumber") + "-" + (operations.size() + 1),
                "Account", str(account, "Number"), "Date", BankApi.dateTime(new Date()), "Description", description,
                "Amount", Bank.amount(product, "Fee").negate().toPlainString(), "Currency", str(account, "Currency"),
                "TransactionId", isCompanyProduct(product) ? COMPANY_CARD : DEBIT_CARD, "Status", "Completed");
        operations.add(operation);
        customer.add("Operations", operations);
        return operation;
    }

    private static boolean isCompanyProduct(JsonObject product) {
        return product.get("Corporate").getAsBoolean();
    }
}
