package com.obledor.android.core.model.input.favorites;

public class FavouriteItemInput {
}
