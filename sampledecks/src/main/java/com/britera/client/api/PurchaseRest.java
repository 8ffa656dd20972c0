/*
 * Binds the generic CRUD client to Purchase entities, with ResponsePurchase as the reply type of
 * add and "purchase" as the URL segment.
 */
package com.britera.client.api;

import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.Purchase;
import com.britera.entity.rest.response.ResponsePurchase;

public class PurchaseRest extends BaseRest<Purchase, ResponsePurchase>{

    public PurchaseRest(BriteraManager manager) {
        super(manager, Purchase.class, ResponsePurchase.class, Purchase[].class, "purchase");
    }
}
