/*
 * Supplies sticky month headers for a list of failed logins. Each item's header id is the hash of
 * its date printed as MM-yyyy, so neighbouring logins from the same month share one header. The
 * header text is the localized today string when the date matches the current month and year, and
 * otherwise the full month name and year, upper-cased.
 */
package com.obledor.com.bt.adapters.failedlogins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.utils.DateUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.failedLogins.Login;
import com.obledor.com.bt.utils.FormatterClass;
import com.eowise.recyclerview.stickyheaders.StickyHeadersAdapter;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class FailedLoginsHeaderAdapter implements StickyHeadersAdapter<FailedLoginsHeaderAdapter.ViewHolder> {

    private final List<Login> loginList;

    public FailedLoginsHeaderAdapter(List<Login> loginList) {
        this.loginList = loginList;
    }

    /**
     * Returns the header id for the item at the given position.
     *
     * @param position the item position
     * @return the header id
     */
    @Override
    public long getHeaderId(int position) {
        // Two logins in the same month and year print the same MM-yyyy text, so they get the same
        // hash and are grouped under one header.
        return FormatterClass.formatDateToDisplay(loginList.get(position).getDatehour(), "MM-yyyy").hashCode();
    }

    /**
     * Creates a new header ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.failed_logins_header_adapter, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Updates the header view to reflect the header data for the given position
     *
     * @param viewholder the header view holder
     * @param position   the header's item position
     */
    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        String monthYear = "";
        // The login date, after server-to-display conversion, is compared ignoring case with the
        // current month and year printed as MM-yyyy. On a match the label becomes the localized
        // today string instead of a month name.
        if (DateUtils.convertServerDateToDisplay(loginList.get(position).getDatehour()).equalsIgnoreCase(DateTimeFormat.forPattern("MM-yyyy").print(new DateTime()))) {
            monthYear = MobileApplicationClass.getInstance().getApplicationContext().getString(R.string.general_today);
        } else {
            monthYear = FormatterClass.formatDateToDisplay(loginList.get(position).getDatehour(), "MMMM yyyy");
        }

        viewholder.letter.setText(monthYear.toUpperCase());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView letter;

        public ViewHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.monthYearTv);
        }
    }

    /**
     * Appends the given logins after the last one, and does nothing when the held list is null. No
     * view refresh is triggered here.
     */
    public void addAllAtTheEnd(List<Login> loginsList) {
        if (loginList != null) {
            int position = loginList.size();
            loginList.addAll(position, loginsList);
        }
    }

    public void clear() {
        loginList.clear();
    }
}
