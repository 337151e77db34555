/*
 * Builds the JSON payment requests as org.json objects, each wrapped in an Optional that is empty
 * if a JSONException occurs. Both requests start from the same base version object. The readiness
 * request lists only card networks and auth methods, while the payment data request adds the
 * gateway tokenization and a final total in the fixed country and currency.
 */
package edu.dalvotix.oa.plus.ticket.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Optional;

/**
 * Builds the Google Pay request JSON (API version 2.0): the ready-to-pay request and the payment
 * data request for a total price. Card payments are tokenized through the payment gateway.
 */
public class PaymentsUtil {

    /**
     * Both gateway values go only into the tokenizationSpecification built by
     * getCardPaymentMethod.
     */
    private static final String PAYMENT_GATEWAY_TOKENIZATION_NAME = "example";

    private static final String PAYMENT_GATEWAY_MERCHANT_ID = "exampleGatewayMerchantId";

    private static final String COUNTRY_CODE = "TW";

    private static final String CURRENCY_CODE = "TWD";

    private static final String[] SUPPORTED_NETWORKS = {"JCB", "MASTERCARD", "VISA"};

    private static final String[] SUPPORTED_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    private PaymentsUtil() {
    }

    /**
     * A fresh object is built on each call, so the two requests never share or change one base.
     */
    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    /**
     * Used alone for the readiness check, which needs no tokenization. getCardPaymentMethod
     * extends a new copy of it.
     */
    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray(SUPPORTED_METHODS))
                .put("allowedCardNetworks", new JSONArray(SUPPORTED_NETWORKS));
        return new JSONObject().put("type", "CARD").put("parameters", parameters);
    }

    private static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject tokenizationSpecification = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", PAYMENT_GATEWAY_TOKENIZATION_NAME)
                        .put("gatewayMerchantId", PAYMENT_GATEWAY_MERCHANT_ID));
        // put on the freshly built object adds the tokenization key alongside type and parameters.
        return getBaseCardPaymentMethod().put("tokenizationSpecification", tokenizationSpecification);
    }

    /**
     * Catching JSONException keeps callers free of checked exceptions; they test the Optional
     * instead.
     */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            JSONObject request = getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    /**
     * The price string is placed as given, with no formatting or check. For example, "350" gives a
     * transactionInfo with totalPrice "350", status FINAL, country TW and currency TWD.
     */
    public static Optional<JSONObject> getPaymentDataRequest(String price) {
        try {
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", price)
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", COUNTRY_CODE)
                    .put("currencyCode", CURRENCY_CODE);
            JSONObject request = getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()))
                    .put("transactionInfo", transactionInfo);
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }
}
