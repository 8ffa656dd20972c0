/*
 * Binds the generic CRUD client to ProductClass entities, so every inherited call posts under
 * "productClass", e.g. ".../productClass/all" for getAll.
 */
package com.britera.client.api;

import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.ProductClass;
import com.britera.entity.rest.response.ResponseProductClass;

public class ProductClassRest extends BaseRest<ProductClass, ResponseProductClass>{

    public ProductClassRest(BriteraManager manager) {
        super(manager, ProductClass.class, ResponseProductClass.class, ProductClass[].class, "productClass");
    }
}
