/*
 * Builds one selection row: a caption label, a label with the chosen element's name and a
 * Select... button. The button opens a ListDialog of elements fetched from ExamServerRepo for the
 * given kinds and domains. Confirming stores the first chosen element, updates the name label and
 * passes the button event on to the registered SelectionListener. The parent needs a GridLayout,
 * because the name label is given GridData.
 */
package de.vw.exam.client.common.ui.controls;

import de.vw.exam.client.rpc.api.ExamServerRepo;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.ElementKind;

import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListDialog;

public class SelectElementWizControls<T extends ModelElementTO> {
    /**
     * Passed with domains to getElements each time the dialog opens.
     */
    private Set<ElementKind> kinds;

    private String label;

    /**
     * May start as null, which shows as an empty label; only a confirmed pick replaces it.
     */
    private T selection;

    private Set<String> domains;

    /**
     * Null until createControls runs.
     */
    private Label labelCurSelection;

    /**
     * Must be set before a pick is confirmed, because select calls it without a null check.
     */
    private SelectionListener selectionListener;

    public SelectElementWizControls(Set<ElementKind> kinds, String label, T selection, Set<String> domains) {
        this.kinds = kinds;
        this.label = label;
        this.selection = selection;
        this.domains = domains;
    }

    public void createControls(Composite parent, Shell shell, boolean readOnly) {
        new Label(parent, SWT.NONE).setText(label);
        labelCurSelection = new Label(parent, SWT.NONE);
        labelCurSelection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        labelCurSelection.setText(selection == null ? "" : selection.getName());
        Button button = new Button(parent, SWT.PUSH);
        button.setText("Select...");
        // A read-only row still shows the current selection but cannot change it.
        button.setEnabled(!readOnly);
        button.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> select(shell, e)));
    }

    private void select(Shell shell, SelectionEvent e) {
        ListDialog dialog = new ListDialog(shell);
        dialog.setTitle(label);
        dialog.setContentProvider(ArrayContentProvider.getInstance());
        dialog.setLabelProvider(LabelProvider.createTextProvider(element -> ((ModelElementTO) element).getName()));
        // Fetched again on every click, so the list reflects the server's state at that moment.
        dialog.setInput(ExamServerRepo.INSTANCE.srv().getElements(kinds, domains));
        // Cancel or an empty choice leaves the selection and label unchanged and does not notify
        // the listener.
        if (dialog.open() == Window.OK && dialog.getResult().length > 0) {
            selection = (T) dialog.getResult()[0];
            labelCurSelection.setText(selection.getName());
            selectionListener.widgetSelected(e);
        }
    }

    public T getSelection() {
        return selection;
    }

    public Label getLabelCurSelection() {
        return labelCurSelection;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }
}
