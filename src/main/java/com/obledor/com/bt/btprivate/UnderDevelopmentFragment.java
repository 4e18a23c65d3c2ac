/*
 * Placeholder screen that only inflates the fixed under-development layout. newInstance is its
 * factory and stores the given int screen id in the arguments under SCREEN_NAME_TAG.
 */
package com.obledor.com.bt.btprivate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;

public class UnderDevelopmentFragment extends BaseFragment {

    private final static String TAG = UnderDevelopmentFragment.class.getSimpleName();
    private static final String SCREEN_NAME_TAG = "screenName";
    public static final int CODE_REQUEST = 111;

    private Button transactionDetail;

    /**
     * The screen id is kept in the arguments bundle, so it survives recreation of the fragment.
     */
    public static UnderDevelopmentFragment newInstance(int screenName) {
        UnderDevelopmentFragment fragment = new UnderDevelopmentFragment();
        Bundle args = new Bundle();
        args.putInt(SCREEN_NAME_TAG, screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_under_development, container, false);
    }
}
