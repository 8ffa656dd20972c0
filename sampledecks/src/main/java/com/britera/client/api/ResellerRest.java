/*
 * Binds the generic CRUD client to Reseller entities; add returns ResponseReseller and every
 * inherited call posts under ".../reseller/".
 */
package com.britera.client.api;

import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.Reseller;
import com.britera.entity.rest.response.ResponseReseller;

public class ResellerRest extends BaseRest<Reseller, ResponseReseller> {

    public ResellerRest(BriteraManager manager) {
        super(manager, Reseller.class, ResponseReseller.class, Reseller[].class, "reseller");
    }

}
