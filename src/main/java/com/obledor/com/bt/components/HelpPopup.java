package com.obledor.com.bt.components;

public class HelpPopup {
}
