package com.obledor.com.bt.components;

public class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {
}
