/*
 * Runs one server operation as an Eclipse job. A RemoteException or ExamException becomes an ERROR
 * status that carries the exception's message. The int returned by executeOperation is dropped,
 * and unchecked exceptions are not caught here.
 */
package de.vw.exam.client.common.core.job;

import de.vw.exam.client.rpc.api.exception.ExamException;

import java.rmi.RemoteException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public abstract class ServerProgressJobWithoutResult extends Job {

    public ServerProgressJobWithoutResult(String name) {
        super(name);
        // A user job counts as started by the user, so the platform may show its progress in a
        // dialog and not only in the background.
        setUser(true);
    }

    protected abstract int executeOperation() throws RemoteException, ExamException;

    @Override
    protected IStatus run(IProgressMonitor monitor) {
        try {
            executeOperation();
            return Status.OK_STATUS;
        } catch (RemoteException | ExamException e) {
            return new Status(IStatus.ERROR, "de.vw.exam.client.common", e.getMessage(), e);
        }
    }
}
