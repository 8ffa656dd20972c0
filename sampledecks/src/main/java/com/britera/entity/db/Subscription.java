/*
 * Subscription entity recording a subscription id, a product id of at most 64 characters, a
 * quantity and the owning Purchase. Plain fields back the getters and setters, which property
 * access uses for both JPA and JAXB mapping. The constructors cover the combinations of purchase
 * and quantity. When either is left out, quantity stays 0 and purchase stays null.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonBackReference;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table ( name = "Subscription" )
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType( XmlAccessType.PROPERTY )
public class Subscription implements Base
{
  @Id
  @GeneratedValue( strategy=GenerationType.IDENTITY )
  private int id;
  @Column( name = "subscription_id")
  private String subscriptionID;
  @Column( name = "productID", length = 64 )
  private String productID;
  @ManyToOne(targetEntity=Purchase.class, fetch = FetchType.EAGER)
  @JoinColumn( name="purchase" )
  @JsonBackReference( value = "subscriptionsforpurchases" )
  private Purchase purchase;
  @Column( name = "quantity" )
  private int quantity;

  // JPA and JAXB need this no-argument constructor to create instances.
  public Subscription()
  {
  }

  public Subscription ( String subscriptionID, String productID )
  {
    this.subscriptionID = subscriptionID;
    this.productID = productID;
  }

  public Subscription ( String subscriptionID, String productID, int quantity )
  {
    this.subscriptionID = subscriptionID;
    this.productID = productID;
    this.quantity = quantity;
  }

  // The second argument is stored as productID, and quantity stays 0.
  public Subscription ( String subscriptionID, String product, Purchase purchase )
  {
    this.subscriptionID = subscriptionID;
    this.productID = product;
    this.purchase = purchase;
  }

  public Subscription ( String subscriptionID, String productID, Purchase purchase, int quantity )
  {
    this.subscriptionID = subscriptionID;
    this.productID = productID;
    this.purchase = purchase;
    this.quantity = quantity;
  }


  @Override
  @Id
  @GeneratedValue( strategy = GenerationType.AUTO )
  public int getId()
  {
    return id;
  }

  @Override
  public void setId( int id )
  {
    this.id = id;
  }

  @Column( name = "subscription_id")
  public String getSubscriptionID()
  {
    return subscriptionID;
  }

  public void setSubscriptionID( String subscriptionID )
  {
    this.subscriptionID = subscriptionID;
  }

  // When the schema is generated, length 64 sets the column size.
  @Column( name = "productID", length = 64 )
  public String getProductID()
  {
    return productID;
  }

  public void setProductID( String productID )
  {
    this.productID = productID;
  }

  // Joins on purchase_id; since no fetch type is given here, the many-to-one loads eagerly by
  // default.
  @ManyToOne( targetEntity=Purchase.class)
  @JoinColumn( name="purchase_id" )
  public Purchase getPurchase()
  {
    return purchase;
  }

  public void setPurchase( Purchase purchase )
  {
    this.purchase = purchase;
  }

  // Returns 0 for a subscription built without a quantity.
  public int getQuantity()
  {
    return quantity;
  }

  public void setQuantity( int quantity )
  {
    this.quantity = quantity;
  }
}
