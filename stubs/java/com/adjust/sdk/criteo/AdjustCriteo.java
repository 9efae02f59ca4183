// Stand-in for the Adjust Criteo plugin (com.adjust.sdk:adjust-android-criteo, not served here):
// puts Criteo's partner parameters on an AdjustEvent of the real Adjust SDK.
package com.adjust.sdk.criteo;

import android.net.Uri;

import com.adjust.sdk.AdjustEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

public class AdjustCriteo {

    public static void injectViewProductIntoEvent(AdjustEvent event, String productId) {
        event.addPartnerParameter("criteo_p", productId);
    }

    public static void injectCartIntoEvent(AdjustEvent event, List<CriteoProduct> products) {
        event.addPartnerParameter("criteo_p", productsParameter(products));
    }

    public static void injectTransactionConfirmedIntoEvent(AdjustEvent event, List<CriteoProduct> products,
                                                           String transactionId, String newCustomer) {
        event.addPartnerParameter("transaction_id", transactionId);
        event.addPartnerParameter("criteo_p", productsParameter(products));
        if (newCustomer != null) {
            event.addPartnerParameter("new_customer", newCustomer);
        }
    }

    public static void injectDeeplinkIntoEvent(AdjustEvent event, Uri url) {
        if (url == null) {
            return;
        }
        event.addPartnerParameter("criteo_deeplink", url.toString());
    }

    /** The products as URL-encoded JSON, e.g. [{"i":"12","pr":1.000000,"q":1}]; null entries are skipped. */
    private static String productsParameter(List<CriteoProduct> products) {
        StringBuilder json = new StringBuilder("[");
        if (products != null) {
            boolean first = true;
            for (CriteoProduct product : products) {
                if (product == null) {
                    continue;
                }
                if (!first) {
                    json.append(',');
                }
                first = false;
                json.append(String.format(Locale.US, "{\"i\":\"%s\",\"pr\":%f,\"q\":%d}",
                        product.productID, product.price, product.quantity));
            }
        }
        json.append(']');
        try {
            return URLEncoder.encode(json.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return json.toString();
        }
    }
}
