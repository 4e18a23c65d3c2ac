package com.obledor.com.bt.adapters.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists messages for bulk deletion. The selection is kept as adapter positions in selected, not as
 * message objects, so it refers to whatever item sits at each index.
 */
public class DeleteMessagesAdapter extends RecyclerView.Adapter<DeleteMessagesAdapter.ViewHolderDeleteItemMessages> {
    private List<MessageItem> messageItems;
    private ArraySet<Integer> selected;
    private MessagesSelectedInterface selectedInterface;

    public interface MessagesSelectedInterface{
        void selectedCount(int count);
    }

    public DeleteMessagesAdapter(List< MessageItem > messageItems, MessagesSelectedInterface selected) {
        this.messageItems = messageItems;
        this.selected = new ArraySet<>();
        this.selectedInterface = selected;
    }

    @NonNull
    @Override
    public ViewHolderDeleteItemMessages onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate( R.layout.deleteble_item_messages,parent,false );
        return new ViewHolderDeleteItemMessages( v );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderDeleteItemMessages holder, int position) {
        MessageItem messageItem = messageItems.get( position );
        // The listener is detached before setChecked so that restoring a recycled row's state does
        // not write into selected or fire selectedCount.
        holder.selectorCb.setOnCheckedChangeListener(null);
        holder.selectorCb.setChecked(selected.contains( position ));
        holder.selectorCb.setOnCheckedChangeListener(holder.checkedChangeListener);

        // Bold blue marks a checked row. It reads the checkbox state that was just set from
        // selected.
        int textAppearance = holder.selectorCb.isChecked() ? R.style.Text_msp_bold_16_mainBlue : R.style.Text_msp_regular_16_darkBlueGray;
        holder.titleTv.setTextAppearance( textAppearance );
        holder.titleTv.setText( messageItem.getSubject() );
        holder.dateTv.setText( FormatterClass.formatDateTimeToDisplay( messageItem.getCreationDate() ) );
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (messageItems == null) return 0;
        return messageItems.size();
    }

    /**
     * Returns a copy, so callers cannot change the adapter's selection through it.
     */
    public ArrayList< Integer > getSelected() {
        try{
            return new ArrayList< Integer >(selected);
        }catch(Exception e){
            return new ArrayList<>();
        }

    }

    /**
     * Both ends are inclusive: select(2, 4) adds 2, 3 and 4. Indices already present are kept
     * once. selectedCount is not called here.
     */
    public void select(int startIndex, int endIndex) {
        for(int i = startIndex; i <= endIndex; i++){
            selected.add(i);
        }

        notifyDataSetChanged();
    }

    public void deselect(int startIndex, int endIndex) {
        for(int i = startIndex; i <= endIndex; i++){
            selected.remove(i);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds indices 0 to size - 1 after clearing. Like select and deselect, it refreshes rows but
     * does not report the count.
     */
    public void selectAll() {
        selected.clear();
        for(int i = 0; i < messageItems.size(); i++){
            selected.add(i);
        }
        notifyDataSetChanged();
    }

    public void deSelectAll() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Messages come back in the set's iteration order, looked up by the stored positions in the
     * current list.
     */
    public List<MessageItem> getSelectedMessages(){
        ArrayList<MessageItem> messages = new ArrayList<>();

        for(int i : selected){
            messages.add(messageItems.get(i));
        }

        return messages;
    }

    public class ViewHolderDeleteItemMessages extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView dateTv;
        CheckBox selectorCb;

        public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the holder's position at event time rather than the one captured at bind,
                // so the row's current slot is recorded.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if(isChecked){
                    selected.add(position);
                }else{
                    selected.remove(position);
                }

                if(selectedInterface != null){
                    selectedInterface.selectedCount(selected.size());
                }


            }
        };

        private ViewHolderDeleteItemMessages(View itemView) {
            super( itemView );
            titleTv = itemView.findViewById( R.id.titleTv );
            dateTv = itemView.findViewById( R.id.dateTv );
            selectorCb = itemView.findViewById( R.id.selectorCb );
            // Tapping anywhere on the row toggles the checkbox. The rebind then restyles the title
            // for the new state.
            itemView.setOnClickListener(view -> {
                selectorCb.setChecked(!selectorCb.isChecked());
                notifyItemChanged(getAdapterPosition());
            });

            // The checkbox is made non-clickable so the row click is the only way to toggle it.
            selectorCb.setClickable(false);

            selectorCb.setOnCheckedChangeListener(checkedChangeListener);
        }
    }
}
