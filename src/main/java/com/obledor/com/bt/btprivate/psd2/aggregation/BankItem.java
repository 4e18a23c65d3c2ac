/*
 * A comparable bank entry that exposes an image, a name and a skill string.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

public interface BankItem extends Comparable {

    public String getImage();

    public String getName();

    public String getSkill();
}
