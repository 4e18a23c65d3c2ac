/*
 * Callback that receives the integer position of a selected tab.
 */
package com.obledor.com.bt.interfaces;

public interface ContainerPositionInterface {

    void tabSelected(int position);

}
