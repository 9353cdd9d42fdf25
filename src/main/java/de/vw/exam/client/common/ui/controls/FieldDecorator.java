/*
 * Marks an SWT control as required by putting JFace's standard required-field image at its
 * top-left corner; each call adds one more decoration.
 */
package de.vw.exam.client.common.ui.controls;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;

public class FieldDecorator {

    public static void decorateFieldAsRequired(Control control) {
        new ControlDecoration(control, SWT.TOP | SWT.LEFT).setImage(FieldDecorationRegistry.getDefault()
                .getFieldDecoration(FieldDecorationRegistry.DEC_REQUIRED).getImage());
    }
}
