/*
 * One shared factory instance that creates a new, empty FileTO on each call.
 */
package de.vw.exam.shared.ws1.types;

public class TypesMeta {
    public static final TypesMeta FACTORY = new TypesMeta();

    public FileTO createFileTO() {
        return new FileTO();
    }
}
