/*
 * Shows a fixed list of quick-action menu entries taken from the children of rootList. Each row
 * gets a label, an icon and a "new" badge; the badge's image is chosen by the session language. A
 * tap first hands the entry to ParentMenu.gotoAction and then tags the Dynatrace user action
 * according to the entry's goto action. Nothing in this adapter changes currentList after
 * construction, so the rows stay the same until a new adapter is built.
 */
package com.obledor.com.bt.adapters.drawer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerConfigList;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;
import com.obledor.com.bt.utils.DynatraceUtils;

public class FabMenuAdapter extends RecyclerView.Adapter<FabMenuAdapter.ViewHolder> {

    NavigationDrawerObject rootList;
    NavigationDrawerObject currentList;
    ParentMenu parentMenu;

    private boolean exeAnimation = true;

    public FabMenuAdapter( NavigationDrawerObject rootList, ParentMenu parentMenu) {
        this.rootList = rootList;
        // currentList is a new object with its own children list, so clearing or refilling it
        // never alters rootList's list; the entry objects themselves are shared between the two
        // lists.
        this.currentList = new NavigationDrawerObject(rootList.getLabelResourceId(), rootList.getGotoAction(), null);
        this.currentList.setChildren(new NavigationDrawerConfigList());
        this.currentList.getChildren().addAll(rootList.getChildren());
        this.parentMenu = parentMenu;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fab_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each child is cast to NavigationDrawerObject, so a child of any other type would throw
        // ClassCastException here.
        NavigationDrawerObject menu = (NavigationDrawerObject) currentList.getChildren().get(position);
        holder.menuOptionTv.setText(menu.getLabel());

        // The badge decision is shared with the drawer menu: an entry is new only if its label
        // resource id appears in R.array.new_menu_entries.
        if (MenuAdapter.isNewMenuEntry(menu.getLabelResourceId()) && holder.isNewIv != null) {
            holder.isNewIv.setVisibility(View.VISIBLE);
            // With an empty language the badge is made visible but keeps whatever drawable the
            // view already had. "EN" or "en" selects the English image, and any other non-empty
            // code, such as "ro", selects the other image.
            if (!TextUtils.isEmpty(SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage())) {
                if (SessionInformation.getSingleton().getLanguageRegionDefinition().getLanguage().equalsIgnoreCase("en")) {
                    holder.isNewIv.setImageDrawable(ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.ic_icon_menu_new_en, null));
                } else {
                    holder.isNewIv.setImageDrawable(ResourcesCompat.getDrawable(MobileApplicationClass.getInstance().getContext().getResources(), R.drawable.ic_icon_menu_new_ro, null));
                }
            }
        } else if (holder.isNewIv != null) {
            holder.isNewIv.setVisibility(View.GONE);
        }
        holder.menuOptionTv.setText(menu.getLabel());
        holder.imageView2.setImageResource(menu.getIcon());

        // The listener is replaced on every bind, so the lambda always captures the entry that is
        // shown in this row now.
        holder.menuOptionCl.setOnClickListener(v -> {
            parentMenu.gotoAction(menu);
            // Tag the Dynatrace user action with the chosen quick action
            switch (menu.getGotoAction()) {
                case "GOTO_ADD_MONEY":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_AddMoney");
                    break;
                case "GOTO_TRANSFERS_SAME_BANK_CROSS_CURRENCY_TAG":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_Exchange");
                    break;
                case "GOTO_REQUEST_LOAN_ONLINE_CREDIT_MULTI_STEP":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_Loan");
                    break;
                case "paymentsPage":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_Payments");
                    break;
                case "customizeFavouritesPage":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_PaymentsFavourite");
                    break;
                case "sameBankTransferPage":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_TransferSameBank");
                    break;
                case "utilityPaymentsPage":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_PayBills");
                    break;
                case "gotocardlesswithdrawal":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_CardlessWithdrawal");
                    break;
                case "GOTO_ROUND_UP_ACCOUNT_ENTRY":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_RoundUp");
                    break;
                case "cardChangeStatusPage":
                    DynatraceUtils.modifyUserAction("DBoard_QuikActn_CardsStatus");
                    break;
            }
        });
    }

    @Override
    public int getItemCount() {
        return currentList.getChildren().size();
    }


    /**
     * The fields are filled by ButterKnife.bind through the matching ViewBinding class. They are
     * package-visible so that binding class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_option_tv)
        TextView menuOptionTv;
        @BindView(R.id.menu_option_cl)
        ConstraintLayout menuOptionCl;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.is_new_iv)
        ImageView isNewIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is the callback that receives the tapped entry, and it decides what the entry opens.
     */
    public interface ParentMenu {
        void gotoAction(NavigationDrawerObject menu);
    }

    /**
     * The nested class adapts Animation.AnimationListener so that subclasses receive the animated
     * view together with the animation. Repeat events are dropped.
     */
    private abstract static class ViewAnimationListener implements Animation.AnimationListener {
        private final View view;

        protected ViewAnimationListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            onAnimationStart(view, animation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            onAnimationEnd(view, animation);
        }

        protected abstract void onAnimationEnd(View view, Animation animation);

        protected abstract void onAnimationStart(View view, Animation animation);
    }
}
