/*
 * Builds a readable type label for a branch from its branch-type and ATM-type lists.
 * BranchesAtmTypes holds the integer codes that are looked up in the ATM-type list. The label
 * joins localized strings with slashes, with the branch label first whenever there are branch
 * types.
 */
package com.obledor.com.bt.btprivate.branches.views;

import android.content.Context;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.com.bt.R;

public class BranchesHelper {

    /**
     * The codes are matched against the ATM-type list with contains, so that list must hold these
     * same integer values.
     */
    public enum BranchesAtmTypes {
        ATM(1),
        RECYCLER(2);

        private int val;

        BranchesAtmTypes(int val) {
            this.val = val;
        }

        public int getValue() {
            return val;
        }
    }

    public static String getAtmTypeDisplayDescription(Context context, Branch branch) {
        String typeAtm;
        // Both lists must be non-null because their sizes are read without a check; with branch
        // types present, ATM codes {1, 2} give branch/atm/recycler, {2} gives branch/recycler, and
        // {1} or other codes give branch/atm.
        if (branch.getBranchTypes().size() > 0 && branch.getATMTypes().size() > 0) {
            if (branch.getATMTypes().contains(BranchesAtmTypes.ATM.getValue()) && branch.getATMTypes().contains(BranchesAtmTypes.RECYCLER.getValue())) {
                typeAtm = String.format("%s/%s/%s", context.getString(R.string.branches_branch), context.getString(R.string.branches_atm), context.getString(R.string.branches_recycler));
            } else if (branch.getATMTypes().contains(BranchesAtmTypes.RECYCLER.getValue()) && !branch.getATMTypes().contains(BranchesAtmTypes.ATM.getValue())) {
                typeAtm = String.format("%s/%s", context.getString(R.string.branches_branch), context.getString(R.string.branches_recycler));
            } else {
                typeAtm = String.format("%s/%s", context.getString(R.string.branches_branch), context.getString(R.string.branches_atm));
            }
        } else if (branch.getBranchTypes().size() > 0 && branch.getATMTypes().size() <= 0) {
            // Reached with branch types present and no ATM types.
            typeAtm = context.getString(R.string.branches_branch);
        } else if (branch.getATMTypes().contains(BranchesAtmTypes.ATM.getValue()) && branch.getATMTypes().contains(BranchesAtmTypes.RECYCLER.getValue())) {
            // Branch types are empty here, so only ATM labels are used.
            typeAtm = String.format("%s/%s", context.getString(R.string.branches_atm), context.getString(R.string.branches_recycler));
        } else if (branch.getATMTypes().contains(BranchesAtmTypes.RECYCLER.getValue())) {
            typeAtm = context.getString(R.string.branches_recycler);
        } else {
            // Also reached when both lists are empty or the ATM codes include neither 1 nor 2,
            // giving the plain ATM label.
            typeAtm = context.getString(R.string.branches_atm);
        }
        return typeAtm;
    }
}
