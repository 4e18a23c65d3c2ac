/*
 * Lays out a list of ButtonGrouped entries as inflated, data-bound child views and reports taps by
 * each entry's value. setButtonsList stores the list and rebuilds at once. buildButtons clears
 * every child and inflates one view for each entry whose filter passes the menu availability
 * check. Each view's click goes through clickEvents to the GroupEvent listener, if one is set.
 * Edits made to the list returned by getButtonsList show only after buildButtons is called again.
 */
package com.obledor.com.bt.components.buttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.obledor.com.bt.btprivate.drawer.MenusValidationsHandler;
import com.obledor.com.bt.components.buttongroup.base.ButtonGrouped;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.databinding.DefaultButtonGroupedBinding;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroup extends LinearLayout {

    private List<ButtonGrouped> buttonsList;
    private int spaceBetween = 0;

    private GroupEvent groupEventInterface;

    private MenusValidationsHandler menusValidationsHandler = new MenusValidationsHandler();

    public ButtonGroup(Context context) {
        super(context);
    }

    public ButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public List<ButtonGrouped> getButtonsList() {
        // The list is created lazily and empty, so callers can fill it in place before calling
        // buildButtons.
        if (buttonsList == null)
            buttonsList = new ArrayList<>();

        return buttonsList;
    }

    public void setButtonsList(List<ButtonGrouped> buttonsList) {
        this.buttonsList = buttonsList;
        buildButtons();
    }

    public void buildButtons() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Clearing first keeps repeated builds from stacking duplicate buttons; a null list leaves
        // the group empty.
        removeAllViews();
        if (buttonsList != null) {
            for (final ButtonGrouped b : buttonsList) {

                // A filter id of zero or below means no filter, so the button is shown without a
                // lookup. A positive id is resolved to a transaction value, whose action must be
                // available in the menus handler for the button to appear.
                if(b.getFilterId() <= 0 || (b.getFilterId() > 0 && menusValidationsHandler.isMenuActionAvailable(TransactionsConstants.TransactionsValues.getById(b.getFilterId()).getAction()))){
                    // Passing true attaches the inflated root to this group; each entry's layout
                    // is bound through the DefaultButtonGroupedBinding type.
                    DefaultButtonGroupedBinding binding = DataBindingUtil.inflate(inflater, b.getResLayout(), this, true);
                    binding.setButton(b);

                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each listener captures its own final entry, so every tap reports the
                            // value of the button that was pressed.
                            clickEvents(b);
                        }
                    });
                }

            }
            invalidate();
        }

    }

    private void clickEvents(ButtonGrouped b) {
        if (groupEventInterface != null) {
            // The listener receives the entry's value, not its display text; with no listener the
            // tap is ignored.
            groupEventInterface.buttonClicked(b.getValue());
        }
    }

    public GroupEvent getGroupEventInterface() {
        return groupEventInterface;
    }

    public void setGroupEventInterface(GroupEvent groupEventInterface) {
        this.groupEventInterface = groupEventInterface;
    }

    public interface GroupEvent{
        void buttonClicked(String value);
    }
}
