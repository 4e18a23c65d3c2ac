package com.obledor.com.bt.network.objects.responses.psd2.manage.unlink;

public class DeleteInfo {
}
