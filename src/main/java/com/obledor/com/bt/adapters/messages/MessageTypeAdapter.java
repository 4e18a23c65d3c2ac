package com.obledor.com.bt.adapters.messages;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.serarchblepiker.ListOption;
import com.obledor.com.bt.components.serarchblepiker.SearchableListAdapter;

/**
 * Picker list in which each option's object is the message type shown as its title.
 */
public class MessageTypeAdapter extends SearchableListAdapter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageTypeViewHolder( parent );
    }

    public class MessageTypeViewHolder extends ViewHolder {

        @BindView(R.id.message_type_title)
        TextView title;

        public MessageTypeViewHolder( ViewGroup parent ) {
            super( parent, R.layout.message_type_list_item );
            ButterKnife.bind( this, itemView );
        }

        @Override
        public void bindItemAtPosition( int position ) {
            // Reads from optionsFiltered so positions match the search results. The cast requires
            // each option's object to be a String.
            String messageType = (String) ((ListOption) optionsFiltered.get( position )).getObject();
            title.setText( messageType );
        }
    }
}
