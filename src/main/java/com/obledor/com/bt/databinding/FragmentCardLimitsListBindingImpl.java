/*
 * Writes the two featured items into four text views. Each setter stores its item, sets its own
 * dirty bit (0x1 for the first, 0x2 for the second) and requests a rebind. executeBindings later
 * takes and clears all bits under the lock and refreshes only the text pairs whose own bit or the
 * invalidate-all bit 0x4 is set. The cards, inner layouts and recycler view are exposed with no
 * bound values.
 */
package com.obledor.com.bt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

import java.math.BigDecimal;

public class FragmentCardLimitsListBindingImpl extends FragmentCardLimitsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without bound values are listed by id; slots 0 to 4 are the root and the four
        // bound text views, which mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.cardLimitOne, 5);
        sViewsWithIds.put(R.id.featured_one_layout, 6);
        sViewsWithIds.put(R.id.cardLimitTwo, 7);
        sViewsWithIds.put(R.id.featured_two_layout, 8);
        sViewsWithIds.put(R.id.recycler_limits, 9);
    }
    /**
     * Root and the four text views that receive bound texts; they have no public field.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public FragmentCardLimitsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root, four bound text views and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCardLimitsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CardView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each bound view's tag once it is found, so the tag used for lookup is not left on
        // the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both text pairs to refresh, since both checks in executeBindings mask
                // with it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 and 3 are the variable ids also passed to notifyPropertyChanged; any other id returns
        // false to show the value was not taken. A value of another type throws ClassCastException
        // in the cast.
        if (2 == variableId) {
            setFeaturedLimitOne((CardLimitsResponse.Item) variable);
        }
        else if (3 == variableId) {
            setFeaturedLimitTwo((CardLimitsResponse.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFeaturedLimitOne(@Nullable CardLimitsResponse.Item FeaturedLimitOne) {
        this.mFeaturedLimitOne = FeaturedLimitOne;
        synchronized(this) {
            // OR keeps bits already pending, so setting both items before a frame gives one pass
            // that updates all four texts.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 2 are told before the views themselves change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFeaturedLimitTwo(@Nullable CardLimitsResponse.Item FeaturedLimitTwo) {
        this.mFeaturedLimitTwo = FeaturedLimitTwo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so both texts of a pair come from the same item even if it is
        // replaced meanwhile.
        CardLimitsResponse.Item featuredLimitOne = mFeaturedLimitOne;
        CardLimitsResponse.Item featuredLimitTwo = mFeaturedLimitTwo;
        String featuredLimitOneGetDescription = null;
        String featuredLimitTwoGetDescription = null;
        String featuredLimitOneLimitValuePaddedFeaturedLimitOneLimitCurrency = null;
        String featuredLimitOneLimitCurrency = null;
        String featuredLimitOneLimitValuePadded = null;
        String featuredLimitTwoLimitValuePadded = null;
        String featuredLimitTwoLimitValuePaddedFeaturedLimitTwoLimitCurrency = null;
        String featuredLimitTwoLimitCurrency = null;
        BigDecimal featuredLimitOneLimitValue = null;
        String featuredLimitOneDescription = null;
        BigDecimal featuredLimitTwoLimitValue = null;

        // True for bit 0x1 or 0x4. The value text joins limitValue, a space and limitCurrency: a
        // value of 1500.00 with currency EUR gives "1500.00 EUR".
        if ((dirtyFlags & 0x5L) != 0) {

                if (featuredLimitOne != null) {
                    // read featuredLimitOne.description
                    featuredLimitOneGetDescription = featuredLimitOne.getDescription();
                    // read featuredLimitOne.limitValue
                    featuredLimitOneLimitValue = featuredLimitOne.getLimitValue();
                    // read featuredLimitOne.limitCurrency
                    featuredLimitOneLimitCurrency = featuredLimitOne.getLimitCurrency();
                }


                // read (featuredLimitOne.limitValue) + (" ")
                featuredLimitOneLimitValuePadded = (featuredLimitOneLimitValue) + (" ");


                // read ((featuredLimitOne.limitValue) + (" ")) + (featuredLimitOne.limitCurrency)
                featuredLimitOneLimitValuePaddedFeaturedLimitOneLimitCurrency = (featuredLimitOneLimitValuePadded) + (featuredLimitOneLimitCurrency);
            // Stays null when the first item is null, which empties that text view.
            featuredLimitOneDescription = featuredLimitOneGetDescription;
        }
        // True for bit 0x2 or 0x4; builds the second pair the same way.
        if ((dirtyFlags & 0x6L) != 0) {

                if (featuredLimitTwo != null) {
                    // read featuredLimitTwo.description
                    featuredLimitTwoGetDescription = featuredLimitTwo.getDescription();
                    // read featuredLimitTwo.limitCurrency
                    featuredLimitTwoLimitCurrency = featuredLimitTwo.getLimitCurrency();
                    // read featuredLimitTwo.limitValue
                    featuredLimitTwoLimitValue = featuredLimitTwo.getLimitValue();
                }


                // read (featuredLimitTwo.limitValue) + (" ")
                featuredLimitTwoLimitValuePadded = (featuredLimitTwoLimitValue) + (" ");


                // read ((featuredLimitTwo.limitValue) + (" ")) + (featuredLimitTwo.limitCurrency)
                featuredLimitTwoLimitValuePaddedFeaturedLimitTwoLimitCurrency = (featuredLimitTwoLimitValuePadded) + (featuredLimitTwoLimitCurrency);
        }
        // Views are written only after all values are computed, and each pair only when its bit is
        // set, so setting one item leaves the other pair untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.mboundView1, featuredLimitOneDescription);
            TextViewBindingAdapter.setText(this.mboundView2, featuredLimitOneLimitValuePaddedFeaturedLimitOneLimitCurrency);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, featuredLimitTwoGetDescription);
            TextViewBindingAdapter.setText(this.mboundView4, featuredLimitTwoLimitValuePaddedFeaturedLimitTwoLimitCurrency);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
