/*
 * Declares an empty public class with no fields or methods.
 */
package com.obledor.com.bt;

public class DataBindingTriggerClass {

}
