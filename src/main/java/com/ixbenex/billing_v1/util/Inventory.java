package com.ixbenex.billing_v1.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The owned purchases that an inventory query found.
 */
public class Inventory {
    List<Purchase> mPurchases = new ArrayList<Purchase>();

    public List<Purchase> getAllPurchases() {
        return mPurchases;
    }
}
