/*
 * Holds one shared, immutable set of domain names whose only member is "Model".
 */
package de.vw.exam.shared.ws1.basetypes.devel;

import java.util.Set;

public class ElementKindUtil {
    public static final Set<String> MODEL_DOMAINS = Set.of("Model");
}
