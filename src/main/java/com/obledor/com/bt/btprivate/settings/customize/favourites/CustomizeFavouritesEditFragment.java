package com.obledor.com.bt.btprivate.settings.customize.favourites;

public class CustomizeFavouritesEditFragment extends com.obledor.com.bt.BaseFragment {
}
