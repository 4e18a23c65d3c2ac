/*
 * Shows a single-choice list of languages, each with a flag and a display name, and highlights the
 * chosen one. The constructor finds the initially selected row by matching the country field. A
 * tap moves selectedPos, reports the new language to the listener and redraws the whole list so
 * the old highlight clears.
 */
package com.obledor.com.bt.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.MobileCurrencyUtils;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    /**
     * Stays NO_POSITION when no entry matches the selected country, so no row is highlighted.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private LanguageRegionDefinition languageRegionDefinitionSelected;
    private OnLanguageSelectedInterface onLanguageSelectedInterface;
    private List<LanguageRegionDefinition> languageRegionDefinitionsList;

    public interface OnLanguageSelectedInterface{
        void onLanguageSelected(LanguageRegionDefinition selectedLanguage);
    }
    public LanguageAdapter(LanguageRegionDefinition languageRegionDefinitionSelected, List<LanguageRegionDefinition> languageRegionDefinitionsList, OnLanguageSelectedInterface onLanguageSelectedInterface) {
        this.languageRegionDefinitionSelected = languageRegionDefinitionSelected;
        this.onLanguageSelectedInterface = onLanguageSelectedInterface;
        this.languageRegionDefinitionsList = languageRegionDefinitionsList;
        setLanguageRegionDefinitionsSelected();
    }

    /**
     * The match ignores case and stops at the first hit, so among duplicates the earliest entry
     * wins. For example, selected "ro" matches "RO" at index 2, and selectedPos becomes 2.
     * languageRegionDefinitionSelected must be non-null.
     */
    private void setLanguageRegionDefinitionsSelected(){
        int i = 0;
        for(LanguageRegionDefinition languageRegionDefinition : languageRegionDefinitionsList){
            if(languageRegionDefinition.getCountry().equalsIgnoreCase(languageRegionDefinitionSelected.getCountry())){
                this.selectedPos = i;
                break;
            }
            i++;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.currencyCode)
        TextView currencyCode;
        @BindView(R.id.currencyFullName)
        TextView currencyFullName;
        @BindView(R.id.flagIv)
        ImageView flagIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(v -> {
                // Taps on the row that is already selected, and taps during layout changes, are
                // ignored, so the listener fires only on a real change.
                if (getAdapterPosition() != RecyclerView.NO_POSITION && selectedPos != getAdapterPosition()) {
                    selectedPos = getAdapterPosition();
                    onLanguageSelectedInterface.onLanguageSelected(languageRegionDefinitionsList.get(selectedPos));
                    // A full refresh rebinds every row, which moves the highlight from the old row
                    // to the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_currency, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        LanguageRegionDefinition languageRegionDefinition = languageRegionDefinitionsList.get(position);
        holder.currencyCode.setText(MobileCurrencyUtils.getLanguageByName(languageRegionDefinition.getDisplayLanguage()));
        // The second text line is always hidden for language rows.
        holder.currencyFullName.setVisibility(View.GONE);
        // The drawable name is built from the lowercased display language, e.g. "English" gives
        // "language_english". MobileCurrencyUtils resolves that name to a resource.
        holder.flagIv.setImageResource(MobileCurrencyUtils.getResourcesByName(
                "language_" + languageRegionDefinition.getDisplayLanguage().toLowerCase(),
                "drawable"));
        // The background is set in both branches because holders are recycled and would otherwise
        // keep a previous row's highlight.
        if (selectedPos == position) {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.list_selected_item_background));
        } else {
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getItemCount() {
        return this.languageRegionDefinitionsList.size();
    }
}
