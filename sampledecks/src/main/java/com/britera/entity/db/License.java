/*
 * Holds one license record as a JPA entity that also serializes to JSON and XML. Because access is
 * by property, the persistence provider reads and writes through the getters and setters, and each
 * scalar getter and setter goes through a JavaFX property created on first use, so none of them
 * meets a null holder. A license points to a customer, a product and a purchase, and it owns its
 * issued licenses and usage records, which are cascaded and removed as orphans. The validity date
 * is stored as a string and turned to and from Date through DateToStringConverter.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonBackReference;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonManagedReference;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.britera.entity.converter.DateToStringConverter;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With property access the provider takes the mapping from the getters. Methods such as
 * extractLicenseValidDateUTC and the ...Property accessors are not bean getters, so they add no
 * columns.
 */
@Entity
@Table(name = "License")
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class License implements Base{

    /**
     * Holds the key that getId exposes. It is generated when the license is persisted, so an
     * unsaved license reads 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private Customer customer;

    @Column(nullable = true)
    @OneToMany(targetEntity = IssuedLicense.class, mappedBy = "license", fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonProperty("issuedLicenses")
    @XmlElement(name = "issuedLicenses")
    @JsonManagedReference("issuedLicensesForLicense")
    private List<IssuedLicense> issuedLicenses;

    @Column(nullable = true)
    @OneToMany(targetEntity = LicenseUsage.class, mappedBy = "license", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonManagedReference("licenseUsages")
    @JsonIgnore
    private List<LicenseUsage> licenseUsages;

    /**
     * Kept as text. extractLicenseValidDateUTC and insertLicenseValidDateUTC convert it to and
     * from Date.
     */
    private SimpleStringProperty licenseValidDateUTC;

    private Product product;

    @ManyToOne(targetEntity = Purchase.class, cascade = CascadeType.ALL)
    @JoinColumn(name = "purchase_id")
    @JsonBackReference("licensepurchase")
    private Purchase purchase;

    @Column(columnDefinition = "Text")
    private SimpleStringProperty licenseFileBase64;

    @Column(nullable = true)
    private SimpleIntegerProperty encryptionKeyForLicenseFile;

    @Column(nullable = true)
    private SimpleStringProperty runningNo;

    @Column(nullable = true)
    private SimpleStringProperty languageId;

    private SimpleIntegerProperty licenseDeliveryTimeHours;

    private SimpleStringProperty licensenumber;

    /**
     * Puts 24 into the delivery-time property at construction, which creates the holder eagerly.
     * The lazy accessor would yield the same 24.
     */
    public License() {

        licenseDeliveryTimeHoursProperty().set(24);
    }

    @Id
    @Override
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @ManyToOne(targetEntity = Customer.class)
    @JoinColumn(name = "customer_id")
    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    @ManyToOne(targetEntity = Product.class, fetch = FetchType.EAGER, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "product_id")
    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    @ManyToOne(targetEntity = Purchase.class, fetch = FetchType.EAGER, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "purchase_id")
    @JsonBackReference("licensepurchase")
    public Purchase getPurchase() {
        return purchase;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * Each ...Property accessor creates its holder on the first call, so getters, setters and
     * toString can use it without a null check. The holder's value itself may still be null, as
     * this date is until one is set.
     */
    public SimpleStringProperty licenseValidDateUTCProperty() {

        if (licenseValidDateUTC == null) {
            licenseValidDateUTC = new SimpleStringProperty();
        }

        return licenseValidDateUTC;
    }

    public SimpleStringProperty licenseFileBase64Property() {
        if (licenseFileBase64 == null) {
            licenseFileBase64 = new SimpleStringProperty();
        }

        return licenseFileBase64;
    }

    public SimpleIntegerProperty encryptionKeyForLicenseFileProperty() {

        if (encryptionKeyForLicenseFile == null) {
            encryptionKeyForLicenseFile = new SimpleIntegerProperty();
        }

        return encryptionKeyForLicenseFile;
    }

    /**
     * A new license reads running number "0" until a non-null value is set.
     */
    public SimpleStringProperty runningNoProperty() {
        if (runningNo == null) {

            runningNo = new SimpleStringProperty("0");
        }

        return runningNo;
    }

    /**
     * Defaults to "1" in the same way.
     */
    public SimpleStringProperty languageIdProperty() {
        if (languageId == null) {
            languageId = new SimpleStringProperty("1");
        }

        return languageId;
    }

    public SimpleIntegerProperty licenseDeliveryTimeHoursProperty() {

        if (licenseDeliveryTimeHours == null) {

            licenseDeliveryTimeHours = new SimpleIntegerProperty(24);
        }
        return licenseDeliveryTimeHours;
    }

    public SimpleStringProperty licensenumberProperty()
    {

        if (licensenumber == null) {

            licensenumber = new SimpleStringProperty();
        }
        return licensenumber;
    }

    public String getRunningNo() {
        return runningNoProperty().get();
    }

    /**
     * Null is ignored, so this setter cannot clear the value, and a row loaded with a null column
     * keeps the default "0". setLanguageId, setLicenseFileBase64, setEncryptionKeyForLicenseFile
     * and setLicenseDeliveryTimeHours follow the same rule.
     */
    public void setRunningNo(String aRunningNo) {
        if (aRunningNo != null) {
            runningNoProperty().set(aRunningNo);
        }
    }

    public String getLanguageId() {
        return languageIdProperty().get();
    }

    public void setLanguageId(String aLanguageId) {
        if (aLanguageId != null) {
            languageIdProperty().set(aLanguageId);
        }
    }

    @Column(columnDefinition = "Text")
    public String getLicenseFileBase64() {
        return licenseFileBase64Property().get();
    }

    public void setLicenseFileBase64(String aLicenseFileBase64) {
        if (aLicenseFileBase64 != null) {
            licenseFileBase64Property().set(aLicenseFileBase64);
        }
    }

    /**
     * Returns the int value boxed, so the result is never null. An unset key reads 0.
     */
    public Integer getEncryptionKeyForLicenseFile() {
        return encryptionKeyForLicenseFileProperty().get();
    }

    public void setEncryptionKeyForLicenseFile(Integer aEncryptionKeyForLicenseFile) {
        if (aEncryptionKeyForLicenseFile != null) {
            encryptionKeyForLicenseFileProperty().set(aEncryptionKeyForLicenseFile);
        }
    }

    public String getLicenseValidDateUTC() {
        return licenseValidDateUTCProperty().get();
    }

    /**
     * Unlike the setters above, this one stores null, which clears the date.
     */
    public void setLicenseValidDateUTC(String licenseValidDateUTC) {
        licenseValidDateUTCProperty().set(licenseValidDateUTC);
    }

    /**
     * Converts the stored text back to a Date with DateToStringConverter, the reverse of
     * insertLicenseValidDateUTC.
     */
    public Date extractLicenseValidDateUTC() {
        return DateToStringConverter.stringToDate(licenseValidDateUTCProperty().get());
    }

    public void insertLicenseValidDateUTC(Date localDate) {
        licenseValidDateUTCProperty().set(DateToStringConverter.dateToString(localDate));
    }

    /**
     * These getter annotations are what the provider maps. Issued licenses load eagerly and are
     * saved and deleted with the license, and one removed from the list is deleted as an orphan.
     */
    @JsonIgnore
    @Column(nullable = true)
    @OneToMany(targetEntity = IssuedLicense.class, mappedBy = "license", fetch = FetchType.EAGER, cascade = CascadeType.ALL, orphanRemoval = true)
    public List<IssuedLicense> getIssuedLicenses() {
        return issuedLicenses;
    }

    public void setIssuedLicenses(List<IssuedLicense> issuedLicenses) {
        this.issuedLicenses = issuedLicenses;
    }

    /**
     * Calls the property accessors, so printing creates any holders that are missing. Customer,
     * product and purchase are printed through their own toString.
     */
    @Override
    public String toString() {
        return "License{" +
                "id=" + id +
                ", customer=" + customer +
                ", licenseValidDateUTC=" + licenseValidDateUTCProperty().get() +
                ", product=" + product +
                ", purchase=" + purchase +
                ", licenseFileBase64='" + licenseFileBase64Property().get() + '\'' +
                ", encryptionKeyForLicenseFile=" + encryptionKeyForLicenseFileProperty().get() +
                ", runningNo='" + runningNoProperty().get() + '\'' +
                ", languageId='" + languageIdProperty().get() + '\'' +
                '}';
    }

    /**
     * Under this mapping the usage records load lazily and are saved and deleted along with the
     * license.
     */
    @Column(nullable = true)
    @OneToMany(targetEntity = LicenseUsage.class, mappedBy = "license", fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    @JsonIgnore
    public List<LicenseUsage> getLicenseUsages() {
        return licenseUsages;
    }

    public void setLicenseUsages(List<LicenseUsage> licenseUsages) {
        this.licenseUsages = licenseUsages;
    }

    public Integer getLicenseDeliveryTimeHours() {
        return licenseDeliveryTimeHoursProperty().get();
    }

    public void setLicenseDeliveryTimeHours(Integer aLicenseDeliveryTimeHours) {

        if (aLicenseDeliveryTimeHours != null) {
            licenseDeliveryTimeHoursProperty().set(aLicenseDeliveryTimeHours);
        }
    }

    public String getLicensenumber() {
        return licensenumberProperty().get();
    }

    /**
     * A null number is replaced by a random UUID string, so each call with null yields a different
     * value. This includes a null column read when a license is loaded.
     */
    public void setLicensenumber(String aLicensenumber) {

        if (aLicensenumber == null) {

            aLicensenumber = UUID.randomUUID().toString();
        }
        licensenumberProperty().set(aLicensenumber);
    }
}
