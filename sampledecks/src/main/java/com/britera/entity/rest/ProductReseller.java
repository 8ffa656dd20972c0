/*
 * Pairs a Product and a Reseller in one bean; the no-argument constructor leaves both null for a
 * mapper to fill through the setters.
 */
package com.britera.entity.rest;

import com.britera.entity.db.Product;
import com.britera.entity.db.Reseller;

/**
 * Sends a product and a reseller together as one body. Both are stored as given.
 */
public class ProductReseller {

  private Product  product;

  private Reseller reseller;

  public ProductReseller() {
    super();
  }

  /**
   * The references are stored as passed, so later changes to either object show through this pair.
   */
  public ProductReseller(Product product, Reseller reseller) {
    super();
    this.product = product;
    this.reseller = reseller;
  }

  public Product getProduct() {
    return product;
  }

  public void setProduct(Product product) {
    this.product = product;
  }

  public Reseller getReseller() {
    return reseller;
  }

  public void setReseller(Reseller reseller) {
    this.reseller = reseller;
  }

}
