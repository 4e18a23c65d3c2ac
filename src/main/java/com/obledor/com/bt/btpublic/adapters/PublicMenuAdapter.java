/*
 * Shows the children of one NavigationDrawerObject as a list of tappable labels and reports each
 * tap to a ParentPublicMenu. Rows are inflated from menu_item, wired through ViewHolder, and
 * filled by position from rootList.getChildren(). getItemCount reads the same list, so the two
 * always agree. A tap on an item with a non-empty child list calls gotoChildAction, and any other
 * tap calls gotoAction. Unless the adapter is the first menu, every bound row slides in from the
 * right.
 */
package com.obledor.com.bt.btpublic.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dynatrace.android.callback.Callback;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.NavigationDrawerObject;

public class PublicMenuAdapter extends RecyclerView.Adapter<PublicMenuAdapter.ViewHolder> {


    private NavigationDrawerObject rootList;
    private ParentPublicMenu parentMenu;
    /**
     * When true, rows are bound without the slide-in animation.
     */
    private boolean isFirstMenu;
    /**
     * Gates the slide-in together with isFirstMenu; it starts true and the animation-end callback
     * sets it to true again.
     */
    private boolean exeAnimation = true;

    public PublicMenuAdapter(boolean isFirstMenu, NavigationDrawerObject navigationDrawerItems, ParentPublicMenu parentMenu){
        this.rootList = navigationDrawerItems;
        this.isFirstMenu = isFirstMenu;
        this.parentMenu = parentMenu;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.menu_item, parent, false);

        return new ViewHolder(itemLayoutView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // position indexes rootList's children directly, so it stays valid only while below
        // getItemCount, which counts the same list.
        final NavigationDrawerObject drawerItem = rootList.getChildren().get(position);
        holder.menuOptionTv.setText(drawerItem.getLabel());

        // Runs on every bind, including rebinds of recycled rows, so rows scrolled back into view
        // animate again.
        if(exeAnimation && !isFirstMenu)
            fadeInView(holder.itemView);

        // The listener captures the drawerItem for this bind, and rebinding a recycled holder
        // replaces it.
        holder.menuOptionCl.setOnClickListener(v -> {
            Callback.onClick_enter(v);
            try {
                // A null child list and an empty one both count as a leaf and go to gotoAction.
                if (drawerItem.getChildren() != null && !drawerItem.getChildren().isEmpty()){
                    parentMenu.gotoChildAction(drawerItem);
                }else {
                    parentMenu.gotoAction(drawerItem);
                }
            } finally {
                Callback.onClick_exit();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return rootList.getChildren().size();
    }

    /**
     * Implemented by the host to handle taps: gotoChildAction receives items that have children,
     * gotoAction receives leaf items.
     */
    public interface ParentPublicMenu {
        void gotoChildAction(NavigationDrawerObject navigationDrawerObject);

        void gotoAction(NavigationDrawerObject navigationDrawerObject);
    }


    private void fadeInView(View view){

        Animation animation = AnimationUtils.loadAnimation(view.getContext(),R.anim.slide_in_right);
        // If loading yields null, nothing is animated and the view keeps its current visibility.
        if (animation != null) {
            animation.setAnimationListener(new ViewAnimationListener(view){
                @Override
                protected void onAnimationEnd(@NonNull View view, @NonNull Animation animation) {
                    exeAnimation = true;
                }

                @Override
                protected void onAnimationStart(@NonNull View view, @NonNull Animation animation) {
                    // The row is made visible as the slide begins, so it appears while moving in.
                    view.setVisibility(View.VISIBLE);
                }
            });
            view.startAnimation(animation);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.menu_option_tv)
        TextView menuOptionTv;
        @BindView(R.id.menu_option_cl)
        ConstraintLayout menuOptionCl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Adapts Animation.AnimationListener so subclasses receive the animated view with each start
     * and end callback; repeats are ignored.
     */
    private static abstract class ViewAnimationListener implements Animation.AnimationListener {
        private final View view;

        protected ViewAnimationListener(@NonNull View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(@NonNull Animation animation) {
            onAnimationStart(view, animation);
        }

        @Override
        public void onAnimationEnd(@NonNull Animation animation) {
            onAnimationEnd(view, animation);
        }

        @Override
        public void onAnimationRepeat(@NonNull Animation animation) {
        }

        protected abstract void onAnimationEnd(@NonNull View view, @NonNull Animation animation);
        protected abstract void onAnimationStart(@NonNull View view, @NonNull Animation animation);
    }

}
