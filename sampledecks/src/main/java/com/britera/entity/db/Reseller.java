/*
 * Reseller record that JPA and JAXB both read and write through its getter/setter pairs, since the
 * access type is PROPERTY for both. Each value except the id lives in a JavaFX property that its
 * xxxProperty() method creates on first call. The plain accessors and any UI bindings therefore
 * share one object, so a setter call reaches every listener bound to a property returned earlier.
 * The numeric id is a plain int outside this scheme.
 */
package com.britera.entity.db;

import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType( XmlAccessType.PROPERTY )
public class Reseller implements Base
{
  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY)
  private int                 id;

  /**
   * These backing properties stay null until first requested. The accessors below always go
   * through the xxxProperty() methods, so they never touch a null property.
   */
  private SimpleStringProperty  name;
  private SimpleIntegerProperty uniqueID;
  private SimpleBooleanProperty defaultValue;

  private SimpleStringProperty email;
  private SimpleStringProperty company;
  private SimpleStringProperty street;
  private SimpleStringProperty zipcode;
  private SimpleStringProperty city;
  private SimpleStringProperty phone;
  /**
   * Discount is held as text, and this class does no numeric parsing of it.
   */
  private SimpleStringProperty discount;

  /**
   * Creates the property on the first call and returns that same instance afterwards, so a binding
   * made before setName still sees later updates.
   */
  public SimpleStringProperty nameProperty()
  {
    if  (name == null)
    {
      name = new SimpleStringProperty();
    }
    return name;
  }

  public SimpleIntegerProperty uniqueIDProperty()
  {
    if(uniqueID == null)
    {
      uniqueID = new SimpleIntegerProperty();
    }
    return uniqueID;
  }

  public SimpleStringProperty emailProperty() {
    if (email == null) {
      email = new SimpleStringProperty();
    }
    return email;
  }

  public SimpleStringProperty companyProperty() {
    if (company == null) {
      company = new SimpleStringProperty();
    }
    return company;
  }

  public SimpleStringProperty streetProperty() {
    if (street == null) {
      street = new SimpleStringProperty();
    }
    return street;
  }

  public SimpleStringProperty zipcodeProperty() {
    if (zipcode == null) {
      zipcode = new SimpleStringProperty();
    }
    return zipcode;
  }

  public SimpleStringProperty cityProperty() {
    if (city == null) {
      city = new SimpleStringProperty();
    }
    return city;
  }

  public SimpleStringProperty phoneProperty() {
    if (phone == null) {
      phone = new SimpleStringProperty();
    }
    return phone;
  }

  public SimpleStringProperty discountProperty() {
    if (discount == null) {
      discount = new SimpleStringProperty();
    }
    return discount;
  }

  /**
   * With property access, the persistence provider reads the mapping annotations placed on this
   * getter.
   */
  @Override
  @Id
  @GeneratedValue(strategy=GenerationType.AUTO)
  public int getId()
  {
    return id;
  }

  @Override
  public void setId( int Id )
  {
    this.id = Id;
  }

  /**
   * Returns null until a name is set, because a freshly created SimpleStringProperty holds null.
   */
  public String getName()
  {
    return nameProperty().get();
  }

  public void setName( String name )
  {
    this.nameProperty().set( name );
  }

  /**
   * Returns 0 before any set, the initial value of a new SimpleIntegerProperty.
   */
  public int getUniqueID()
  {
    return uniqueIDProperty().get();
  }

  public void setUniqueID( int uniqueID )
  {
    uniqueIDProperty().set( uniqueID );
  }

  /**
   * Gives the name as the text form, which is null for a reseller whose name was never set.
   */
  @Override
  public String toString()
  {
    return nameProperty().get();
  }

  public boolean isDefaultValue()
  {
    return defaultValueProperty().get();
  }

  /**
   * Starts explicitly false, so isDefaultValue() is false for a new reseller.
   */
  public SimpleBooleanProperty defaultValueProperty()
  {
    if  (defaultValue == null )
    {
      defaultValue = new SimpleBooleanProperty(false);
    }
    return defaultValue;
  }

  public void setDefaultValue( boolean defaultValue )
  {
    defaultValueProperty().set( defaultValue );
  }

  /**
   * Like getName, each of these contact getters returns null until its setter has been called.
   */
  public String getEmail() {
    return emailProperty().get();
  }

  public void setEmail(String email) {
    this.emailProperty().set(email);
  }

  public String getCompany() {
    return companyProperty().get();
  }

  public void setCompany(String company) {
    this.companyProperty().set(company);
  }

  public String getStreet() {
    return streetProperty().get();
  }

  public void setStreet(String street) {
    this.streetProperty().set(street);
  }

  public String getZipcode() {
    return zipcodeProperty().get();
  }

  public void setZipcode(String zipcode) {
    this.zipcodeProperty().set(zipcode);
  }

  public String getCity() {
    return cityProperty().get();
  }

  public void setCity(String city) {
    this.cityProperty().set(city);
  }

  public String getPhone() {
    return phoneProperty().get();
  }

  public void setPhone(String phone) {
    this.phoneProperty().set(phone);
  }

  public String getDiscount() {
    return discountProperty().get();
  }

  public void setDiscount(String discount) {
    this.discountProperty().set(discount);
  }
}
