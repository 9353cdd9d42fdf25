/*
 * Kind of model element; getSingleton wraps one kind in a new mutable EnumSet.
 */
package de.vw.exam.shared.ws1.basetypes;

import java.util.EnumSet;
import java.util.Set;

public enum ElementKind {
    PACKAGE;

    public Set<ElementKind> getSingleton() {
        return EnumSet.of(this);
    }
}
