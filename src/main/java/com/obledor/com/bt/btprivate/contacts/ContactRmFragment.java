/*
 * Shows one contact's name, address, email and phone, requested from ContactRmPresenter as soon as
 * the view is inflated. The presenter answers through the ContactRmView callbacks. showLoading and
 * hideLoading toggle the loading layout, a success fills the bound views, and a failure offers a
 * retry. View fields exist only between onCreateView and onDestroyView, so callbacks must arrive
 * in that window.
 */
package com.obledor.com.bt.btprivate.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.drawer.MoreMenuFragment;
import com.obledor.com.bt.controller.LetterOrImage;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.presenters.ContactRmPresenter;
import com.obledor.com.bt.network.views.ContactRmView;
import com.obledor.com.bt.objects.ContactsRM;
import com.obledor.com.bt.utils.IntentUtils;

import moxy.presenter.InjectPresenter;

public class ContactRmFragment extends BaseFragment implements ContactRmView {

    @InjectPresenter
    ContactRmPresenter contactRmPresenter;

    private Unbinder unbinder;

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.imagLI)
    LetterOrImage imagLI;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    public ContactRmFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.fragment_contact_rm, container, false);
        // Binding comes before setSize and getData because imagLI is used next and presenter
        // callbacks write to the bound fields.
        unbinder = ButterKnife.bind(this,view);
        // This title is replaced in onResume by menu_contact_your_rn.
        setActionBarTitle(getResources().getString(R.string.contact_us_rm_title));
        imagLI.setSize(44,44);
        getData();
        return view;
    }

    public void getData() {
        // The argument is ContactsUsFragment's class hash code, the same value ContactsUsFragment
        // uses as its COMPONENT_TAG.
        contactRmPresenter.changeContact(ContactsUsFragment.class.hashCode());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, so callbacks that touch them must not run after this point.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        formatToolbarIcons();
        setActionBarTitle(getString(R.string.menu_contact_your_rn));
        // The null check skips the back action once the fragment is detached, since onBackPressed
        // casts getActivity to BaseActivity.
        showToolbarBackArrow(() -> {
            if (getActivity() != null)
                onBackPressed();
        });
    }

    @Override
    public void onGetContactRmSuccess(ContactsRM contactsRM) {
        // A null result leaves the views as they were and shows no error.
        if(contactsRM != null){
            nameTv.setText(contactsRM.getNume());
            addressTv.setText(contactsRM.getSucursala());
            imagLI.setTextToLetters(contactsRM.getNume());
            imagLI.setLettersBackgroundColor(getResources().getColor(R.color.main_color));
            emailTv.setText(contactsRM.getEmail());
            phoneTv.setText(contactsRM.getTelefon());

            // Both listeners capture contactsRM, so taps use the values from the latest successful
            // load.
            emailTv.setOnClickListener((v) ->{IntentUtils.mailTo(getContext(),contactsRM.getEmail());});

            phoneTv.setOnClickListener((v) ->{IntentUtils.dialerNumber(getContext(),contactsRM.getTelefon());});

        }
    }

    @Override
    public void onGetContactRmFailed(String error) {
        // Retry just calls getData again and repeats the same request; each new failure shows a
        // new alert.
        showAlertOfRetry(error, () -> {
            getData();
        });
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    @Override
    public boolean onBackPressed() {
        // Returns true, so back is always treated as handled after the menu fragment is swapped
        // in.
        MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), MoreMenuFragment.newInstance("Contact_us"));
        return true;
    }
}
