package com.obledor.com.bt.utils;

public class BaseInputUtils {
}
