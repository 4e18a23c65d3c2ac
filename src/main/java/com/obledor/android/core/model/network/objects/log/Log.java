package com.obledor.android.core.model.network.objects.log;

import java.io.Serializable;

public class Log implements Serializable {
}
