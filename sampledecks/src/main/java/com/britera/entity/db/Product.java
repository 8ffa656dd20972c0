/*
 * Describes a product as a JPA entity persisted through its getters and setters. It holds a name,
 * a description, a UID, limits on runs and on concurrent users, publishing and expiry dates, and
 * links to a license type and a product class. Scalar values sit in JavaFX properties created on
 * first access. The dates are stored as text and converted by the insert and extract methods
 * through DateToStringConverter.
 */
package com.britera.entity.db;

import com.britera.entity.converter.DateToStringConverter;

import java.util.Date;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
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
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class Product implements Base {

    /**
     * The key exposed by getId. It is generated on persist, so an unsaved product reads 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private SimpleStringProperty name;
    private SimpleStringProperty description;
    private SimpleStringProperty productUID;
    /**
     * The two count holders start at 0, so an unset limit reads 0 and never null.
     */
    private SimpleIntegerProperty numberOfRuntimes;
    private SimpleIntegerProperty numberOfConcurrentUsers;
    /**
     * Both dates are kept as strings. A value holds the text produced by DateToStringConverter
     * when it is set through an insert method, or whatever text the plain setter received.
     */
    private SimpleStringProperty productPublishingDate;
    private SimpleStringProperty productExpiryDate;
    private LicenseType licenseType;

    private ProductClass productClass;

    public Product() {

    }

    /**
     * Each holder is created on the first call, so the getters need no null check.
     */
    public SimpleStringProperty nameProperty() {
        if (name == null) {
            name = new SimpleStringProperty();
        }
        return name;
    }

    public SimpleStringProperty descriptionProperty() {
        if (description == null)
            description = new SimpleStringProperty();
        return description;
    }

    public SimpleStringProperty productUIDProperty() {
        if (productUID == null)
            productUID = new SimpleStringProperty();
        return productUID;
    }

    public SimpleIntegerProperty numberOfRuntimesProperty() {
        if (numberOfRuntimes == null)
            numberOfRuntimes = new SimpleIntegerProperty();
        return numberOfRuntimes;
    }

    public SimpleIntegerProperty numberOfConcurrentUsersProperty() {
        if (numberOfConcurrentUsers == null)
            numberOfConcurrentUsers = new SimpleIntegerProperty();
        return numberOfConcurrentUsers;
    }

    public SimpleStringProperty productExpiryDateProperty() {
        if (productExpiryDate == null) {
            productExpiryDate = new SimpleStringProperty();
        }
        return productExpiryDate;
    }

    public SimpleStringProperty productPublishingDateProperty() {
        if (productPublishingDate == null) {
            productPublishingDate = new SimpleStringProperty();
        }
        return productPublishingDate;
    }

    @Id
    @Override
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    @Override
    public void setId(int newID) {
        this.id = newID;
    }

    public String getName() {
        return nameProperty().get();
    }

    public void setName(String name) {
        nameProperty().set(name);
    }

    public String getDescription() {
        return descriptionProperty().get();
    }

    public void setDescription(String description) {
        descriptionProperty().set(description);
    }

    public String getProductUID() {
        return productUIDProperty().get();
    }

    public void setProductUID(String uid) {
        productUIDProperty().set(uid);
    }

    public String getProductPublishingDate() {
        return productPublishingDateProperty().get();
    }

    /**
     * The plain setters store the text as given, with no parsing and no check against the
     * converter's format.
     */
    public void setProductPublishingDate(String date) {
        productPublishingDateProperty().set(date);
    }

    public String getProductExpiryDate() {
        return productExpiryDateProperty().get();
    }

    public void setProductExpiryDate(String date) {
        productExpiryDateProperty().set(date);
    }

    /**
     * Formats the Date through DateToStringConverter and stores the text.
     * extractProductPublishingDate parses it back, and the expiry-date pair below works the same
     * way.
     */
    public void insertProductPublishingDate(Date date) {
        productPublishingDateProperty().set(DateToStringConverter.dateToString(date));
    }

    public Date extractProductPublishingDate() {
        return DateToStringConverter.stringToDate(productPublishingDateProperty().get());
    }

    public void insertProductExpiryDate(Date date) {
        productExpiryDateProperty().set(DateToStringConverter.dateToString(date));
    }

    public Date extractProductExpiryDate() {
        return DateToStringConverter.stringToDate(productExpiryDateProperty().get());
    }

    /**
     * Returns the name only, which is null if it was never set.
     */
    @Override
    public String toString() {
        return nameProperty().get();
    }

    public Integer getNumberOfRuntimes() {
        return numberOfRuntimesProperty().get();
    }

    /**
     * Both count setters unbox their argument to int, so null must not be passed.
     */
    public void setNumberOfRuntimes(Integer numberOfRuntimes) {
        numberOfRuntimesProperty().set(numberOfRuntimes);
    }

    public Integer getNumberOfConcurrentUsers() {
        return numberOfConcurrentUsersProperty().get();
    }

    public void setNumberOfConcurrentUsers(Integer numberOfConcurrentUsers) {
        numberOfConcurrentUsersProperty().set(numberOfConcurrentUsers);
    }

    /**
     * Many products may share one class, joined on productclass_id.
     */
    @ManyToOne
    @JoinColumn(name = "productclass_id")

    public ProductClass getProductClass() {
        return productClass;
    }

    public void setProductClass(ProductClass productClass) {
        this.productClass = productClass;
    }

    /**
     * Many products may share one license type. The foreign key column is license_type.
     */
    @ManyToOne
    @JoinColumn(name = "license_type")
    public LicenseType getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(LicenseType licenseType) {
        this.licenseType = licenseType;
    }
}
