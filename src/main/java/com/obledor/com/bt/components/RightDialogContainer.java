package com.obledor.com.bt.components;

public class RightDialogContainer extends androidx.fragment.app.DialogFragment {
}
