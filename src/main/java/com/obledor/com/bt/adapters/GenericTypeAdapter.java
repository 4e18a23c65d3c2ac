/*
 * Lists plain strings in a searchable list. Each holder inflates the message type row layout and
 * shows the filtered option's string payload as its title.
 */
package com.obledor.com.bt.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;

public class GenericTypeAdapter extends SearchableListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageTypeViewHolder(parent);
    }

    public class MessageTypeViewHolder extends ViewHolder {

        @BindView(R.id.message_type_title)
        TextView title;

        public MessageTypeViewHolder(ViewGroup parent) {
            super(parent, R.layout.message_type_list_item);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItemAtPosition(int position) {
            // The option's payload must be a String. position indexes the filtered list, not the
            // full one.
            String messageType = (String) ((ListOption) optionsFiltered.get(position)).getObject();
            title.setText(messageType);

        }
    }

}
