package com.obledor.com.bt.btprivate.settings.change.language;

public class ChangeLanguageFragment extends com.obledor.com.bt.BaseFragment {
}
