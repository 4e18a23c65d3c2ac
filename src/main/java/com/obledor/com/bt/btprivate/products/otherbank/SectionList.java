/*
 * A list of product sections that can refuse entries. Predicates are registered per product type,
 * and add rejects a section when any predicate for its type returns false. Accepted types are also
 * recorded for containsSectionOF.
 */
package com.obledor.com.bt.btprivate.products.otherbank;

import com.obledor.com.bt.objects.ProductSectionPredicate;

import java.util.ArrayList;
import java.util.List;

public class SectionList extends ArrayList<ProductsSection> {

    private List<Integer> listOfTypes = new ArrayList<>();
    private List<ProductSectionPredicate> predicates = new ArrayList<>();

    /**
     * Only this single-argument add runs the predicates and records the type; other ArrayList
     * insertion methods skip both.
     */
    @Override
    public boolean add(ProductsSection section) {
        // A section is rejected when a predicate for its type does not accept it
        for (ProductSectionPredicate predicate : this.predicates) {
            if (section.getProdType() == predicate.getType()) {
                if (!predicate.getPredicate().apply(section)) {
                   return false;
                }
            }
        }
        listOfTypes.add(section.getProdType());
        return super.add(section);
    }

    public void addPredicate(ProductSectionPredicate predicate) {
        this.predicates.add(predicate);
    }

    public boolean containsSectionOF(int type) {
        return listOfTypes.contains(type);
    }

    /**
     * Returns the index of the first section with the given type, or -1 if there is none.
     */
    public int sectionPosition(int type) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getProdType() == type) {
                return i;
            }
        }
        return -1;
    }
}
