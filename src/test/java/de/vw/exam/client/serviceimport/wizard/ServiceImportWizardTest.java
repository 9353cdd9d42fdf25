/*
 * Drives the service import wizard end to end on a real SWT Display. It zips one .arxml entry,
 * points exam.model at a temporary model folder holding a single package, and types into the
 * page's text fields. It answers the package ListDialog from a posted runnable, finishes the
 * wizard, then checks the written services file. The page's children are reached by index, so the
 * test depends on their order.
 */
package de.vw.exam.client.serviceimport.wizard;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.*;
import org.eclipse.ui.dialogs.ListDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServiceImportWizardTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void importsServicesIntoChosenPackage() throws Exception {
        File pkg = tmp.newFolder("model", "Pkg");
        // ExamServerRepo reads the model root from this property, so Pkg is the only package it
        // lists.
        System.setProperty("exam.model", pkg.getParent());
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.arxml"));
            out.write("<SERVICE-INTERFACE><SHORT-NAME>Radar</SHORT-NAME>".getBytes());
        }
        Display display = new Display();
        ServiceImportWizard wizard = new ServiceImportWizard();
        wizard.init(null, StructuredSelection.EMPTY);
        WizardDialog dialog = new WizardDialog(null, wizard);
        dialog.create();
        ServiceImportWizardPage page = (ServiceImportWizardPage) wizard.getStartingPage();
        Control[] controls = ((Composite) page.getControl()).getChildren();

        ((Text) controls[1]).setText(zip.getPath() + "x");
        assertEquals("Please provide a valid file path.", page.getErrorMessage());
        assertFalse(page.isPageComplete());
        ((Text) controls[1]).setText(zip.getPath());
        ((Text) controls[6]).setText("Services");
        // Runs only once the event loop spins, inside the modal ListDialog opened below; it
        // selects row 0, Pkg, and presses the dialog's default button.
        display.asyncExec(() -> {
            Shell shell = dialog.getShell().getShells()[0];
            ((ListDialog) shell.getData()).getTableViewer().getTable().select(0);
            shell.getDefaultButton().notifyListeners(SWT.Selection, new Event());
        });
        // This must open the ListDialog modally and returns only after the posted runnable has
        // closed it.
        controls[9].notifyListeners(SWT.Selection, new Event());
        assertTrue(page.isPageComplete());

        wizard.performFinish();
        // A null family matches every job, so this waits until any job scheduled by performFinish
        // has finished writing.
        Job.getJobManager().join(null, null);
        assertEquals(List.of("Radar"), Files.readAllLines(new File(pkg, "Services.services").toPath()));
    }
}
