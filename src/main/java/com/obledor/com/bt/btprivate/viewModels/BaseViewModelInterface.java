/*
 * Contract for starting a data fetch identified by an integer component tag.
 */
package com.obledor.com.bt.btprivate.viewModels;

public interface BaseViewModelInterface {
    void retrieveData(int componentTag);
}
