package com.obledor.com.bt.network.objects.responses.psd2.manage.link;

public class ConsentItem {
}
