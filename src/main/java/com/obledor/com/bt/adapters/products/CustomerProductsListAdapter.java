/*
 * Renders one mixed RecyclerView list holding four kinds of item: the bank's own products, "create
 * a product" cards, accounts held at other banks, and headers that group those accounts by bank.
 * getItemViewType picks a view type from each item's runtime class, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder hands the item to a bind method for its kind. Own
 * products branch again on their numeric type code to choose the amount, number, date, icon and
 * extra fields shown. Row taps reach ViewHolder.onClick. In chooser mode a tap reports the chosen
 * account to the callback. Otherwise it navigates through
 * MobileApplicationWorkFlow.parseGotoAction with a PageData whose extras depend on the adapter
 * flags isAllProducts and navigationBack.
 */
package com.obledor.com.bt.adapters.products;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksAccount;
import com.obledor.com.bt.btprivate.products.otherbank.OtherBanksHeader;
import com.obledor.com.bt.btprivate.products.otherbank.SingleBankProductViewHolder;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.objects.CustomerProductToCreation;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.GlideUtils;
import com.obledor.com.bt.utils.MobileCurrencyUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the item list by reference and reads it by position on every call, so the list must stay
 * in step with the notifications the adapter receives.
 */
public class CustomerProductsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Field initializers run before the constructor body, so the first constructor replaces this
     * with its argument, while the second keeps whatever activity was on top when the adapter was
     * built.
     */
    protected BaseActivity activity = MobileApplicationClass.getInstance().getTopActivity();

    /**
     * Items may be CustomerProduct, CustomerProductToCreation, OtherBanksAccount or
     * OtherBanksHeader, in display order; any other class still gets a row but is left unbound.
     */
    protected ArrayList<Object> customerProductsList;
    private ProductListItemPositionInterface productListItemPositionInterface;
    /**
     * Set to the tapped row's adapter position in chooser mode; the second constructor starts it
     * at -1.
     */
    private int selectedIndex;
    private Boolean isDashboard;
    /**
     * Defaults to false and is changed only through isAllProducts(boolean); click handlers read it
     * when the tap happens, not when the row was bound.
     */
    private boolean isAllProducts;
    private int layout;

    /**
     * View-type codes returned by getItemViewType; -1 marks an item of none of the four classes.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_NEW_PRODUCT = 1;
    private static final int TYPE_ACCOUNT_OTHER_BANK = 2;
    private static final int TYPE_HEADER_ACCOUNTS_OTHER_BANK = 3;

    private ProductsTypeInfo productsInfo;
    private Boolean isProductChooser = false;
    /**
     * Only the second constructor assigns this, so adapters built with the first constructor
     * forward null as NAVIGATION_BACK for other-bank account taps.
     */
    private String navigationBack;

    /**
     * Constructor for callers that need chooser mode or a preselected index; navigationBack stays
     * null here.
     */
    public CustomerProductsListAdapter(BaseActivity activity, ArrayList<Object> customerProductsList, ProductListItemPositionInterface productListItemPositionInterface, boolean isProductChooser, int selectedIndex, boolean isDashboard) {
        this.activity = activity;
        this.customerProductsList = customerProductsList;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = selectedIndex;
        this.isDashboard = isDashboard;
        this.isProductChooser = isProductChooser;

    }

    /**
     * Constructor for plain list screens: chooser mode off, no selection (-1), and the activity
     * taken from the field initializer.
     */
    public CustomerProductsListAdapter(ArrayList<Object> customerProductsList, ProductListItemPositionInterface productListItemPositionInterface, String navigationBack) {
        this.customerProductsList = customerProductsList;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = -1;
        this.isDashboard = false;
        this.isProductChooser = false;
        this.navigationBack = navigationBack;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in a fixed order and each returns on its first match, so a class matching
        // more than one of these tests gets the earliest type in the chain.
        if (customerProductsList.get(position) instanceof CustomerProduct) {
            return TYPE_PRODUCT;
        } else if (customerProductsList.get(position) instanceof CustomerProductToCreation) {
            return TYPE_NEW_PRODUCT;
        } else if (customerProductsList.get(position) instanceof OtherBanksAccount) {
            return TYPE_ACCOUNT_OTHER_BANK;
        } else if (customerProductsList.get(position) instanceof OtherBanksHeader) {
            return TYPE_HEADER_ACCOUNTS_OTHER_BANK;
        }
        // The -1 fallback reaches the default branch of onCreateViewHolder, which inflates the
        // product layout; onBindViewHolder has no case for it, so such a row shows the layout as
        // inflated.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PRODUCT:
                // Own products and other-bank accounts share this layout and the ViewHolder class,
                // so a recycled holder can move between the two kinds; each bind path must reset
                // every view the other one changes.
                View viewPp = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_products, parent, false);
                return new ViewHolder(viewPp);
            case TYPE_NEW_PRODUCT:
                View viewNp = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view_products_card, parent, false);
                return new ViewHolderCreate(viewNp);
            case TYPE_ACCOUNT_OTHER_BANK:
                View viewNp1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_products, parent, false);
                return new ViewHolder(viewNp1);
            case TYPE_HEADER_ACCOUNTS_OTHER_BANK:
                // Headers get their own layout and holder, so their views never mix with product
                // rows.
                View viewHead = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_header_otherbank, parent, false);
                return new ViewHolderHeaderOtherBank(viewHead);
            default:
                View viewD = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_customer_products, parent, false);
                return new ViewHolder(viewD);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item rather than read from the holder; both agree only
        // while the list has not changed since the last notification.
        int viewType = getItemViewType(position);
        Object item = customerProductsList.get(position);

        switch (viewType) {
            case TYPE_PRODUCT:
                CustomerProduct customerProduct = (CustomerProduct) item;
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.mainLayout.setVisibility(View.VISIBLE);
                //Bind product object
                onBindProduct(viewHolder, customerProduct);

                break;
            case TYPE_NEW_PRODUCT:
                onBindNewProduct((ViewHolderCreate) holder, (CustomerProductToCreation) item);
                break;

            case TYPE_ACCOUNT_OTHER_BANK:
                OtherBanksAccount otherBanksAccount = (OtherBanksAccount) item;
                ViewHolder viewHolderOther = (ViewHolder) holder;
                viewHolderOther.mainLayout.setVisibility(View.VISIBLE);
                onBindProduct(viewHolderOther, otherBanksAccount);
                break;

            case TYPE_HEADER_ACCOUNTS_OTHER_BANK:
                onBindHeaderOtherBank((ViewHolderHeaderOtherBank) holder, (OtherBanksHeader) item);
                break;
        }

    }

    /**
     * Steps run in this order so that the type-specific branch comes last and can recolour the
     * amount and name after balance formatting; the main-account badge and the product icon are
     * set on every bind because the holder may be recycled.
     */
    private void onBindProduct(ViewHolder viewHolder, CustomerProduct customerProduct) {
        viewHolder.mainLayout.setVisibility(View.VISIBLE);

        // Picks which amount to show for this product type before formatting it with the product's
        // currency.
        String amount = getAmountByProductType(customerProduct);

        onBindFormatBalanceTextColor(viewHolder, customerProduct, amount);


        viewHolder.productNameTv.setText(customerProduct.getName());
        viewHolder.firstContainerValueCurrencyTv.setText(customerProduct.getCurrency());
        onBindDefaultProduct(viewHolder, customerProduct);
        onBindProductImageResource(viewHolder.product_iv, customerProduct);
        onBindTypeSpecificData(viewHolder, customerProduct);

    }

    /**
     * Binds a row for an account held at another bank, using the account's own balance, name,
     * currency and IBAN rather than extended properties.
     */
    private void onBindProduct(ViewHolder viewHolder, OtherBanksAccount otherBanksAccount) {
        viewHolder.mainLayout.setVisibility(View.VISIBLE);

        // A null balance shows "-" instead of calling toString on null; otherwise the numeric
        // balance goes to the formatter as text.
        if (otherBanksAccount.getBalance() == null) {
            viewHolder.firstContainerValueTv.setText("-");
        } else {
            MobileCurrencyUtils.formatBalanceTextColor(viewHolder.firstContainerValueTv, otherBanksAccount.getBalance().toString(), null, otherBanksAccount.getCurrency());
        }

        viewHolder.productNameTv.setText(otherBanksAccount.getName());
        viewHolder.firstContainerValueCurrencyTv.setText(otherBanksAccount.getCurrency());
        // The badge view is hidden first because a recycled holder may still show a main-account
        // badge; it is shown again below only when a bank logo URL exists.
        viewHolder.mainAccountIv.setVisibility(View.GONE);
        viewHolder.product_iv.setImageResource(MobileCurrencyUtils.getLogoByCurrency(otherBanksAccount.getCurrency()));
        viewHolder.productNumberTv.setText(otherBanksAccount.getIban());
        // Setting a transparent resource clears the picture left by a previous item before Glide's
        // asynchronous load finishes, so the old image does not flash in this row.
        if (!TextUtils.isEmpty(otherBanksAccount.getBankLogoUrl())) {
            ((ImageView) viewHolder.mainAccountIv).setImageResource(R.color.transparent);
            ((ImageView) viewHolder.mainAccountIv).setVisibility(View.VISIBLE);
            // Glide is tied to the application context, so the request is not bound to the
            // lifecycle of the current screen.
            Glide.with(MobileApplicationClass.getInstance().getApplicationContext())
                    .load(otherBanksAccount.getBankLogoUrl()).into(((ImageView) viewHolder.mainAccountIv));
        }

    }

    /**
     * Fills a bank header row: name, a status line and reconnect link that appear only when the
     * connection is not active, and the bank image.
     */
    private void onBindHeaderOtherBank(ViewHolderHeaderOtherBank viewHolder, OtherBanksHeader otherBanksHeader) {
        viewHolder.bankNameTv.setText(otherBanksHeader.getBankName());
        // Both views use the same condition: an active status hides them, an inactive one shows
        // them.
        viewHolder.stateTv.setVisibility(otherBanksHeader.isStatusActive() ? View.GONE : View.VISIBLE);
        viewHolder.reconnectTv.setVisibility(otherBanksHeader.isStatusActive() ? View.GONE : View.VISIBLE);
        // The listener builds its PageData when tapped, so isAllProducts is read at click time;
        // the header's skill value is sent as RECONNECT_SKILL_TAG.
        viewHolder.reconnectTv.setOnClickListener(v -> {
            MobileApplicationWorkFlow.parseGotoAction(MobileApplicationClass.getInstance().getTopActivity(), "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK",
                    new PageData(new HashMap<String, Object>() {
                        {
                            put("RECONNECT_SKILL_TAG", otherBanksHeader.getSkill());
                            // For example, with isAllProducts set to true the reconnect flow
                            // returns to productsListPage; otherwise it returns to
                            // accountsListPage.
                            put("NAVIGATION_BACK", isAllProducts ? "productsListPage" : "accountsListPage");
                        }
                    }));
        });

        // The else branch sets the blank bank icon so a recycled header does not keep another
        // bank's image.
        if (!TextUtils.isEmpty(otherBanksHeader.getImgUrl())) {
            GlideUtils.loadImageIntoView(otherBanksHeader.getImgUrl(), viewHolder.imageBankIv);
        } else {
            viewHolder.imageBankIv.setImageResource(R.drawable.ic_blank_bank_icon);
        }
    }

    /**
     * Binds a "create a product" card: button text, description, optional image, whether the
     * button is enabled, and where a tap leads.
     */
    private void onBindNewProduct(ViewHolderCreate holderCreate, CustomerProductToCreation customerProductToCreation) {
        holderCreate.cardViewAddBt.setText(customerProductToCreation.getNameButton());
        holderCreate.cardViewAddTv.setText(customerProductToCreation.getTxt());

        // The image is only requested when a URL is present; with an empty URL the view keeps
        // whatever it already shows.
        if (!TextUtils.isEmpty(customerProductToCreation.getResUrl())) {
            GlideUtils.loadImageIntoView(customerProductToCreation.getResUrl(), holderCreate.cardViewAddIv);
        }

        // Starts as true, so type codes the switch does not list, such as 17 or 666, leave the
        // button enabled.
        boolean visible = true;

        // For each listed type code, checks whether the menu action the button leads to is
        // available to the user.
        MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

        switch (customerProductToCreation.getType()) {
            case 1:
                visible = menusValidationsHandler.isMenuActionAvailable("newDepositPage");
                break;
            // Case 2 has no break and falls into case 3, so both card types check the same tag;
            // the persistent corporate flag picks the corporate or individual card-request tag.
            case 2:
                //CREDIT_CARD
            case 3:
                // DEBIT_CARD
                visible = menusValidationsHandler.isMenuActionAvailable(MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG");
                break;
            case 12:
                visible = menusValidationsHandler.isMenuActionAvailable("loanSimulationPage");
                // LOAN
                break;
            case 18:
                visible = menusValidationsHandler.isMenuActionAvailable("openAccountPage");
                break;
            case 51:
                visible = menusValidationsHandler.isMenuActionAvailable(MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG");
                break;
        }
        // Availability only enables or disables the button; the card itself stays visible either
        // way.
        holderCreate.cardViewAddBt.setEnabled(visible);

        // The tap handler switches on the same type code again; types it does not list do nothing
        // when tapped.
        holderCreate.cardViewAddBt.setOnClickListener(view -> {
            switch (customerProductToCreation.getType()) {
                // Codes 1 and 17 both open the deposit page on tap, although the availability
                // check above covers only code 1.
                case 1:
                case 17:
                    MobileApplicationWorkFlow.parseGotoAction(true, activity, "newDepositPage", null);
                    break;
                case 2:
                    //CREDIT_CARD
                case 3:
                    // DEBIT_CARD
                    MobileApplicationWorkFlow.parseGotoAction(true, activity, MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG", null);
                    break;
                case 12:
                    // LOAN
                    MobileApplicationWorkFlow.parseGotoAction(true, activity, "loanSimulationPage", null);
                    break;
                case 18:
                    MobileApplicationWorkFlow.parseGotoAction(true, activity, "openAccountPage", null);
                    break;
                case 51:
                    MobileApplicationWorkFlow.parseGotoAction(true, activity, MobilePersistentData.getMobilePersistentData().isCorporate() ? "GOTO_CARD_REQUEST_CORPORATE_TAG" : "GOTO_CARD_REQUEST_INDIVIDUAL_TAG", null);
                    break;
                // Code 666 opens the add-other-bank-account flow with a fresh PageData whose
                // NAVIGATION_BACK is fixed to accountsListPage; it is the only branch here that
                // passes false as the first argument.
                case 666:
                    PageData pageData = new PageData(new HashMap<String, Object>());
                    pageData.getOtherData().put("NAVIGATION_BACK", "accountsListPage");
                    MobileApplicationWorkFlow.parseGotoAction(false, activity, "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK", pageData);
                    break;
            }
        });
    }

    /**
     * Formats the chosen amount into the first value view using the product's currency.
     */
    private void onBindFormatBalanceTextColor(ViewHolder holder, CustomerProduct customerProduct, String balance) {
        MobileCurrencyUtils.formatBalanceTextColor(holder.firstContainerValueTv, balance, null, customerProduct.getCurrency());
    }


    /**
     * All four optional views are hidden first because holders are recycled; only the matching
     * branch below shows the ones its product type uses.
     */
    private void onBindTypeSpecificData(ViewHolder holder, CustomerProduct customerProduct) {
        int type = customerProduct.getType();
        holder.productTypeTv.setVisibility(View.GONE);
        holder.dateTv.setVisibility(View.GONE);
        holder.starPointsTextTv.setVisibility(View.GONE);
        holder.starPointsTv.setVisibility(View.GONE);

        // Codes 1 and 17 show the maturity date and IBAN, 12 shows loan data, 2, 3 and 19 show
        // card data, and any other code, for example 18, shows only the IBAN.
        switch (type) {
            case 1:
            case 17:
                onBindDepositData(holder, customerProduct);
                onBindIban(holder, customerProduct);
                break;
            case 12:
                onBindLoanData(holder, customerProduct);
                break;
            case 2:
            case 3:
            case 19:
                onBindCardData(holder, customerProduct);
                break;
            default:
                onBindIban(holder, customerProduct);
                break;
        }

    }

    /**
     * Takes the IBAN from the product's extended properties, not from a direct getter.
     */
    private void onBindIban(ViewHolder holder, CustomerProduct customerProduct) {
        holder.productNumberTv.setText(AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "IBAN"));

    }

    private void onBindDepositData(ViewHolder holder, CustomerProduct customerProduct) {
        String maturityDate = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "TIME_DEPOSIT_MATURITY_DATE");
        // The date row appears only for a non-null value; an empty string still makes it visible,
        // with blank text.
        if (maturityDate != null) {
            holder.dateTv.setVisibility(View.VISIBLE);
            holder.dateTv.setText(maturityDate);
        }
    }

    /**
     * For loans the number line shows the product number, and the date row is always made visible
     * with the next payment date, even when the lookup finds no value.
     */
    private void onBindLoanData(ViewHolder holder, CustomerProduct customerProduct) {
        holder.productNumberTv.setText(customerProduct.getNumber());

        String nextPaymentDate = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "LOAN_NEXT_PAYMENT_DATE");
        holder.dateTv.setVisibility(View.VISIBLE);
        holder.dateTv.setText(nextPaymentDate);
    }

    private void onBindCardData(ViewHolder holder, CustomerProduct customerProduct) {
        // Cards show the masked form of the display number instead of an IBAN.
        holder.productNumberTv.setText(FormatterClass.formatStringToMaskedCardNumber(customerProduct.getDisplayNumber()));

        String starPoints = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "StarPoints");
        // The points row appears only for a non-empty value, formatted with two decimals, so
        // "1234.5" goes through formatNumberToDisplayXDecimals with 2.
        if (!TextUtils.isEmpty(starPoints)) {
            holder.starPointsTextTv.setVisibility(View.VISIBLE);
            holder.starPointsTv.setVisibility(View.VISIBLE);
            holder.starPointsTv.setText(FormatterClass.formatNumberToDisplayXDecimals(starPoints, 2));
        }

        String cardProductName = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "CARD_PRODUCT_NAME");
        if (!TextUtils.isEmpty(cardProductName)) {
            holder.productTypeTv.setVisibility(View.VISIBLE);
            holder.productTypeTv.setText(cardProductName);
        }

        // The blocked colours are set only in this branch; isBlockedState returns true for every
        // BTCardStatus except exactly "0".
        if (isBlockedState(customerProduct)) {
            holder.firstContainerValueTv.setTextColor(holder.itemView.getResources().getColor(R.color.disabled_amount));
            holder.productNameTv.setTextColor(holder.itemView.getResources().getColor(R.color.generalText));
        }

    }

    /**
     * The main-account badge is shown only for type 18 products flagged as default; every other
     * case hides it, which also resets recycled holders.
     */
    private void onBindDefaultProduct(ViewHolder holderCreate, CustomerProduct customerProduct) {
        if (customerProduct.getType() == 18 && customerProduct.getDefault()) {
            holderCreate.mainAccountIv.setVisibility(View.VISIBLE);
        } else {
            holderCreate.mainAccountIv.setVisibility(View.GONE);
        }
    }

    /**
     * Starting from "" and appending the lookup result turns a null result into the text "null".
     * So "0" returns false, while "1", "" or a missing status ("null") all return true.
     */
    private boolean isBlockedState(CustomerProduct customerProduct) {

        String cardState = "";
        cardState += AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "BTCardStatus");
        return !cardState.equals("0");
    }

    /**
     * Codes 1 and 17 show the balance, 12 shows the next loan payment value converted through
     * formatConvertBalance, and any other code shows the available balance.
     */
    private String getAmountByProductType(CustomerProduct customerProduct) {
        switch (customerProduct.getType()) {
            case 1:
            case 17:
                return customerProduct.getBalance();
            case 12:
                return FormatterClass.formatConvertBalance(AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "LOAN_NEXT_PAYMENT_VALUE"));
            default:
                return customerProduct.getAvaibleBalance();
        }
    }

    /**
     * Card types 2, 3 and 19 get a card-network logo; every other product gets a logo chosen by
     * its currency.
     */
    private void onBindProductImageResource(ImageView imageView, CustomerProduct customerProduct) {
        int type = customerProduct.getType();

        if (type == 2 || type == 3 || type == 19) {
            String cardState = "";

            cardState += AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "BTCardStatus");

            String cardNetwork = AccountsHelper.getValuefromExtendedPropertiesDefaultName(customerProduct.getExtendedProperties(), "CARD_NETWORK");

            // Here the flag is true only when the status text is exactly "0"; a missing status
            // becomes "null" and gives false.
            boolean cardBlocked = cardState.equals("0");

            imageView.setImageResource(MobileCurrencyUtils.getLogoByCardNetwork(cardNetwork, cardBlocked));

        } else {
            imageView.setImageResource(MobileCurrencyUtils.getLogoByCurrency(customerProduct.getCurrency()));
        }
    }

    /**
     * Stores the type's shortcut info in the shared productsInfo field before the two formatters
     * run, because formatIconsProductOperations reads that field; items that are not
     * CustomerProduct are skipped.
     */
    private void formatProductOperations(ViewHolder holder, int position) {
        Object obj = customerProductsList.get(position);
        if (obj instanceof CustomerProduct) {
            CustomerProduct customerProduct = (CustomerProduct) obj;
            productsInfo = getProductInfo(customerProduct.getType());
            formatIconsProductOperations(holder, position);
            formatClickProductOperations(holder, position);
        }
    }

    /**
     * Requires productsInfo to be set for this same item; a product type with no enum entry leaves
     * it null, and the getters here cannot run on null.
     */
    private void formatIconsProductOperations(ViewHolder holder, int position) {
        holder.productFirstOperationIv.setImageResource(productsInfo.getProductFirstOperationIcon());
        holder.productFirstOperationTv.setText(holder.itemView.getContext().getString(productsInfo.getProductFirstOperationLabel()));

        holder.productSecondOperationIv.setImageResource(productsInfo.getProductSecondOperationIcon());
        holder.productSecondOperationTv.setText(holder.itemView.getContext().getString(productsInfo.getProductSecondOperationLabel()));

        holder.productThirdOperationIv.setImageResource(productsInfo.getProductThirdOperationIcon());
        holder.productThirdOperationTv.setText(holder.itemView.getContext().getString(productsInfo.getProductThirdOperationLabel()));
    }

    /**
     * Wires the three shortcut areas of a product row; only current accounts (type 18) react,
     * using the external number as the PageData account value.
     */
    private void formatClickProductOperations(ViewHolder holder, int position) {
        Object obj = customerProductsList.get(position);

        if (obj instanceof CustomerProduct) {
            CustomerProduct customerProduct = (CustomerProduct) obj;

            final int productType = customerProduct.getType();
            final String exId = customerProduct.getExternalNumber();
            customerProduct.getNumber();

            // First shortcut on a type 18 product opens the same-bank transfer page.
            holder.productFirstOperationLl.setOnClickListener(view -> {
                if (productType == 18) {
                    PageData pageData = new PageData(null, exId, null, null);
                    MobileApplicationWorkFlow.parseGotoAction(activity, "sameBankTransferPage", pageData);
                }
            });

            // Second shortcut on a type 18 product opens the utility payments page.
            holder.productSecondOperationLl.setOnClickListener(view -> {
                if (productType == 18) {
                    PageData pageData = new PageData(null, exId, null, null);
                    MobileApplicationWorkFlow.parseGotoAction(activity, "utilityPaymentsPage", pageData);
                }
            });

            // The third shortcut gets a listener that does nothing.
            holder.productThirdOperationLl.setOnClickListener(view -> {
            });
        }
    }

    /**
     * Linear search over the enum constants; returns the first constant whose code matches, or
     * null for codes with no entry, such as 666.
     */
    private ProductsTypeInfo getProductInfo(int productType) {
        for (ProductsTypeInfo productsTypeInfo : ProductsTypeInfo.values()) {
            if (productsTypeInfo.productType == productType) {
                return productsTypeInfo;
            }
        }

        return null;
    }


    private void hideUnauthorizedButtons(ViewHolder holder, int position) {
    }


    /**
     * A null list counts as empty, so an adapter without data shows no rows.
     */
    @Override
    public int getItemCount() {
        if (customerProductsList == null) {
            return 0;
        }
        return customerProductsList.size();
    }

    /**
     * The size is read before clearing so the removal notice covers the old rows; for example,
     * five items give notifyItemRangeRemoved(0, 5).
     */
    public void clear() {
        int size = customerProductsList.size();
        customerProductsList.clear();
        notifyItemRangeRemoved(0, size);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Despite its name this is a setter; true makes product taps and header reconnects send
     * productsListPage as NAVIGATION_BACK.
     */
    public void isAllProducts(boolean allProducts) {
        this.isAllProducts = allProducts;
    }

    /**
     * Returns the adapter's own list instance, so changes made by the caller change what the
     * adapter reads.
     */
    public ArrayList<Object> getCustomerProductsList() {
        return this.customerProductsList;
    }

    /**
     * Replaces the list without any notify call, so the caller must refresh the adapter for the
     * new items to show.
     */
    public void setCustomerProductsList(ArrayList<Object> customerProductsList) {
        this.customerProductsList = customerProductsList;
    }

    /**
     * Maps a product type code to three shortcut icon and label resource pairs, used by
     * formatIconsProductOperations.
     */
    private enum ProductsTypeInfo {

        SAVING_ACCOUNT(1, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_reinforce,
                R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_deliveryplan,
                R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_liquidate),
        CREDIT_CARD(2, R.drawable.prod_card_cancel, R.string.product_list_shortcut_cardpayment,
                R.drawable.prod_card_pay, R.string.product_list_shortcut_cancelcard,
                R.drawable.prod_account_topup_phone, R.string.product_list_shortcut_topup),
        DEBIT_CARD(3, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_details,
                R.drawable.prod_card_transactions, R.string.product_list_shortcut_transactions,
                R.drawable.prod_card_cancel, R.string.product_list_shortcut_cancelcard),
        LOAN(12, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_details,
                R.drawable.prod_loan_payment_plan, R.string.product_list_shortcut_paymentsplan,
                R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_loantransactions),
        /**
         * Type 17 uses the same placeholder icon and label for all three shortcuts.
         */
        TERM_DEPOSIT(17, R.drawable.ic_no_photo, R.string.general_no_message,
                R.drawable.ic_no_photo, R.string.general_no_message,
                R.drawable.ic_no_photo, R.string.general_no_message),
        CURRENT_ACCOUNT(18, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_transfer,
                R.drawable.prod_account_pay_utility, R.string.product_list_shortcut_pay,
                R.drawable.prod_account_topup_phone, R.string.product_list_shortcut_topup),
        PREPAID_CARD_TAG(19, R.drawable.prod_account_transfer_same_bank, R.string.product_list_shortcut_details,
                R.drawable.prod_card_transactions, R.string.product_list_shortcut_transactions,
                R.drawable.prod_card_cancel, R.string.product_list_shortcut_cancelcard);

        /**
         * Enum constants are shared single instances, so calling a setter on one changes it for
         * every adapter that looks that type up.
         */
        private int productType;

        private int productFirstOperationIcon;
        private int productFirstOperationLabel;

        private int productSecondOperationIcon;
        private int productSecondOperationLabel;

        private int productThirdOperationIcon;
        private int productThirdOperationLabel;

        ProductsTypeInfo(int productType,
                         int productFirstOperationIcon, int productFirstOperationLabel,
                         int productSecondOperationIcon, int productSecondOperationLabel,
                         int productThirdOperationIcon, int productThirdOperationLabel) {
            this.productType = productType;
            this.productFirstOperationIcon = productFirstOperationIcon;
            this.productFirstOperationLabel = productFirstOperationLabel;
            this.productSecondOperationIcon = productSecondOperationIcon;
            this.productSecondOperationLabel = productSecondOperationLabel;
            this.productThirdOperationIcon = productThirdOperationIcon;
            this.productThirdOperationLabel = productThirdOperationLabel;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getProductFirstOperationIcon() {
            return productFirstOperationIcon;
        }

        public void setProductFirstOperationIcon(int productFirstOperationIcon) {
            this.productFirstOperationIcon = productFirstOperationIcon;
        }

        public int getProductFirstOperationLabel() {
            return productFirstOperationLabel;
        }

        public void setProductFirstOperationLabel(int productFirstOperationLabel) {
            this.productFirstOperationLabel = productFirstOperationLabel;
        }

        public int getProductSecondOperationIcon() {
            return productSecondOperationIcon;
        }

        public void setProductSecondOperationIcon(int productSecondOperationIcon) {
            this.productSecondOperationIcon = productSecondOperationIcon;
        }

        public int getProductSecondOperationLabel() {
            return productSecondOperationLabel;
        }

        public void setProductSecondOperationLabel(int productSecondOperationLabel) {
            this.productSecondOperationLabel = productSecondOperationLabel;
        }

        public int getProductThirdOperationIcon() {
            return productThirdOperationIcon;
        }

        public void setProductThirdOperationIcon(int productThirdOperationIcon) {
            this.productThirdOperationIcon = productThirdOperationIcon;
        }

        public int getProductThirdOperationLabel() {
            return productThirdOperationLabel;
        }

        public void setProductThirdOperationLabel(int productThirdOperationLabel) {
            this.productThirdOperationLabel = productThirdOperationLabel;
        }
    }

    /**
     * Holder for the "create a product" card; it extends ViewHolder, so the base holder
     * constructor also runs on the card layout.
     */
    public class ViewHolderCreate extends ViewHolder {

        CardView cardViewAdd;
        ImageView cardViewAddIv;
        TextView cardViewAddTv;
        Button cardViewAddBt;

        public ViewHolderCreate(View itemView) {
            super(itemView);

            // These views come from the empty_view_products_card layout inflated in
            // onCreateViewHolder.
            cardViewAdd = itemView.findViewById(R.id.empty_card);
            cardViewAddIv = itemView.findViewById(R.id.empty_card_iv);
            cardViewAddTv = itemView.findViewById(R.id.empty_card_tv);
            cardViewAddBt = itemView.findViewById(R.id.empty_card_bt);
        }
    }

    /**
     * Holder for own products and other-bank accounts; it handles row taps, while its views come
     * from the base holder class.
     */
    public class ViewHolder extends SingleBankProductViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {

            // getAdapterPosition gives the row's current position at tap time, which can differ
            // from the position it was bound at.
            Object obj = customerProductsList.get(getAdapterPosition());

            if (obj instanceof CustomerProduct) {
                CustomerProduct customerProduct = (CustomerProduct) obj;

                // In chooser mode the tap only reports the display number and product id to the
                // callback and stores the selection; no navigation happens.
                if (isProductChooser) {
                    productListItemPositionInterface.onItemClickedAccountNumber(customerProduct.getDisplayNumber(), customerProduct.getId(), false);
                    CustomerProductsListAdapter.this.selectedIndex = getAdapterPosition();
                    // The whole list is redrawn so both the old and the new selected rows update.
                    CustomerProductsListAdapter.this.notifyDataSetChanged();

                } else {
                    int type = customerProduct.getType();

                    ArrayList<Integer> accountTypeList = new ArrayList<>();
                    HashMap<String, Object> hashMap = new HashMap<>();

                    // NAVIGATION_BACK is added only in all-products mode; otherwise the details
                    // page gets no return target from here.
                    if (isAllProducts) {
                        hashMap.put("NAVIGATION_BACK", "productsListPage");
                    }

                    // Each branch sends the product number in PageData and an ACCOUNT_TYPE_LIST:
                    // [18] for current accounts, [12] for loans, [1, 17] for deposits and [3, 2]
                    // for cards; any other type code does nothing on tap.
                    if (type == 18) {
                        accountTypeList.add(18);
                        hashMap.put("ACCOUNT_TYPE_LIST", accountTypeList);
                        // Round-up accounts get the round-up details transaction id as
                        // ACCOUNT_ENABLING; other current accounts get the plain account details
                        // id.
                        if (AccountsHelper.isRoundUpAccount(customerProduct)) {
                            hashMap.put("ACCOUNT_ENABLING", TransactionsConstants.TransactionsValues.ROUND_UP_ACCOUNT_DETAILS.getTrxId());
                        } else {
                            hashMap.put("ACCOUNT_ENABLING", TransactionsConstants.TransactionsValues.ACCOUNT_DETAILS.getTrxId());
                        }
                        PageData pageData = new PageData(null, customerProduct.getNumber(), null, hashMap);

                        MobileApplicationWorkFlow.parseGotoAction(false, activity, "currentAccountDetailsPage", pageData);

                    } else if (type == 12) {

                        accountTypeList.add(12);
                        hashMap.put("ACCOUNT_TYPE_LIST", accountTypeList);
                        // Loans, and cards below, also pass the product object itself as the third
                        // PageData argument; current accounts and deposits pass null there.
                        PageData pageData = new PageData(null, customerProduct.getNumber(), customerProduct, hashMap);

                        MobileApplicationWorkFlow.parseGotoAction(false, activity, "currentAccountDetailsPage", pageData);

                    } else if (type == 1 || type == 17) {
                        accountTypeList.add(1);
                        accountTypeList.add(17);

                        hashMap.put("ACCOUNT_TYPE_LIST", accountTypeList);
                        PageData pageData = new PageData(null, customerProduct.getNumber(), null, hashMap);
                        MobileApplicationWorkFlow.parseGotoAction(false, activity, "currentAccountDetailsPage", pageData);

                    } else if (type == 19 || type == 3 || type == 2) {
                        // Types 19, 3 and 2 all send the list [3, 2], so type 19 is not itself
                        // part of the list.
                        accountTypeList.add(3);
                        accountTypeList.add(2);
                        hashMap.put("ACCOUNT_TYPE_LIST", accountTypeList);
                        PageData pageData = new PageData(null, customerProduct.getNumber(), customerProduct, hashMap);
                        MobileApplicationWorkFlow.parseGotoAction(false, activity, "currentAccountDetailsPage", pageData);
                    }


                }
            } else if (obj instanceof OtherBanksAccount) {
                // Other-bank accounts use their account number as the identifier; in chooser mode
                // the product id is passed as null.
                OtherBanksAccount otherBanksAccount = (OtherBanksAccount) obj;

                if (isProductChooser) {
                    productListItemPositionInterface.onItemClickedAccountNumber(otherBanksAccount.getAccountNumber(), null, false);
                    CustomerProductsListAdapter.this.selectedIndex = getAdapterPosition();
                    CustomerProductsListAdapter.this.notifyDataSetChanged();
                } else {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // navigationBack is forwarded as is, so it is null when the adapter was built
                    // with the first constructor; the account's skill goes along as BANK_SKILL.
                    hashMap.put("NAVIGATION_BACK", navigationBack);
                    hashMap.put("BANK_SKILL", ((OtherBanksAccount) obj).getSkill());
                    PageData pageData = new PageData(null, otherBanksAccount.getAccountNumber(), null, hashMap);
                    MobileApplicationWorkFlow.parseGotoAction(false, activity, "GOTO_OTHER_BANK_ACCOUNT_SELECTION", pageData);
                }
            }
        }
    }


}
