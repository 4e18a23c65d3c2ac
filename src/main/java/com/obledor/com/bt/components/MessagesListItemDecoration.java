package com.obledor.com.bt.components;

public class MessagesListItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
