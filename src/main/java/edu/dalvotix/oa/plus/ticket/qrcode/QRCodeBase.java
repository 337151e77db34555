/*
 * Declares an empty abstract class in this package that has no members.
 */
package edu.dalvotix.oa.plus.ticket.qrcode;

public abstract class QRCodeBase {
}
