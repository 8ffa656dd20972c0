/*
 * Serial number entity that links a serial string to its product, reseller, purchase and customer
 * through many-to-one joins. It is mapped through getter/setter pairs, with serial, creation date
 * and the used flag kept in lazily created JavaFX properties. The related entities and lastUpdate
 * are plain fields. The creation date is stored as a string, and extractCreationDate and
 * insertCreationDate convert it with DateToStringConverter; because these two are not get/set
 * names, they are not mapped themselves.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.britera.entity.converter.DateToStringConverter;

import java.util.Date;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Access (AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType( XmlAccessType.PROPERTY )
public class SerialNumber implements Base
{
  @Id
  @GeneratedValue( strategy=GenerationType.IDENTITY )
  private int                               id;
  private SimpleStringProperty              serial;
  private Product                           product;
  // Text form of the creation date, which is the value getCreationDate exposes for mapping.
  private SimpleStringProperty              creationDate;
  private Reseller                          reseller;
  private SimpleBooleanProperty             used;
  private Date                              lastUpdate;
  // The same mapping is also declared on getPurchase, and that getter is the one property access
  // reads.
  @ManyToOne(targetEntity=Purchase.class, cascade=CascadeType.ALL)
  @JoinColumn( name="purchase_id" )
  @JsonBackReference(value = "serialnumberpurchase")
  private Purchase                          purchase;
  private Customer                          customer;

  public SerialNumber()
  {
  }

  public SimpleStringProperty creationDateProperty()
  {
    if  ( creationDate == null )
    {
      creationDate = new SimpleStringProperty();
    }
    return creationDate;
  }

  // Sets only the serial through its lazy property; all other values stay unset, so for example
  // isUsed() is false.
  public SerialNumber( String serial )
  {
    this.serialProperty().set( serial );
  }

  public SimpleStringProperty serialProperty()
  {
    if  ( serial == null )
    {
      serial = new SimpleStringProperty();
    }
    return serial;
  }

  // A no-argument SimpleBooleanProperty starts false, so a new serial number counts as unused.
  public SimpleBooleanProperty usedProperty()
  {
    if  ( used == null )
    {
      used = new SimpleBooleanProperty();
    }
    return used;
  }


  @Override
  @Id
  @GeneratedValue( strategy=GenerationType.AUTO )
  public int getId()
  {
    return id;
  }

  @Override
  public void setId( int Id )
  {
    this.id = Id;
  }

  public String getSerial()
  {
    return this.serialProperty().get();
  }

  public void setSerial( String serial )
  {
    this.serialProperty().set( serial );
  }

  @ManyToOne
  @JoinColumn( name="product_id" )
  public Product getProduct()
  {
    return product;
  }

  public void setProduct(Product product)
  {
    this.product = product;
  }

  // Converts back from text: insertCreationDate(d) stores dateToString(d), and this method parses
  // that text with stringToDate.
  public Date extractCreationDate()
  {
    return DateToStringConverter.stringToDate( creationDateProperty().get() );
  }

  public void insertCreationDate( Date date )
  {
    this.creationDateProperty().set( DateToStringConverter.dateToString( date ) );
  }

  public String getCreationDate()
  {
    return creationDateProperty().get();
  }

  // Stores the text unchanged, so extractCreationDate can read it back only if it is in the form
  // stringToDate parses.
  public void setCreationDate( String creationDate )
  {
    this.creationDateProperty().set( creationDate );
  }

  @ManyToOne
  @JoinColumn( name="reseller_id" )
  public Reseller getReseller()
  {
    return reseller;
  }

  public void setReseller( Reseller reseller )
  {
    this.reseller = reseller;
  }

  public boolean isUsed()
  {
    return usedProperty().get();
  }

  public void setUsed( boolean used )
  {
    this.usedProperty().set( used );
  }

  public Date getLastUpdate()
  {
    return lastUpdate;
  }

  // A plain Date field that is not wrapped in a JavaFX property.
  public void setLastUpdate( Date lastUpdate )
  {
    this.lastUpdate = lastUpdate;
  }

  public void setPurchase( Purchase purch )
  {
    this.purchase = purch;
  }

  // CascadeType.ALL carries persist, merge, remove and refresh of a serial number through to its
  // Purchase. JsonBackReference leaves this side out of Jackson output and pairs with the managed
  // reference named serialnumberpurchase.
  @ManyToOne(targetEntity=Purchase.class, cascade=CascadeType.ALL)
  @JoinColumn( name="purchase_id" )
  @JsonBackReference(value = "serialnumberpurchase")
  public Purchase getPurchase()
  {
    return purchase;
  }

  // Joins on customer_id; no cascade is declared here, so the Customer must be managed on its own.
  @ManyToOne(targetEntity=Customer.class)
  @JoinColumn( name="customer_id" )
  public Customer getCustomer()
  {
    return customer;
  }

  public void setCustomer( Customer customer )
  {
    this.customer = customer;
  }
}
