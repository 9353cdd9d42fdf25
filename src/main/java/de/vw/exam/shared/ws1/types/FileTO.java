/*
 * Transfer object for a file: a name, which has a setter but no getter, and its content as an
 * activation DataHandler, both null until set.
 */
package de.vw.exam.shared.ws1.types;

import javax.activation.DataHandler;

public class FileTO {
    private String name;

    private DataHandler fileContent;

    public void setName(String name) {
        this.name = name;
    }

    public DataHandler getFileContent() {
        return fileContent;
    }

    public void setFileContent(DataHandler fileContent) {
        this.fileContent = fileContent;
    }
}
