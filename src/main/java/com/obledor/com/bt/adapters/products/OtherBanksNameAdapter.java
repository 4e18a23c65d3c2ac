/*
 * Lists bank names as selectable cards with one footer row after them. Clicking a card calls
 * setSelectedItem, which reports the bank through the interface, paints that card as selected and
 * posts a rebind of the previously selected row. Binding paints a card as unselected, and for the
 * row equal to selectedPosition performs a click so it is painted as selected again. Clicking the
 * footer navigates to the flow for adding another bank's account and switches the bottom
 * navigation to accounts.
 */
package com.obledor.com.bt.adapters.products;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.psd2.addmoney.AddMoneyStep1Fragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.Bank;
import com.obledor.com.bt.objects.PageData;

import java.util.ArrayList;
import java.util.HashMap;

public class OtherBanksNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer type below is a static int with no initializer, so its value is 0 and differs
     * from this value of 1.
     */
    private static int ITEM_VIEW_TYPE_NORMAL = 1;
    private static int ITEM_VIEW_TYPE_FOOTER;
    private ArrayList<Bank> items;
    private int selectedPosition;
    private OtherBanksNameAdapterInterface nameAdapterInterface;
    private BaseFragment baseFragment;
    /**
     * Starts at 0, so the first selection of any other row also rebinds row 0.
     */
    private int lastSelectedPosition;

    public OtherBanksNameAdapter(BaseFragment baseFragment, ArrayList<Bank> items, int selectedPosition, OtherBanksNameAdapterInterface nameAdapterInterface) {
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.nameAdapterInterface = nameAdapterInterface;
        this.baseFragment = baseFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM_VIEW_TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_other_banks, parent, false);
            return new OtherBanksNameAdapter.ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_other_banks_footer, parent, false);
            return new OtherBanksNameAdapter.ViewHolderFooter(view);
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        // Footer holders need no binding; only bank cards get colours and text.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bankCardView.setCardBackgroundColor(baseFragment.getResources().getColor(R.color.addmoney_card_bank_name_grey, MobileApplicationClass.getInstance().getTopActivity().getTheme()));
            ((ViewHolder) holder).bankName.setTextColor(baseFragment.getResources().getColor(R.color.general_icon_color, MobileApplicationClass.getInstance().getTopActivity().getTheme()));
            ((ViewHolder) holder).bankName.setText(items.get(position).getName());

            // The synthetic click re-runs setSelectedItem on every bind of the selected row, so
            // onBankSelected fires again. Because selectedPosition then equals
            // lastSelectedPosition, no further rebind is posted and the cycle stops.
            if (position == this.selectedPosition)
                ((ViewHolder) holder).itemView.performClick();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. For example, 3 banks give a count of 4, so
        // positions 0 to 2 are cards and position 3 is the footer.
        if (position != getItemCount() - 1)
            return ITEM_VIEW_TYPE_NORMAL;
        else
            return ITEM_VIEW_TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // The extra slot is for the footer, so an empty bank list still shows the footer row.
        return items.size() + 1;
    }

    private void setSelectedItem(CardView bankCardView, int adapterPosition) {

        // The listener is told first, and only then is the card restyled and the previous row
        // refreshed.
        nameAdapterInterface.onBankSelected(items.get(adapterPosition), adapterPosition);
        selectedPosition = adapterPosition;
        bankCardView.setCardBackgroundColor(baseFragment.getResources().getColor(R.color.white, MobileApplicationClass.getInstance().getTopActivity().getTheme()));
        TextView bankName = bankCardView.findViewById(R.id.bank_name);
        bankName.setTextColor(baseFragment.getResources().getColor(R.color.main_blue, MobileApplicationClass.getInstance().getTopActivity().getTheme()));
        // Example: selecting row 2 after row 0 posts a rebind of row 0, which repaints it grey.
        // Clicking the same row again posts nothing.
        if (selectedPosition != lastSelectedPosition) {
            int previousPosition = lastSelectedPosition;
            // Posting defers the notify, which matters because this method can run from
            // onBindViewHolder through performClick, and RecyclerView rejects change notifications
            // while it is laying out.
            bankCardView.post(() -> notifyItemChanged(previousPosition));
        }
        lastSelectedPosition = adapterPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView bankName;
        CardView bankCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.bank_name);
            bankCardView = itemView.findViewById(R.id.bank_card_view);
            itemView.setOnClickListener(view -> {
                setSelectedItem(bankCardView, getAdapterPosition());
            });
        }
    }

    public interface OtherBanksNameAdapterInterface {
        void onBankSelected(Bank bank, int position);
    }

    public class ViewHolderFooter extends RecyclerView.ViewHolder {

        public ViewHolderFooter(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // Skips navigation when the fragment is not attached to an activity, because the
                // casts below need a live activity.
                if (baseFragment != null && baseFragment.getActivity() != null) {

                    // The page data names the screen to return to and the skill type that the
                    // add-account flow receives.
                    MobileApplicationWorkFlow.parseGotoAction((BaseActivity) baseFragment.getActivity(),
                            "GOTO_OTHER_BANK_ACCOUNT_ADD_ACCOUNT_OTHER_BANK",
                            new PageData(new HashMap<String, Object>() {{
                                put("NAVIGATION_BACK", "GOTO_ADD_MONEY");
                                put("SKILL_TYPE",
                                        AddMoneyStep1Fragment.SkillTypeEnum.BTAccountAggregationPaymentInitiation.getValue());
                            }}));
                    // Moves the bottom navigation selection to the accounts tab after the
                    // redirect.
                    MobileApplicationWorkFlow.BottomNavigationSelectionChangeOnRedirect((FragmentActivity) baseFragment.getActivity(), R.id.action_accounts);

                }
            });
        }
    }
}
