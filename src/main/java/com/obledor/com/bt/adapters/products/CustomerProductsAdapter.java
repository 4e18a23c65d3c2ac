/*
 * Groups a mixed list of products into one row per product-type header, where each row holds a
 * nested vertical RecyclerView fed by its own CustomerProductsListAdapter. The constructor and
 * each data change run getHeadersTypes and then getProductByType: the first builds the sorted,
 * de-duplicated header list, and the second fills one bucket per header using matchType, so types
 * 2 and 3 share header 51 and types 1 and 17 share header 50. This order is required because
 * getProductByType iterates the header list. In product-chooser mode the grouping is bypassed:
 * there is one row that shows every item with its header hidden. Tapping a header toggles that
 * row's nested list.
 */
package com.obledor.com.bt.adapters.products;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.components.DpOffSetsItemDecoration;
import com.obledor.com.bt.components.TargetDpOffSetsItemDecoration;
import com.obledor.com.bt.interfaces.ProductListItemPositionInterface;
import com.obledor.com.bt.network.objects.responses.DepositsTotalizerResponse;
import com.obledor.com.bt.objects.CustomerProductToCreation;
import com.obledor.com.bt.utils.AccountsHelper;
import com.obledor.com.bt.utils.ExpandCollapseViewAnimation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class CustomerProductsAdapter extends RecyclerView.Adapter {

    /**
     * Forwarded to each grouped row's child adapter in onBindViewHolder, but not to the
     * chooser-mode child adapter.
     */
    private boolean isAllProducts;

    /**
     * Passed to ExpandCollapseViewAnimation, together with the row's adapter position, whenever a
     * header is toggled.
     */
    public interface CustomerProductsAdapterHeaderClick {
        void expand(int position);
        void collapse(int position);
    }

    protected BaseActivity activity;
    private CustomerProductsAdapterHeaderClick customerProductsAdapterHeaderClick;
    protected ArrayList<Object> items; //can be a CustomerProduct or CustomerProductToCreation or ItemProductsTotalizerAggregator
    private int layout;
    /**
     * One entry per row in display order, so a row's position indexes straight into this list.
     */
    protected ArrayList<Integer> typesOfProducts = new ArrayList<>();
    /**
     * Maps a header type to the items shown under it. A header with no matching item has no key.
     */
    private HashMap<Integer, ArrayList<Object>> listOfProductsByType = new HashMap<>();
    private ProductListItemPositionInterface productListItemPositionInterface;
    private boolean itemDecorationAlreadyDone = false;
    /**
     * Forwarded unchanged to every child adapter.
     */
    private int selectedIndex;
    /**
     * Hides headers even when there is more than one row.
     */
    protected boolean forceHideHeaders = false;
    private Boolean isDashboard;
    protected Boolean isProductChooser;
    boolean showCreateProduct;

    public CustomerProductsAdapter(BaseActivity activity,
                                   int layout,
                                   ArrayList<Object> items,
                                   CustomerProductsAdapterHeaderClick customerProductsAdapterHeaderClick,
                                   ProductListItemPositionInterface productListItemPositionInterface,
                                   boolean isProductChooser,
                                   int selectedIndex,
                                   boolean isDashboard,
                                   boolean showCreateProduct) {
        this.activity = activity;
        this.layout = layout;
        this.items = items;
        this.customerProductsAdapterHeaderClick = customerProductsAdapterHeaderClick;
        this.productListItemPositionInterface = productListItemPositionInterface;
        this.selectedIndex = selectedIndex;
        this.isDashboard = isDashboard;
        this.isProductChooser = isProductChooser;
        this.showCreateProduct = showCreateProduct;

        getHeadersTypes();
        getProductByType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderProp, int position) {
        if (holderProp instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holderProp;
            if (isProductChooser) {
                holder.headerViewLl.setVisibility(View.GONE);
                holder.emptyView.setVisibility(View.GONE);
                // The child adapter gets a copy of items, so a later clear or addAll on items does
                // not change what the child already holds.
                ArrayList<Object> productsList = new ArrayList<>(items);
                CustomerProductsListAdapter adapter = new CustomerProductsListAdapter(activity
                        , productsList
                        , this.productListItemPositionInterface
                        , isProductChooser, selectedIndex, isDashboard);

                holder.productsRecyclerView.setAdapter(adapter);
                loadRules(holder.productsRecyclerView);
            } else {

                if(!typesOfProducts.isEmpty()){

                    // Each row is one header, so the row position selects its header type
                    // directly.
                    Integer typeOfProduct = typesOfProducts.get(position);
                    ArrayList<Object> productsList;
                    if (counterProducts(typeOfProduct) != 0) {
                        productsList = new ArrayList<>(listOfProductsByType.get(typeOfProduct));

                        if (isProductChooser) {
                            holder.headerViewLl.setVisibility(View.GONE);
                            holder.emptyView.setVisibility(View.GONE);
                        }

                        // The header title is a string resource chosen by AccountsHelper for the
                        // grouped type, for example 50 or 51.
                        holder.customerProductsHeaderTv.setText(activity.getString(AccountsHelper.getCustomerProductTypeName(typeOfProduct)));


                        CustomerProductsListAdapter adapter = new CustomerProductsListAdapter(activity
                                , productsList
                                , productListItemPositionInterface
                                , isProductChooser, selectedIndex, isDashboard);
                        adapter.isAllProducts(isAllProducts);

                        holder.productsRecyclerView.setAdapter(adapter);
                        loadRules(holder.productsRecyclerView);

                        // The listener is set again on every bind and captures this holder, so it
                        // always toggles the row it is attached to.
                        holder.headerViewLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                expandOrCollapseAnimation(holder);
                            }
                        });

                        // With a single header, or when forced, the header is hidden, which also
                        // removes the only tap target for collapsing the list.
                        if (typesOfProducts.size() == 1 || forceHideHeaders) {
                            holder.headerViewLl.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
    }

    /**
     * Holders are recycled, so decorations are added only while the nested list has none.
     * Rebinding would otherwise stack the offsets again on each bind.
     */
    private void loadRules(RecyclerView productsRecyclerView) {
        if (productsRecyclerView.getItemDecorationCount() == 0) {
            // Each TargetDpOffSetsItemDecoration applies its offsets only where its predicate
            // returns true. This predicate and the next one split on whether the first position is
            // 0, so exactly one of them matches any call.
            productsRecyclerView.addItemDecoration(new TargetDpOffSetsItemDecoration((firstItemPosition, lastItemPosition) -> {
                if (firstItemPosition != 0) {
                    return true;
                }
                return false;
            }, 0, 10, 0, 0));

            productsRecyclerView.addItemDecoration(new TargetDpOffSetsItemDecoration((firstItemPosition, lastItemPosition) -> {
                if (firstItemPosition == 0) {
                    return true;
                }
                return false;
            }, 0, 20, 0, 0));

            productsRecyclerView.addItemDecoration(new TargetDpOffSetsItemDecoration((firstItemPosition, lastItemPosition) -> {
                if (firstItemPosition == lastItemPosition - 1) {
                    return true;
                }
                return false;
            }, 0, 0, 0, 20));
            // Applies to every item, on top of whichever targeted offsets match.
            productsRecyclerView.addItemDecoration(new DpOffSetsItemDecoration(DpOffSetsItemDecoration.OffSetTarget.ALL, 20, 0, 20, 0));
        }
    }

    private void expandOrCollapseAnimation(ViewHolder holders) {
        // A GONE list counts as collapsed, so this branch expands it and shows the up arrow. Any
        // other visibility collapses the list and shows the down arrow.
        if(holders.productsRecyclerView.getVisibility() == View.GONE) {
            holders.customerProductsArrowImageView.setImageResource(R.drawable.arrow_up);
            ExpandCollapseViewAnimation.expandWithoutAnimation(holders.productsRecyclerView, holders.emptyView, customerProductsAdapterHeaderClick, holders.getAdapterPosition());
        } else {
            holders.customerProductsArrowImageView.setImageResource(R.drawable.arrow_down);
            ExpandCollapseViewAnimation.collapseWithoutAnimation(holders.productsRecyclerView, holders.emptyView, customerProductsAdapterHeaderClick, holders.getAdapterPosition());
        }
    }

    /**
     * Example: items of types 1, 3, 17, 5, 2 map to 50, 51, 50, 5, 51. De-duplication keeps 50,
     * 51, 5, and sorting by weight (3, 2, 1) gives 5, 51, 50. Collections.sort is stable, so
     * headers of equal weight keep their first-seen order.
     */
    private void getHeadersTypes(){
        typesOfProducts = new ArrayList<>();
        for(Object object : items) {
            int currentType;
            if(object instanceof CustomerProduct) {
                currentType = ((CustomerProduct) object).getType();
            } else if(object instanceof CustomerProductToCreation) {
                currentType = ((CustomerProductToCreation) object).getType();
            } else if (object instanceof ItemProductsTotalizerAggregator){
                // Aggregator objects get their own header value.
                currentType = ItemProductsTotalizerAggregator.TYPE;
            } else {
                // Unrecognised objects still produce a header, -1.
                currentType = -1;
            }

            // group related product types under a single header
            if(currentType == 2 || currentType == 3) {
                currentType = 51;
            } else if(currentType == 1 || currentType == 17) {
                currentType = 50;
            }

            //verify if the header already exists
            boolean canAddType = true;
            for(Integer type : typesOfProducts){
                // Comparing an Integer with an int unboxes it, so this compares values, not
                // references.
                if(type == currentType){
                    canAddType = false;
                    break;
                }
            }

            if(canAddType){
                typesOfProducts.add(currentType);
            }
        }

        //sorting the headers list
        Collections.sort(typesOfProducts, Comparator.comparingInt(this::getProductTypeWeight));
    }

    // lower weight sorts first
    private int getProductTypeWeight(Integer type) {
        // Unlisted types, including -1 and the aggregator's -23, weigh 1 and sort first, while 12
        // sorts last. Cases 1, 17, 2 and 3 never reach here as headers after the mapping in
        // getHeadersTypes, but they share the weights of their group.
        switch (type) {
            case 1:
            case 17:
            case 50:
                return 3;
            case 2:
            case 3:
            case 51:
                return 2;
            case 12:
                return 4;
        }

        return 1;
    }

    /**
     * Scans every item once per header, so each bucket keeps the items in their original order.
     * Only CustomerProduct and CustomerProductToCreation carry their own type, and every other
     * object is treated as -1.
     */
    private void getProductByType(){
        listOfProductsByType = new HashMap<>();
        for(Integer typeOfProduct : typesOfProducts){
            for(Object object:items){
                int currentType;
                if(object instanceof CustomerProduct) {
                    currentType = ((CustomerProduct) object).getType();
                }else if(object instanceof CustomerProductToCreation) {
                    currentType = ((CustomerProductToCreation) object).getType();
                }else{
                    currentType = -1;
                }
                if(matchType(currentType, typeOfProduct)){
                    if(!listOfProductsByType.containsKey(typeOfProduct)){
                        // Arrays.asList returns a fixed-size list, so it is wrapped in an
                        // ArrayList to allow the add calls that follow.
                        listOfProductsByType.put(typeOfProduct,new ArrayList<>( Arrays.asList(object)));
                    }else{
                        listOfProductsByType.get(typeOfProduct).add(object);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the header has no bucket.
     */
    private Integer counterProducts(Integer typeOfProduct){
        Integer counter = 0;
        if(listOfProductsByType.containsKey(typeOfProduct)){
            counter = listOfProductsByType.get(typeOfProduct).size();
        }
        return counter;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {

        // Chooser mode always shows one row, even when items is empty.
        if(isProductChooser){
            return 1;
        }else{
            return typesOfProducts == null ? 0 : typesOfProducts.size();
        }

    }

    /**
     * Example: with three headers outside chooser mode, size is 3, getItemCount then returns 0 and
     * three rows are removed. In chooser mode, 1 - 1 removes none.
     */
    public void clear() {
        int size = getItemCount();
        this.items.clear();
        this.typesOfProducts = new ArrayList<>();
        // The chooser's one row stays, so only the rows that are gone are reported removed.
        notifyItemRangeRemoved(0, size - getItemCount());
    }

    /**
     * Appends to the current items instead of replacing them, then rebuilds the headers and
     * buckets. No change notification is sent here.
     */
    public void changeProductsData(ArrayList<Object> productsList) {
        this.items.addAll(productsList);
        getHeadersTypes();
        getProductByType();
    }

    public void setCustomerProductsList(ArrayList<CustomerProduct> customerProductsList) {
        // Stores a copy, so clear and addAll on items leave the caller's list unchanged.
        this.items = new ArrayList<>(customerProductsList);
        getHeadersTypes();
        getProductByType();
    }

    public void isAllProducts(boolean isAll) {
        this.isAllProducts = isAll;
    }

    /**
     * Example: header 51 matches objects of type 2 or 3, and header 50 matches 1 or 17. Any other
     * header matches only its own value, so header 5 matches only type 5.
     */
    private boolean matchType(int typeofObject, int typeofHeader){

        if(typeofHeader == 51 &&
                (typeofObject == 2 ||
                        typeofObject == 3)) {
            return true;
        } else if(typeofHeader == 50 &&
                (typeofObject == 1 ||
                        typeofObject == 17)) {
            return true;
        } else {
            return typeofObject == typeofHeader;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        View headerViewLl,
                emptyView;

        RecyclerView productsRecyclerView;

        TextView customerProductsHeaderTv;

        ImageView customerProductsArrowImageView;

        AppCompatButton viewAllButton;

        public ViewHolder(View v) {
            super(v);

            this.headerViewLl = v.findViewById(R.id.header_view_ll);
            this.emptyView = v.findViewById(R.id.empty_view);
            this.viewAllButton = v.findViewById(R.id.view_all_button);
            this.customerProductsHeaderTv = v.findViewById(R.id.customer_products_header_tv);
            this.customerProductsArrowImageView = v.findViewById(R.id.customer_products_arrow);
            this.productsRecyclerView = v.findViewById(R.id.list_products_rv);
            // Each holder creates its nested layout manager once, using the activity as context.
            this.productsRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        }
    }

    /**
     * Wraps a list of deposit totalizer items as a single entry in items. In getHeadersTypes it
     * counts as header TYPE.
     */
    public static class ItemProductsTotalizerAggregator {
        private static final int TYPE = -23;
        private ArrayList<DepositsTotalizerResponse.ItemProductsTotalizer> list;

        public ItemProductsTotalizerAggregator(ArrayList<DepositsTotalizerResponse.ItemProductsTotalizer> list) {
            this.list = list;
        }

        public ArrayList<DepositsTotalizerResponse.ItemProductsTotalizer> getList() {
            return list;
        }

        public void setList(ArrayList<DepositsTotalizerResponse.ItemProductsTotalizer> list) {
            this.list = list;
        }
    }
}
