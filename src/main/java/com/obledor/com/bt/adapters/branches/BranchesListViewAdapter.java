/*
 * Binds a list of branches and ATMs into RecyclerView rows, each showing a type badge, a title,
 * working hours and an address. Taps are reported by position to the listener given at
 * construction. Each ViewHolder finds its views once, and bind then fills them for each branch.
 * populateTextView hides any field whose value is null or empty and renders the rest as HTML.
 */
package com.obledor.com.bt.adapters.branches;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.branches.views.OnBranchClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BranchesListViewAdapter extends RecyclerView.Adapter<BranchesListViewAdapter.ViewHolder> {

    private List<Branch> branchList;
    private int layoutId;
    /**
     * Receives the adapter position of a tapped row.
     */
    private OnBranchClickListener clickInterface;

    public BranchesListViewAdapter(int layoutId, List<Branch> branchList, OnBranchClickListener clickInterface) {
        this.layoutId = layoutId;
        this.branchList = branchList;
        this.clickInterface = clickInterface;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The list is read by position and not copied, so whoever changes it must also send the
        // matching RecyclerView notification.
        Branch branch = branchList.get(i);
        viewHolder.bind(branch);

    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView listBranchNameTv;
        TextView listBranchWorkingHourTv;
        TextView listBranchAddressTv;
        TextView listBranchCategoryTv;
        CircleImageView categoryIconView;

        public ViewHolder(View itemView) {
            super(itemView);
            listBranchNameTv = itemView.findViewById(R.id.list_branch_name_tv);
            listBranchWorkingHourTv = itemView.findViewById(R.id.list_branch_working_hour_tv);
            listBranchAddressTv = itemView.findViewById(R.id.list_branch_address_tv);
            listBranchCategoryTv = itemView.findViewById(R.id.list_branch_category);
            categoryIconView = itemView.findViewById(R.id.category_icon);
            // The holder handles taps on the whole row, so onClick can report the row's current
            // position.
            itemView.setOnClickListener(this);
        }

        protected void bind(Branch branch) {
            Drawable badgeDrawable;
            Context context = MobileApplicationClass.getInstance().getContext();


            // Same badge rule as the autocomplete rows: the ATM badge only for ATM-only entries,
            // otherwise the branch badge.
            if (!branch.getATMTypes().isEmpty() && branch.getBranchTypes().isEmpty()) {
                //Atm;
                badgeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_atm_badge, null);
            } else if (!branch.getBranchTypes().isEmpty() && branch.getATMTypes().isEmpty()) {
                //Branch
                badgeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bt_badge, null);
            } else {
                badgeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_bt_badge, null);
            }
            categoryIconView.setImageDrawable(badgeDrawable);
            // The category label is hidden for every row bound here.
            listBranchCategoryTv.setVisibility(View.GONE);


            // Fallback titles for unnamed entries are read from the activity currently on top.
            BaseActivity ctx = MobileApplicationClass.getInstance().getTopActivity();


            String branchName;

            // A non-empty name wins. Unnamed entries with both types read as branch/ATM, and
            // ATM-only ones as the ATM label. The rest keep their null or empty name, which
            // populateTextView then hides.
            if(branch.getName()!=null && !branch.getName().isEmpty()){
                branchName = branch.getName();
            }else{
                if ((branch.getBranchTypes().size() > 0) &&
                        (branch.getATMTypes().size() > 0)) {
                    branchName = String.format("%s/%s", ctx.getString(R.string.branches_branch), ctx.getString(R.string.branches_atm));
                } else if ((branch.getATMTypes().size() > 0)
                        && (branch.getBranchTypes().size() <= 0)) {
                    branchName = ctx.getString(R.string.branches_atm);
                } else {
                    branchName = branch.getName();
                }
            }


            populateTextView(listBranchNameTv, branchName);

            populateTextView(listBranchWorkingHourTv, branch.getWorkingPeriod());

            String street = branch.getAddress().getStreet();
            String city = branch.getAddress().getCity();
            // Street and city are joined with an HTML line break; a missing part is left out.
            String address = street == null ? city : city == null ? street : street + "<br>" + city;
            // For street "Main 1" and city "Town" the text is "Main 1<br>Town", shown on two
            // lines; with both null the address view is hidden.
            populateTextView(listBranchAddressTv, address);


        }

        private void populateTextView(TextView textView, String text) {
            if (text != null && !text.isEmpty()) {
                // Html.fromHtml lets the values carry markup, such as the line break joined into
                // the address.
                textView.setText(Html.fromHtml(text));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the list, and
            // RecyclerView.NO_POSITION if the row has no valid position at that moment.
            clickInterface.onBranchClick(getAdapterPosition());
        }
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public int getItemCount() {
        if (branchList == null) {
            return 0;
        }
        return branchList.size();
    }

}
