/*
 * Base wizard page whose content sits in a grid of numColumns columns. createControl makes the
 * container, lets the subclass fill it, registers it as the page's control and attaches the help
 * id. Subclasses also implement modifyText and checkConstraint, and report validation results
 * through setPageStatus.
 */
package de.vw.exam.client.common.wizards.page;

import de.vw.exam.client.utilities.util.rcp.RCPTools;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public abstract class GridWizardPage extends WizardPage implements ModifyListener {
    private int numColumns;

    private String helpID;

    protected GridWizardPage(String pageName, int numColumns) {
        super(pageName);
        this.numColumns = numColumns;
    }

    /**
     * Read only in createControl, so call this before the page's control is created.
     */
    public void setHelp(String helpID) {
        this.helpID = helpID;
    }

    @Override
    public void createControl(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayout(new GridLayout(numColumns, false));
        createPageContent(container);
        setControl(container);
        RCPTools.setExamHelp(container, helpID);
    }

    protected abstract void createPageContent(Composite container);

    protected abstract boolean checkConstraint(ModifyEvent e);

    /**
     * An OK status clears the error message, and any other severity shows its message.
     * Completeness follows isOK only when updatePageComplete is true: an ERROR passed with false
     * shows the message but keeps the page's current completeness.
     */
    protected void setPageStatus(IStatus status, boolean updatePageComplete) {
        setErrorMessage(status.isOK() ? null : status.getMessage());
        if (updatePageComplete) {
            setPageComplete(status.isOK());
        }
    }
}
