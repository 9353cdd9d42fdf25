/*
 * Named model element that also carries a uuid; both are set once in the constructor, and the uuid
 * has no setter.
 */
package de.vw.exam.shared.ws1.browser;

import de.vw.exam.shared.ws1.base.ModelElementTO;

public class PackageBrowserTO extends ModelElementTO {
    private String uuid;

    public PackageBrowserTO(String name, String uuid) {
        setName(name);
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
