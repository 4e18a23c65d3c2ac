/*
 * Serializable description of a category: its title, its description and an image resource id.
 */
package com.obledor.com.bt.btprivate.vignettes.model;

import java.io.Serializable;

public interface CategoryInterface extends Serializable {
    String getCategoryTitle();

    String getCategoryDescription();

    int getImageResource();
}
