// Stand-in for the Adjust Criteo plugin (com.adjust.sdk:adjust-android-criteo, not served here):
// one product of a Criteo event.
package com.adjust.sdk.criteo;

public class CriteoProduct {
    public float price;
    public int quantity;
    public String productID;

    public CriteoProduct(float price, int quantity, String productID) {
        this.price = price;
        this.quantity = quantity;
        this.productID = productID;
    }
}
