package com.obledor.android.core.model.network.objects.periodicity;

import java.io.Serializable;

public class Periodicity implements Serializable {
}
