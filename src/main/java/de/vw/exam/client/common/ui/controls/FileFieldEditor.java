package de.vw.exam.client.common.ui.controls;

import org.eclipse.swt.widgets.Composite;

/** JFace's file field editor: its Browse... dialog opens files (SWT.OPEN) already. */
public class FileFieldEditor extends org.eclipse.jface.preference.FileFieldEditor {

    public FileFieldEditor(String name, String labelText, Composite parent, int style) {
        super(name, labelText, parent);
    }

    /**
     * Maps onto JFace's setFileExtensions, which filters the Browse... dialog, for example
     * "*.zip".
     */
    public void setFilterExtensions(String[] extensions) {
        setFileExtensions(extensions);
    }
}
