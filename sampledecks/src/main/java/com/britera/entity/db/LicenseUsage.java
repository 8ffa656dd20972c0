/*
 * Records one use of a license as a JPA entity: a delivery date kept as text and a counter, each
 * in a JavaFX property created on first access. Each usage points back to its License through the
 * license_id join column, and License maps these records as its usage list.
 */
package com.britera.entity.db;

import com.fasterxml.jackson.annotation.JsonBackReference;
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
public class LicenseUsage implements Base {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    /**
     * The back side of the License usage list. Jackson leaves it out when writing JSON, which
     * keeps a license and its usages from serializing each other in a loop.
     */
    @ManyToOne
    @JoinColumn(name = "license_id")
    @JsonBackReference("licenseUsages")
    private License license;

    private SimpleStringProperty usageDeliveredDate;
    private SimpleIntegerProperty usageCounter;

    public LicenseUsage() {
    }

    /**
     * The first access stamps the current time, so a date is present even if none was set. On a
     * new object, setUsageDeliveredDate first stamps the current time and then overwrites it. The
     * inner call returns the field directly, because the field is already assigned at that point.
     */
    public SimpleStringProperty usageDeliveredDateProperty() {
        if (usageDeliveredDate == null) {
            usageDeliveredDate = new SimpleStringProperty();

            usageDeliveredDateProperty().set(DateToStringConverter.dateToString(new Date()));
        }
        return usageDeliveredDate;
    }

    public SimpleIntegerProperty usageCounterProperty() {
        if (usageCounter == null) {
            usageCounter = new SimpleIntegerProperty();
        }
        return usageCounter;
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

    @ManyToOne
    @JoinColumn(name = "license_id")
    public License getLicense() {
        return license;
    }

    public void setLicense(License license) {
        this.license = license;
    }

    public Integer getUsageCounter() {
        return usageCounterProperty().get();
    }

    /**
     * The argument is unboxed to int, so it must not be null.
     */
    public void setUsageCounter(Integer usageCounter) {
        usageCounterProperty().set(usageCounter);
    }

    public String getUsageDeliveredDate() {
        return usageDeliveredDateProperty().get();
    }

    public void setUsageDeliveredDate(String usageDeliveredDate) {
        usageDeliveredDateProperty().set(usageDeliveredDate);
    }

    /**
     * Parses the stored text with DateToStringConverter, the reverse of insertUsageDeliveredDate.
     */
    public Date extractUsageDeliveredDate() {
        return DateToStringConverter.stringToDate(usageDeliveredDateProperty().get());
    }

    public void insertUsageDeliveredDate(Date date) {
        usageDeliveredDateProperty().set(DateToStringConverter.dateToString(date));
    }
}
