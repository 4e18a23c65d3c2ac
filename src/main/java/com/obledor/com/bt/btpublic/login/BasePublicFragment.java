/*
 * Empty subclass of PageDataFragment that public screens such as CredentialsFragment extend.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.com.bt.PageDataFragment;

public class BasePublicFragment extends PageDataFragment {
}
