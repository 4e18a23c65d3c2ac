/*
 * Shows product sections in a RecyclerView as collapsible cards, each in one of three states:
 * loading, a product list, or an empty or error message. Sections are held in a map keyed by
 * product type, and sectionIds keeps their display order. A position first indexes sectionIds and
 * then looks up the map, so the two must change together. setErrorOnSection marks a section as
 * failed by giving it an empty product list and a retry listener, then rebinds everything so that
 * onBindViewHolder routes that section to bindEmptyView.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SectionAdapter extends RecyclerView.Adapter<ProductsSectionViewHolder> {

    /**
     * Handed unchanged to every view holder this adapter creates.
     */
    private String navigationBackForFragment;

    /**
     * Passed to the holder together with each product list in bindList.
     */
    private final boolean allProducts;
    private Resources resources;
    /**
     * Product types in display order; position n shows the section stored under sectionIds.get(n).
     */
    List<Integer> sectionIds = new ArrayList<>();

    /**
     * Sections keyed by product type. If two sections share a type, the later one replaces the
     * earlier in the map while sectionIds holds the type twice, so both positions show the later
     * section.
     */
    private HashMap<Integer, ProductsSection> productsSectionMap = new HashMap<>();

    public SectionAdapter(List<ProductsSection> sections, String navigationBackForFragment, Resources resources, boolean allProducts) {
        for (ProductsSection section : sections) {
            this.productsSectionMap.put(section.getProdType(), section);
            sectionIds.add(section.getProdType());
        }
        this.navigationBackForFragment = navigationBackForFragment;
        this.resources = resources;
        this.allProducts = allProducts;
    }

    @NonNull
    @Override
    public ProductsSectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = layoutInflater.inflate(R.layout.section_products, parent, false);
        return new ProductsSectionViewHolder(view, navigationBackForFragment);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductsSectionViewHolder holder, int position) {

        // Two-step lookup: position to product type, then product type to section.
        ProductsSection section = this.productsSectionMap.get(sectionIds.get(position));
        holder.customer_products_header_tv.setText(section.getDescription());
        // Header click toggles the section body open or closed
        holder.header_view_ll.setOnClickListener(v -> {
            if (holder.bodyCl.getVisibility() == View.VISIBLE) {
                holder.bodyCl.setVisibility(View.GONE);
                holder.customer_products_arrow.setImageResource(R.drawable.arrow_down);
            } else {
                holder.bodyCl.setVisibility(View.VISIBLE);
                holder.customer_products_arrow.setImageResource(R.drawable.arrow_up);
            }
        });

        // A null product list means the section is not loaded yet. An empty list means it loaded
        // with nothing or failed; setErrorOnSection always leaves an empty list.
        if (section.getProducts() == null) {
            bindLoading(holder, section);
        } else if (section.getProducts().size() > 0) {
            bindList(holder, section);
        } else {
            bindEmptyView(holder, section);
        }

    }

    protected void bindLoading(@NonNull ProductsSectionViewHolder holder, ProductsSection section) {
        holder.loading_srl.setVisibility(View.VISIBLE);
        holder.loading_srl.showLoadingView();
        // Hides any empty or error view left on a reused holder.
        holder.itemView.findViewById(R.id.empty_view).setVisibility(View.GONE);
    }

    protected void bindList(@NonNull ProductsSectionViewHolder holder, ProductsSection section) {
        holder.loading_srl.hideLoadingView();
        holder.loading_srl.setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.empty_view).setVisibility(View.GONE);
        // Requires the section's products to be an ArrayList; any other List type makes this cast
        // throw.
        holder.setList((ArrayList) section.getProducts(), allProducts);
    }

    protected void bindEmptyView(@NonNull ProductsSectionViewHolder holder, ProductsSection section) {
        holder.loading_srl.hideLoadingView();
        holder.loading_srl.setVisibility(View.GONE);
        // With no listener the section simply has no products and shows a warning without retry. A
        // listener set by setErrorOnSection shows the error with its retry hint.
        if (section.clickListener == null) {
            showWarningMessage(holder.itemView, holder.itemView.getResources().getString(R.string.add_account_no_data));
        } else {
            showErrorMessage(holder.itemView, section.errorMessage, section.clickListener);
        }

    }

    @Override
    public int getItemCount() {
        return sectionIds.size();
    }

    @Override
    public long getItemId(int position) {
        // The product type doubles as the item ID.
        return this.productsSectionMap.get(sectionIds.get(position)).getProdType();
    }

    public ProductsSection getProductsSectionByType(int prodType) {
        return productsSectionMap.get(prodType);
    }

    public ProductsSection removeSectionByType(int prodType) {
        // The Integer cast makes List.remove drop the value itself; with a plain int, prodType 3
        // would remove whatever sits at index 3.
        sectionIds.remove((Integer) prodType);
        return productsSectionMap.remove(prodType);
    }

    public void showWarningMessage(View v, String msg) {
        v.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        ImageView iv = v.findViewById(R.id.empty_view_iv);
        iv.setImageResource(R.drawable.ic_warning_icon);
        TextView tv = v.findViewById(R.id.empty_view_text);
        tv.setText(msg);
        tv.setVisibility(View.VISIBLE);
        ((TextView) v.findViewById(R.id.empty_view).findViewById(R.id.empty_view_tap_to_retry)).setVisibility(View.GONE);
        v.findViewById(R.id.empty_view).setOnClickListener(null);
        v.setOnClickListener(null);
    }

    public Set<Integer> getSetOfSections() {
        // Returns the map's live key view, so later additions or removals show through it.
        return productsSectionMap.keySet();
    }

    public void showErrorMessage(View v, String msg, View.OnClickListener clickListener) {
        v.findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        v.findViewById(R.id.empty_view).setOnClickListener(clickListener);
        ImageView iv = v.findViewById(R.id.empty_view_iv);
        iv.setImageResource(R.drawable.ic_failed_small_icon);
        TextView tv = v.findViewById(R.id.empty_view_text);
        tv.setVisibility(View.VISIBLE);
        tv.setText(msg);
        ((TextView) v.findViewById(R.id.empty_view).findViewById(R.id.empty_view_tap_to_retry)).setVisibility(View.VISIBLE);
        // Both the empty view and the whole card trigger the retry.
        v.setOnClickListener(clickListener);
    }

    public void setErrorOnSection(int type, final String message, final View.OnClickListener clickListener) {
        // Unknown product types are ignored.
        if (productsSectionMap.get(type) == null)
            return;
        // A null or empty message falls back to the generic server error text.
        productsSectionMap.get(type).errorMessage = (TextUtils.isEmpty(message)) ? resources.getString(R.string.error_generic_server_error_message) : message;
        productsSectionMap.get(type).clickListener = clickListener;
        // Clearing the list, or giving the section a new empty list, sends it to bindEmptyView on
        // the next bind; the listener set above makes that view show an error.
        if (productsSectionMap.get(type).getProducts() != null)
            productsSectionMap.get(type).getProducts().clear();
        else
            productsSectionMap.get(type).setProducts(new ArrayList<>());
        // Rebinds every section, not just the failed one.
        notifyDataSetChanged();
    }
}
