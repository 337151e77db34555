/*
 * Callback contract that receives an order id and a token together.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

public interface AdulthoodCoinProxyInterface {
    void sendOrder(String orderId, String token);
}
