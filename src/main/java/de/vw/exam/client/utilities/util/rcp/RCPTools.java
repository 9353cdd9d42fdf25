/*
 * Attaches a workbench help context id to a control, and does nothing when no workbench is
 * running.
 */
package de.vw.exam.client.utilities.util.rcp;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class RCPTools {

    public static void setExamHelp(Control control, String helpID) {
        if (PlatformUI.isWorkbenchRunning()) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpID);
        }
    }
}
