package com.obledor.android.core.features.presenters.integratedPosition.objects;

public class IntegratedPositionProductObject {
}
