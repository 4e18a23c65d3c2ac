package com.obledor.android.core.model.database;

import java.io.Serializable;

public class CustomLogin implements Serializable {
}
