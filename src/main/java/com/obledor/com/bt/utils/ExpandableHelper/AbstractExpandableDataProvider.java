package com.obledor.com.bt.utils.ExpandableHelper;

public abstract class AbstractExpandableDataProvider {
}
