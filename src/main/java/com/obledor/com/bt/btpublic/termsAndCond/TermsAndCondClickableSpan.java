package com.obledor.com.bt.btpublic.termsAndCond;

public class TermsAndCondClickableSpan extends android.text.style.ClickableSpan {
}
