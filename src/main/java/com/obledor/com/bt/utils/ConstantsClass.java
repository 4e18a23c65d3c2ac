package com.obledor.com.bt.utils;

public class ConstantsClass {

    /**
     * The kinds of customer a transfer can be made for.
     */
    public enum CustomerTypes {
        Individual, Corporate, Employee
    }
}
