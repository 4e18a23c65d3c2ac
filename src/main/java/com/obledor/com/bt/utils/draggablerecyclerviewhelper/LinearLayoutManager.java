package com.obledor.com.bt.utils.draggablerecyclerviewhelper;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
