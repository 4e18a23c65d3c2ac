package com.obledor.com.bt.btprivate.settings.customize.accounts;

public class CustomizeAccountsExpandableDataProvider {
}
