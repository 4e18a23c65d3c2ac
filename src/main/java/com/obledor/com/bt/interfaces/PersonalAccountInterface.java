package com.obledor.com.bt.interfaces;

/**
 * Personal account interface
 */
public interface PersonalAccountInterface {

    /**
     * Personal account changed
     *
     * @param position Position
     * @param object   Object
     */
    void hasChangedPersonalAccount(Integer position, int object);

    /**
     * Personal account changed, with a flag
     *
     * @param position Position
     * @param object   Object
     * @param flag     Flag
     */
    void hasChangedPersonalAccount(Integer position, int object, String flag);

    /**
     * Dashboard visibility
     *
     * @param visibility Visibility
     * @param flag       Flag
     */
    void hasDashboardVisibility(String visibility, boolean flag);

    /**
     * Has bt24 visibility
     *
     * @param position   Position
     * @param visibility Visibility
     */
    void hasBt24Visibility(Integer position, int visibility);

}
