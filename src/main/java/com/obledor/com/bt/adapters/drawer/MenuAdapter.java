/*
 * Drives a drill-down drawer menu that starts by showing the children of rootList. When an entry
 * with children is tapped in a non-first menu, currentList is refilled in place with those
 * children and the toolbar title is set through DateMenu. Otherwise, and for every leaf entry, the
 * tapped entry is handed to ParentMenu. goToRoot restores the root entries. The click handlers,
 * the posted preselection and goToRoot all share and change currentList, isRootView and
 * exeAnimation on the UI thread. Rows slide in only when the menu is not the first menu.
 */
package com.obledor.com.bt.adapters.drawer;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    NavigationDrawerObject rootList;
    NavigationDrawerObject currentList;
    ParentMenu parentMenu;
    private DateMenu dateMenu;
    private boolean isRootView = true;
    /**
     * When true, entries with children are not opened in place but passed to parentMenu, and rows
     * are never animated.
     */
    private boolean isFirstMenu;
    /**
     * This is true at start and after each drill-down, and false after goToRoot, so the root rows
     * reappear without the slide-in until the next drill-down.
     */
    private boolean exeAnimation = true;
    /**
     * Holds the label of an entry to open automatically when its row is first bound; it is null
     * when no entry should be opened.
     */
    private String selectedOption = null;

    public MenuAdapter(boolean firstRoot, DateMenu dateMenu, NavigationDrawerObject rootList, ParentMenu parentMenu) {
        this.rootList = rootList;
        this.currentList = new NavigationDrawerObject(rootList.getLabelResourceId(), rootList.getGotoAction(), null);
        this.currentList.setChildren(new NavigationDrawerConfigList());
        this.currentList.getChildren().addAll(rootList.getChildren());
        this.parentMenu = parentMenu;
        isFirstMenu = firstRoot;
        this.dateMenu = dateMenu;
    }

    public MenuAdapter(boolean firstRoot, DateMenu dateMenu, NavigationDrawerObject rootList, ParentMenu parentMenu, String selectedOption) {
        this.rootList = rootList;
        this.currentList = new NavigationDrawerObject(rootList.getLabelResourceId(), rootList.getGotoAction(), null);
        this.currentList.setChildren(new NavigationDrawerConfigList());
        this.currentList.getChildren().addAll(rootList.getChildren());
        this.parentMenu = parentMenu;
        isFirstMenu = firstRoot;
        this.dateMenu = dateMenu;
        this.selectedOption = selectedOption;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Re-reads R.array.new_menu_entries from the top activity's resources on every call and scans
     * it linearly. An array slot with no resource reads as -1, so an entityId of -1 would match
     * such a slot.
     */
    public static boolean isNewMenuEntry(int entityId) {
        TypedArray newEntries = MobileApplicationClass.getInstance().getTopActivity().getResources().
                obtainTypedArray(R.array.new_menu_entries);
        for (int i = 0; i < newEntries.length(); i++) {
            int resourceId = newEntries.getResourceId(i, -1);
            if (resourceId == entityId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only if a submenu was showing and the root entries were restored. When the root
     * is already showing, nothing changes and the method returns false.
     */
    public boolean goToRoot() {
        if (!isRootView) {
            currentList.getChildren().clear();
            currentList.getChildren().addAll(rootList.getChildren());
            notifyDataSetChanged();
            // currentList keeps the label copied from rootList at construction, so the title goes
            // back to the root's label.
            dateMenu.setTitleToolbar(currentList.getLabel());
            isRootView = true;
            // Turning exeAnimation off here keeps the root rows from sliding in on the rebind that
            // notifyDataSetChanged triggers.
            exeAnimation = false;
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NavigationDrawerObject menu = (NavigationDrawerObject) currentList.getChildren().get(position);
        holder.menuOptionTv.setText(menu.getLabel());

        if (isNewMenuEntry(menu.getLabelResourceId()) && holder.isNewIv != null) {
            holder.isNewIv.setVisibility(View.VISIBLE);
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
        // The slide-in runs on every bind while exeAnimation is true, including binds of recycled
        // rows during scrolling.
        if (exeAnimation && !isFirstMenu) {
            fadeInView(holder.itemView);
        }
        // The preselected entry opens the first time its row is laid out, and only if it has
        // children. selectedOption is cleared then, so later binds do not open it again.
        if(selectedOption != null && selectedOption.equals(menu.getLabel()) && menu.getChildren() != null && !menu.getChildren().isEmpty()){
            selectedOption = null;
            if (!isFirstMenu) {
                // The list swap is posted rather than done during the bind, because calling
                // notifyDataSetChanged while RecyclerView is laying out raises
                // IllegalStateException.
                holder.itemView.post(() -> {
                    isRootView = false;
                    exeAnimation = true;
                    currentList.getChildren().clear();
                    currentList.getChildren().addAll(menu.getChildren());
                    notifyDataSetChanged();
                    dateMenu.setTitleToolbar(menu.getLabel());
                });
            } else {
                // In the first menu the preselected entry is handed to parentMenu right away, from
                // inside the bind call.
                parentMenu.gotoAction(menu);
            }
        }
        holder.menuOptionCl.setOnClickListener(v -> {
            if (menu.getChildren() != null && !menu.getChildren().isEmpty()) {
                if (!isFirstMenu) {
                    isRootView = false;
                    exeAnimation = true;
                    // Clearing and refilling keeps the same list instance that getItemCount reads.
                    // The new rows are copies of the entry references held in menu's children
                    // list.
                    currentList.getChildren().clear();
                    currentList.getChildren().addAll(menu.getChildren());
                    notifyDataSetChanged();
                    dateMenu.setTitleToolbar(menu.getLabel());
                } else {
                    parentMenu.gotoAction(menu);
                }
            } else {
                parentMenu.gotoAction(menu);
            }
        });
    }

    @Override
    public int getItemCount() {
        return currentList.getChildren().size();
    }

    /**
     * Loads R.anim.slide_in_right for the row; if the resource yields no animation, the row is
     * left as it is.
     */
    private void fadeInView(final View readerBackgroundView) {
        Animation messageTextFadeIn = AnimationUtils.loadAnimation(readerBackgroundView.getContext(), R.anim.slide_in_right);
        if (messageTextFadeIn != null) {
            messageTextFadeIn.setAnimationListener(new ViewAnimationListener(readerBackgroundView) {
                @Override
                protected void onAnimationStart(View view, Animation animation) {
                    // The row is made visible when the animation starts, so it also shows if it
                    // was hidden before.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                protected void onAnimationEnd(View view, Animation animation) {
                    // This only restores the flag that was already true when the animation
                    // started, since an animation runs only while exeAnimation is true.
                    exeAnimation = true;
                }
            });
            readerBackgroundView.startAnimation(messageTextFadeIn);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_option_tv)
        TextView menuOptionTv;
        @BindView(R.id.menu_option_cl)
        ConstraintLayout menuOptionCl;
        @BindView(R.id.is_new_iv)
        ImageView isNewIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ParentMenu {
        void gotoAction(NavigationDrawerObject menu);
    }

    /**
     * This callback receives the label of the list now being shown, for use as the toolbar title.
     */
    public interface DateMenu {
        void setTitleToolbar(String options);
    }

    /**
     * Forwards start and end events together with the row view. fadeInView subclasses it
     * anonymously so that it can reach the row and the adapter's exeAnimation.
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
