package com.talvira.module.Fregments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvira.module.Views.TalviraView;

/**
 * Hosts a widget view built by Talvira.startWidgetWithFragment. The view must be set before the
 * fragment creates its view.
 */
public class TalviraFragment extends Fragment {

    private TalviraView talviraView;

    public void setTalviraView(TalviraView talviraView) {
        this.talviraView = talviraView;
    }

    /**
     * The same view is returned on every call, so it is detached from a previous parent first.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (talviraView != null && talviraView.getParent() instanceof ViewGroup) {
            ((ViewGroup) talviraView.getParent()).removeView(talviraView);
        }
        return talviraView;
    }
}
