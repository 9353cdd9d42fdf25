/*
 * Checked exception that carries only a message and no cause.
 */
package de.vw.exam.client.rpc.api.exception;

public class ExamException extends Exception {

    public ExamException(String message) {
        super(message);
    }
}
