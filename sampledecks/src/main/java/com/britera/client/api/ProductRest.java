/*
 * Binds the generic CRUD client to Product entities; inherited calls post under "product", e.g.
 * get(7) posts to ".../product/7".
 */
package com.britera.client.api;

import com.britera.client.BriteraManager;
import com.britera.client.base.BaseRest;
import com.britera.entity.db.Product;
import com.britera.entity.rest.response.ResponseProduct;

public class ProductRest extends BaseRest<Product, ResponseProduct>{

    public ProductRest(BriteraManager manager) {
        super(manager, Product.class, ResponseProduct.class, Product[].class, "product");
    }

}
