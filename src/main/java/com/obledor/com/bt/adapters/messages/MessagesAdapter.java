package com.obledor.com.bt.adapters.messages;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.messages.MessagesListFragment;
import com.obledor.com.bt.uicomponents.superRecyclerView.swipe.BaseSwipeAdapter;
import com.obledor.com.bt.utils.FormatterClass;

import java.util.List;

/**
 * Swipeable message list with single selection. Rows can show a delete action when deletable is
 * set.
 */
public class MessagesAdapter extends BaseSwipeAdapter< MessagesAdapter.ViewHolder > {
    private int resource;
    private List< MessageItem > messageArrayList;
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private boolean deletable;
    private MessagesListFragment msgFrag;
    /**
     * -1 means no message is selected.
     */
    private int selectedPosition = -1;
    /**
     * Holds the last highlighted marker view so unSelectMessageMarker can clear it without a
     * rebind.
     */
    private View selectedMarker;

    public MessagesAdapter( Context activity, MessagesListFragment msgFrag, int resource, List< MessageItem > messageItems, boolean deletable ) {
        this.messageArrayList = messageItems;
        this.resource = resource;
        this.context = activity;
        this.msgFrag = msgFrag;
        this.deletable = deletable;
    }

    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View v = LayoutInflater.from( parent.getContext() )
                .inflate( resource, parent, false );
        return new ViewHolder( v );
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position ) {
        super.onBindViewHolder( holder, position );
        MessageItem item = messageArrayList.get( position );

        // Tries the explicit day-month-year pattern first. A null result falls back to the default
        // date-time formatter.
        String date = FormatterClass.formatDateToDisplay( item.getCreationDate(), "dd-MMM-yyyy HH:mm" );

        if ( date == null ) {
            date = FormatterClass.formatDateTimeToDisplay( item.getCreationDate() );
        }

        holder.date.setText( date );
        holder.mainSubject.setText( item.getSubject() );
        // Every bind sets all read/unread styling, so a recycled row never keeps the previous
        // message's look.
        if ( !item.getIsRead() ) {
            setUnRead( holder );

        } else {
            setRead( holder );
        }

        if ( deletable ) {
            holder.messageDelete.setVisibility( View.VISIBLE );
            // The click handler uses the position from bind time. The swipe on that row is closed
            // once the confirm dialog has been requested.
            holder.messageDelete.setOnClickListener( view -> {
                MessageItem messageItem = messageArrayList.get( position );
                msgFrag.showConfirmDeleteMessageDialog( messageItem.getMessageID() );

                closeItem( position );

            } );
        } else {
            // Without delete, swiping is turned off so the delete button cannot be revealed.
            holder.swipeLayout.setSwipeEnabled( false );
        }

        if ( holder.selectedMarker != null ) {

            if ( position == 0 && position == selectedPosition ) {
                holder.selectedMarker.setBackgroundColor( context.getResources().getColor( R.color.light_blue ) );
                holder.selectedMarker.getBackground().setAlpha( 20 );
                selectedMarker = holder.selectedMarker;
            } else if ( position == selectedPosition ) {
                holder.selectedMarker.setBackgroundColor( context.getResources().getColor( R.color.light_blue ) );
                holder.selectedMarker.getBackground().setAlpha( 20 );
                selectedMarker = holder.selectedMarker;
            } else {
                holder.selectedMarker.setBackgroundColor( context.getResources().getColor( R.color.transparent ) );
            }


        }


    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    /**
     * Marks the chosen message read locally and rebinds every row, so both the highlight and the
     * read styling update. The position must be a valid index.
     */
    public void selectionChanged( int position ) {
        this.selectedPosition = position;
        messageArrayList.get( selectedPosition ).setIsRead( true );
        notifyDataSetChanged();

    }

    public void unselecteAll() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }


    public int getSelected() {
        return selectedPosition;
    }

    /**
     * Unlike selectionChanged, this does not refresh rows, so the caller must trigger a redraw.
     */
    public void setSelected( int position ) {
        selectedPosition = position;
    }

    /**
     * Clears only the marker remembered from the last highlight, with no rebind.
     */
    public void unSelectMessageMarker() {
        if ( selectedMarker != null )
            selectedMarker.setBackgroundColor( context.getResources().getColor( R.color.transparent ) );
    }

    public class ViewHolder extends BaseSwipeableViewHolder implements View.OnClickListener {

        View messageBackground;
        View messageState;
        View divider;
        TextView mainSubject;
        TextView date;
        ImageView stateImageView;
        View messageDelete;
        View selectedMarker;
        View bottomBarMarginView;

        public ViewHolder( View itemView ) {
            super( itemView );
            messageBackground = itemView.findViewById( R.id.message_background );
            messageState = itemView.findViewById( R.id.message_state_color );
            stateImageView = itemView.findViewById( R.id.state_massage_iv );
            date = itemView.findViewById( R.id.textview_date );
            divider = itemView.findViewById( R.id.divider_read );
            messageDelete = itemView.findViewById( R.id.message_delete );
            swipeLayout = itemView.findViewById( R.id.swipe_layout );
            mainSubject = itemView.findViewById( R.id.textview_main_subject );
            bottomBarMarginView = itemView.findViewById( R.id.bottom_bar_margin_view );
            selectedMarker = itemView.findViewById( R.id.message_background );

            itemView.setOnClickListener( this );


        }

        @Override
        public void onClick( View view ) {
            // The adapter position is passed as both position and id. There is no AdapterView, so
            // the parent is null. A listener must be set before rows are clicked.
            itemClickListener.onItemClick( null, view, getAdapterPosition(), getAdapterPosition() );
        }
    }

    /**
     * setRead differs from this only in the state drawables and the subject colour.
     */
    private void setUnRead( ViewHolder holder ) {
        holder.messageState.setBackground( context.getResources().getDrawable( R.drawable.simple_circle_blue ) );
        holder.stateImageView.setImageDrawable( context.getResources().getDrawable( R.drawable.ic_messages_icon ) );
        holder.divider.setBackgroundColor( context.getResources().getColor( R.color.divider_background ) );
        Typeface subjectFont = ResourcesCompat.getFont( MobileApplicationClass.getInstance().getApplicationContext(), R.font.meta_serif_pro_bold );
        Typeface dateFont = ResourcesCompat.getFont( MobileApplicationClass.getInstance().getApplicationContext(), R.font.open_sans_regular );
        holder.mainSubject.setTypeface( subjectFont );
        holder.mainSubject.setTextColor( MobileApplicationClass.getInstance().getTopActivity().getResources().getColor( R.color.main_blue ) );
        holder.date.setTypeface( dateFont );
    }

    private void setRead( ViewHolder holder ) {
        holder.messageState.setBackground( context.getResources().getDrawable( R.drawable.simple_circle_grey ) );
        holder.stateImageView.setImageDrawable( context.getResources().getDrawable( R.drawable.ic_messages_read_icon ) );
        holder.divider.setBackgroundColor( context.getResources().getColor( R.color.divider_background ) );
        Typeface subjectFont = ResourcesCompat.getFont( MobileApplicationClass.getInstance().getApplicationContext(), R.font.meta_serif_pro_bold );
        Typeface dateFont = ResourcesCompat.getFont( MobileApplicationClass.getInstance().getApplicationContext(), R.font.open_sans_regular );
        holder.mainSubject.setTypeface( subjectFont );
        holder.mainSubject.setTextColor( MobileApplicationClass.getInstance().getTopActivity().getResources().getColor( R.color.header ) );
        holder.date.setTypeface( dateFont );
    }

    public void setOnItemClickListener( AdapterView.OnItemClickListener listener ) {
        this.itemClickListener = listener;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the adapter.
     */
    public void updateMessagesList( List< MessageItem > messages ) {
        this.messageArrayList = messages;
    }
}
