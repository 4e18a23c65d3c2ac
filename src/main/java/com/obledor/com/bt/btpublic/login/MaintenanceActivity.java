package com.obledor.com.bt.btpublic.login;

public class MaintenanceActivity extends com.obledor.com.bt.btpublic.PublicActivity {
}
