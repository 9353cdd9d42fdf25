/*
 * Runs a one-page Eclipse import wizard that collects a services archive, a ModelConfiguration
 * group and name, and a target package, then hands them to the server. The help context id is
 * built in init and read by addPages and createPageControls, so those rely on init having run
 * first; before that they would pass null. On finish, the page's values are read at once into an
 * ImportAutosarServicesJob. The job is scheduled and performs the remote importAutosarServices
 * call when it runs.
 */
package de.vw.exam.client.serviceimport.wizard;

import de.vw.exam.client.common.core.job.ServerProgressJobWithoutResult;
import de.vw.exam.client.rpc.api.ExamServerRepo;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.utilities.util.image.ExamImageDescriptor;
import de.vw.exam.client.utilities.util.image.ImageHelper;
import de.vw.exam.client.utilities.util.rcp.RCPTools;
import de.vw.exam.shared.ws1.types.FileTO;

import java.rmi.RemoteException;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Wizard to import services.
 *
 */
public class ServiceImportWizard extends Wizard implements IImportWizard {
    /** contextID for help support */
    private String helpID;

    /** wizard page for the file, ModelConfiguration and target package selection */
    private ServiceImportWizardPage page;

    public ServiceImportWizard() {
        // The wizard banner uses the plugin-relative icon "icons/Service-Import_wiz.png" as the
        // default image for every page.
        setDefaultPageImageDescriptor(ImageHelper
                .getImageDescriptor(new ExamImageDescriptor("de.vw.exam.client.serviceimport", "icons/Service-Import_wiz.png")));
    }

    @Override
    public String getWindowTitle() {
        return "Import Services";
    }

    @Override
    public void addPages() {
        page = new ServiceImportWizardPage();
        page.setDescription("Import services from the local file system.");
        // Passes the id built in init, so the page's help matches the wizard shell's help set in
        // createPageControls.
        page.setHelp(helpID);
        addPage(page);
    }

    @Override
    public void createPageControls(Composite pageContainer) {
        super.createPageControls(pageContainer);

        // Runs after super has built the page controls, so the container and its shell exist when
        // help is attached.
        RCPTools.setExamHelp(getContainer().getShell(), helpID);
    }

    /**
     * Holds copies of the page values taken in performFinish, so executeOperation reads only these
     * fields and never the page widgets when the job runs.
     */
    private class ImportAutosarServicesJob extends ServerProgressJobWithoutResult {
        private FileTO file;
        private String parentPackageUUID;
        private String modelConfigGroup;
        private String modelConfigName;

        public ImportAutosarServicesJob(FileTO file, String parentPackageUUID, String modelConfigGroup, String modelConfigName) {
            super("Import Services");
            this.file = file;
            this.parentPackageUUID = parentPackageUUID;
            this.modelConfigGroup = modelConfigGroup;
            this.modelConfigName = modelConfigName;
        }

        @Override
        protected int executeOperation() throws RemoteException, ExamException {
            // Passes the four captured values plus an empty string as the last argument, and
            // returns the server's int result unchanged.
            return ExamServerRepo.INSTANCE.srv().busmapping().importAutosarServices(file, parentPackageUUID, modelConfigGroup, modelConfigName,"");
        }
    }

    @Override
    public boolean performFinish() {
        // schedule the import asynchronously
        ImportAutosarServicesJob job = new ImportAutosarServicesJob(page.getSelectedFile(), page.getParentPackageUUID(), page.getModelConfigGroupName(),
                page.getModelConfigName());
        // schedule only queues the job, so the import runs after performFinish has returned.
        job.schedule();
        // Returns true straight away, so the wizard closes without waiting for the import or
        // seeing whether it failed.
        return true;
    }

    @Override
    public boolean needsProgressMonitor() {
        return true;
    }

    @Override
    public void init(IWorkbench workbench, IStructuredSelection selection) {
        // The id is a fixed help prefix plus the runtime simple class name, so a subclass would
        // get an id ending in its own name rather than ServiceImportWizard.
        helpID = "de.vw.exam.client.assistance.help." + getClass().getSimpleName();
        setNeedsProgressMonitor(true);
    }
}
