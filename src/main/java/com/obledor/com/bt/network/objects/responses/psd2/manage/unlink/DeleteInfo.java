/*
 * Empty serializable type: no fields or methods, so no data.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.unlink;

import java.io.Serializable;

public class DeleteInfo implements Serializable {

}
