package de.vw.exam.client.serviceimport;

import de.vw.exam.client.serviceimport.wizard.ServiceImportWizard;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/** Stand-in for the Eclipse workbench, which opens the wizard (File > Import) and shows how each job ends. */
public class ImportWizardHost {

    public static void main(String[] args) throws InterruptedException {
        new Display();
        Job.getJobManager().addJobChangeListener(new JobChangeAdapter() {
            @Override
            public void done(IJobChangeEvent event) {
                System.out.println(event.getJob().getName() + ": " + event.getResult().getMessage());
            }
        });
        ServiceImportWizard wizard = new ServiceImportWizard();
        wizard.init(null, StructuredSelection.EMPTY);
        new WizardDialog(null, wizard).open();
        Job.getJobManager().join(null, null);
    }
}
