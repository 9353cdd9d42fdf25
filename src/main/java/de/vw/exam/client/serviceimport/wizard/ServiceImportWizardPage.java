/*
 * Builds the wizard page that collects a zip file path, an optional ModelConfiguration group name,
 * a required ModelConfiguration name and a target package. Every edit in the three text fields and
 * every target selection reruns checkConstraint. checkConstraint reports the first failing check
 * through setPageStatus. The protected getters turn widget state into the values
 * ServiceImportWizard sends to the server. The file is wrapped in a FileTO, and an empty group
 * name becomes null.
 */
package de.vw.exam.client.serviceimport.wizard;

import de.vw.exam.client.common.ui.controls.FieldDecorator;
import de.vw.exam.client.common.ui.controls.FileFieldEditor;
import de.vw.exam.client.common.ui.controls.SelectElementWizControls;
import de.vw.exam.client.common.wizards.page.GridWizardPage;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;
import de.vw.exam.shared.ws1.basetypes.devel.ElementKindUtil;
import de.vw.exam.shared.ws1.browser.PackageBrowserTO;
import de.vw.exam.shared.ws1.types.FileTO;
import de.vw.exam.shared.ws1.types.TypesMeta;

import java.io.File;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ServiceImportWizardPage extends GridWizardPage {

    private FileFieldEditor fileEditor;

    private Text modelConfigGroupEditor;

    private Text modelConfigNameEditor;

    private SelectElementWizControls<ModelElementTO> targetEditor;

    public ServiceImportWizardPage() {
        super("first page", 1);
        setTitle("Import Services");
    }

    @Override
    protected void createPageContent(Composite container) {
        // SWT.OPEN makes the browse dialog an open-file dialog.
        fileEditor = new FileFieldEditor("adaptiveAutosarFiles", "Adaptive Autosar file: ", container, SWT.OPEN);
        // The filter only limits what the dialog lists; a typed path with any extension still
        // passes checkConstraint, which tests existence only.
        fileEditor.setFilterExtensions(new String[] { "*.zip" });
        // The page itself is the modify listener, so each keystroke goes through modifyText into
        // checkConstraint.
        fileEditor.getTextControl(container).addModifyListener(this);
        FieldDecorator.decorateFieldAsRequired(fileEditor.getTextControl(container));

        // The group field gets no required decoration, since an empty value is allowed and later
        // becomes null.
        modelConfigGroupEditor = createLabeledTextEditor(container, "ModelConfiguration group name: ");
        modelConfigNameEditor = createLabeledTextEditor(container, "ModelConfiguration name: ");
        FieldDecorator.decorateFieldAsRequired(modelConfigNameEditor);

        targetEditor = new SelectElementWizControls<ModelElementTO>(ElementKind.PACKAGE.getSingleton(), "Target Package", null,
                ElementKindUtil.MODEL_DOMAINS);
        targetEditor.createControls(container, getShell(), false);
        // The target control is not a text field, so selection changes need their own listener to
        // revalidate the page.
        targetEditor.setSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The event argument is null here; checkConstraint never reads its event.
                checkConstraint(null);

            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        FieldDecorator.decorateFieldAsRequired(targetEditor.getLabelCurSelection());

        setControl(container);
        // Starting incomplete keeps Finish unavailable until the fields have been validated.
        setPageComplete(false);
    }

    @Override
    public void modifyText(ModifyEvent e) {
        checkConstraint(e);
    }

    @Override
    protected boolean checkConstraint(ModifyEvent e) {
        IStatus status = Status.OK_STATUS;
        // Trimming makes a path of only spaces count as empty and get the "select a file" message.
        // getSelectedFile later reads the untrimmed value.
        String filePath = fileEditor.getStringValue().trim();
        if (filePath.length() == 0) {
            status = new Status(Status.ERROR, "de.vw.exam.client.serviceimport", "Please select a file to import.");
        } else {
            // A relative path is resolved against the process working directory, as java.io.File
            // does.
            if (!new File(filePath).exists()) {
                status = new Status(Status.ERROR, "de.vw.exam.client.serviceimport", "Please provide a valid file path.");
            }
        }
        // Each later check runs only while status is still OK, so only the first failure is shown,
        // in the order file, name, target. The name is not trimmed, so a single space passes.
        if (status.isOK() && modelConfigNameEditor.getText().isEmpty()) {
            status = new Status(Status.ERROR, "de.vw.exam.client.serviceimport", "Please enter a name for the ModelConfiguration.");
        }
        if (status.isOK() && targetEditor.getSelection() == null) {
            status = new Status(Status.ERROR, "de.vw.exam.client.serviceimport", "Please select a target Package to import into.");
        }

        setPageStatus(status, true);
        // The return value mirrors the status handed to setPageStatus.
        return status.isOK();
    }

    private Text createLabeledTextEditor(Composite parent, String label) {
        Label l = new Label(parent, SWT.LEFT);
        l.setText(label);
        Text t = new Text(parent, SWT.BORDER);
        // The text spans two grid columns and grabs extra horizontal space, but not vertical
        // space.
        t.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
        t.addModifyListener(this);
        return t;
    }

    protected FileTO getSelectedFile() {
        FileTO file = TypesMeta.FACTORY.createFileTO();
        // Reads the editor value without trimming, unlike checkConstraint, so leading or trailing
        // spaces stay in the path.
        File inputFile = new File(fileEditor.getStringValue());
        file.setName(inputFile.getName());
        // FileDataSource opens the file only when its stream is requested, so no content is read
        // here.
        file.setFileContent(new DataHandler(new FileDataSource(inputFile)));
        return file;
    }

    protected String getParentPackageUUID() {
        // Assumes checkConstraint has passed; a null selection or a selection that is not a
        // PackageBrowserTO throws here.
        return ((PackageBrowserTO) targetEditor.getSelection()).getUuid();
    }

    protected String getModelConfigGroupName() {
        // An empty group name is sent as null, not as an empty string; whitespace-only text is
        // returned as typed.
        if (modelConfigGroupEditor.getText().isEmpty()) {
            return null;
        }
        return modelConfigGroupEditor.getText();
    }

    protected String getModelConfigName() {
        // Returned exactly as typed, with no trimming.
        return modelConfigNameEditor.getText();
    }
}
