package com.obledor.com.bt.objects.samebanktransfer;

import java.io.Serializable;

/**
 * The Data part of a same-bank transfer QR payload.
 */
public class SameBankQrCodeDataObject implements Serializable {
}
