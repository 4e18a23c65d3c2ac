package com.obledor.com.bt.btprivate.messages;

public class MessagesNewMessagePhoneActivity extends com.obledor.com.bt.btprivate.PrivateActivity {
}
