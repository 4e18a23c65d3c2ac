/*
 * Shows a card's limits: items with limit ids 43 and 52 fill two featured cards, and all other
 * items go into a RecyclerView list. The items arrive as a serialized ArrayList through
 * newInstance, are read in onCreateView and laid out in onViewCreated. A tap on a list row,
 * through LimitsListAdapter's callback, or on either featured card ends in the listener's
 * onListItemInteraction with the chosen item.
 */
package com.obledor.com.bt.btprivate.cards.changecardlimits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.adapters.LimitsListAdapter;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseFragment;
import com.obledor.com.bt.components.ContentView;
import com.obledor.com.bt.databinding.FragmentCardLimitsListBinding;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_card_limits_list)
public class CardLimitsFragmentList extends BaseFragment<FragmentCardLimitsListBinding> implements LimitsListAdapter
        .OnListItemInteraction, View.OnClickListener {

    private static final String LIST_KEY = "list_key";


    private OnFragmentInteractionListener listener;
    private LimitsListAdapter adapter;
    private List<CardLimitsResponse.Item> valueList;
    @BindView(R.id.cardLimitOne)
    CardView cardLimitOne;
    @BindView(R.id.cardLimitTwo)
    CardView cardLimitTwo;
    Unbinder unbinder;

    public CardLimitsFragmentList() {
    }


    /**
     * The items are copied into an ArrayList because putSerializable needs a Serializable value
     * and the List interface is not one. A null list stores no arguments.
     */
    public static CardLimitsFragmentList newInstance(List<CardLimitsResponse.Item> items) {
        CardLimitsFragmentList fragment = new CardLimitsFragmentList();
        if (items != null) {
            Bundle args = new Bundle();
            args.putSerializable(LIST_KEY, new ArrayList<>(items));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the ArrayList stored by newInstance.
            valueList = (List<CardLimitsResponse.Item>) getArguments().getSerializable(LIST_KEY);
        }
        unbinder = ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nested scrolling off, the list moves with its parent instead of scrolling on its
        // own.
        binding.recyclerLimits.setNestedScrollingEnabled(false);
        binding.recyclerLimits.setLayoutManager(new LinearLayoutManager(getContext()));
        setListValues();
    }

    /**
     * Works on a copy so featured items can be removed while valueList is iterated; removing from
     * valueList inside the for-each would throw ConcurrentModificationException. BigDecimal equals
     * compares scale, so an id of 43 matches but 43.0 does not. If several items share a featured
     * id, each replaces the previous one, so the last is shown and all are removed from the list.
     */
    private void setListValues() {
        List<CardLimitsResponse.Item> listCopy = new ArrayList<>();
        listCopy.addAll(valueList);

        for (CardLimitsResponse.Item limit : valueList) {
            if (limit.getLimitId().equals(new BigDecimal("43"))) {
                binding.setFeaturedLimitOne(limit);
                cardLimitOne.setVisibility(View.VISIBLE);
                listCopy.remove(limit);
            }

            if (limit.getLimitId().equals(new BigDecimal("52"))) {
                binding.setFeaturedLimitTwo(limit);
                cardLimitTwo.setVisibility(View.VISIBLE);
                listCopy.remove(limit);
            }

        }

        // The adapter receives only the items that were not featured, with this fragment as its
        // click callback.
        binding.recyclerLimits.setAdapter(new LimitsListAdapter(listCopy, this));
        binding.featuredOneLayout.setOnClickListener(this);
        binding.featuredTwoLayout.setOnClickListener(this);
    }


    @Override
    public void onItemClicked(CardLimitsResponse.Item item) {
        listener.onListItemInteraction(item);
    }


    /**
     * The listener is not kept in the arguments, so it must be set again after recreation and
     * before any tap.
     */
    public void setListener(OnFragmentInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each featured layout passes the item stored in the binding for that card; clicks from other
     * ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.featured_one_layout:
                listener.onListItemInteraction(binding.getFeaturedLimitOne());
                break;
            case R.id.featured_two_layout:
                listener.onListItemInteraction(binding.getFeaturedLimitTwo());
                break;
            default:
                break;
        }
    }

    public interface OnFragmentInteractionListener extends Serializable {
        void onListItemInteraction(CardLimitsResponse.Item item);
    }
}
