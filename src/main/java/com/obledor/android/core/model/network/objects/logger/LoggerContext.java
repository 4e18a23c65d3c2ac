package com.obledor.android.core.model.network.objects.logger;

import java.io.Serializable;

public class LoggerContext implements Serializable {
}
