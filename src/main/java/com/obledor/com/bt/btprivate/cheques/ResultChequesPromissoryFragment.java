/*
 * Displays the cheque and promissory-note transactions that ChequesPromissoryNotesFragment found.
 * onCreate takes the transaction list and the instrument list from the PageData extras.
 * onCreateView then shows them in a RecyclerView through PromissoryNotesAdapter, or shows a
 * no-results warning.
 */
package com.obledor.com.bt.btprivate.cheques;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.adapters.cheques.PromissoryNotesAdapter;
import com.obledor.com.bt.network.objects.responses.ChequeTransactionResponse;
import com.obledor.com.bt.objects.Instrument;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.utils.draggablerecyclerviewhelper.LinearLayoutManager;

import java.util.HashMap;
import java.util.List;

public class ResultChequesPromissoryFragment extends BaseFragment {

    /**
     * Keys of the PageData extras map; ChequesPromissoryNotesFragment.openDetails stores its
     * values under these same keys.
     */
    public static final String PROMISSORY_NOTES = "promissoryNotes";
    public static final String INSTRUMENTS = "instruments";

    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.empty_view_text)
    TextView emptyViewText;

    private Unbinder unbinder;

    private List<ChequeTransactionResponse.ChequeNotesTransactions> promissoryNotes;
    private List<Instrument> instruments;

    public ResultChequesPromissoryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing PageData or extras leave both lists null, which onCreateView treats as an empty
        // result.
        PageData pageData = getPageData();
        if (pageData != null) {
            HashMap<String, Object> otherData = pageData.getOtherData();
            if (otherData != null) {
                // Unchecked casts: values stored under these keys must be lists of the expected
                // element types, or a ClassCastException appears later when their elements are
                // read.
                promissoryNotes = (List<ChequeTransactionResponse.ChequeNotesTransactions>) otherData.get(PROMISSORY_NOTES);
                instruments = (List<Instrument>) otherData.get(INSTRUMENTS);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_result_cheques_promissory, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // A null or empty list shows the warning, and the RecyclerView is then given no adapter or
        // layout manager.
        if (promissoryNotes != null && !promissoryNotes.isEmpty()) {
            // The instrument list goes to the adapter along with the notes; it is null if the
            // extras lacked it.
            PromissoryNotesAdapter promissoryNotesAdapter = new PromissoryNotesAdapter(promissoryNotes, instruments);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
            productList.setLayoutManager(linearLayoutManager);
            productList.setAdapter(promissoryNotesAdapter);
        } else {
            showWarningMessage(rootView, getString(R.string.cheques_promissory_transaction_no_results));
        }
        // The toolbar arrow routes to this fragment's onBackPressed.
        showToolbarBackArrow(() -> {
            onBackPressed();
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.cheques_promissory_notes_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls productList and emptyViewText; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

}
