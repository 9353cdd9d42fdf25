/*
 * Base transfer object that holds only an element name, which is null until set.
 */
package de.vw.exam.shared.ws1.base;

public class ModelElementTO {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
