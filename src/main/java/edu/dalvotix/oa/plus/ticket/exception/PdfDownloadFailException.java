/*
 * Checked exception adding nothing beyond what Exception provides.
 */
package edu.dalvotix.oa.plus.ticket.exception;

public class PdfDownloadFailException extends Exception {
}
