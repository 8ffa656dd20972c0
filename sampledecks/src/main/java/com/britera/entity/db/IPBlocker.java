/*
 * Tracks, per IP address, a call count and the date of the first attempt. The first-attempt date
 * is kept twice: as a formatted string in a JavaFX property and as epoch milliseconds. Each setter
 * of one form recomputes the other through DateToStringConverter, so the two stay in step
 * whichever one JPA or a caller sets. insertDate and extractDate convert between java.util.Date
 * and the stored form.
 */
package com.britera.entity.db;

import com.britera.entity.converter.DateToStringConverter;

import java.util.Date;

import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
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
@XmlAccessorType(XmlAccessType.PROPERTY)
public class IPBlocker implements Base {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private SimpleStringProperty ipAddress;

    @Column(nullable = false)
    private SimpleIntegerProperty calls;

    @Column(nullable = false)
    private SimpleStringProperty firstTryDate;

    @Column(nullable = false)
    private long firstTryDateTimeStamp;


    /**
     * begin of model stuff
     */

    public SimpleStringProperty ipAdressProperty() {
        if (ipAddress == null) {
            ipAddress = new SimpleStringProperty();
        }
        return ipAddress;
    }


    /**
     * A new SimpleIntegerProperty holds 0, so getCalls() on a fresh blocker returns 0 without any
     * setter call.
     */
    public SimpleIntegerProperty callsProperty() {
        if (calls == null) {
            calls = new SimpleIntegerProperty();
        }
        return calls;
    }

    public SimpleStringProperty firstTryDateProperty() {
        if (firstTryDate == null) {
            firstTryDate = new SimpleStringProperty();
        }
        return firstTryDate;
    }


    /**
     * end of model stuff
     */

    @Override
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    @Override
    public void setId(final int id) {
        this.id = id;
    }


    @Column(nullable = false)
    public int getCalls() {
        return callsProperty().get();
    }


    public void setCalls(int calls) {
        callsProperty().set(calls);
    }

    public String getFirstTryDate() {
        return firstTryDateProperty().get();
    }

    @Column(nullable = false)
    public void setFirstTryDate(String firstTryDate) {
        firstTryDateProperty().set(firstTryDate);
        // Derives the timestamp from the given string, so both stored columns describe the same
        // instant.
        this.firstTryDateTimeStamp = DateToStringConverter.stringToDate(firstTryDate).getTime();
    }

    @Column(nullable = false)
    public long getFirstTryDateTimeStamp() {
        return firstTryDateTimeStamp;
    }


    public void setFirstTryDateTimeStamp(long firstTryDateTimeStamp) {
        this.firstTryDateTimeStamp = firstTryDateTimeStamp;
        // Formats the timestamp back into the string. For example, 0 becomes the converter's text
        // for the epoch instant.
        firstTryDateProperty().set(DateToStringConverter.dateToString(new Date(this.firstTryDateTimeStamp)));
    }

    /**
     * Unique column, so the table holds at most one row per address.
     */
    @Column(unique = true)
    public String getIpAddress() {
        return ipAdressProperty().get();
    }

    public void setIpAddress(final String ipAdress) {
        ipAdressProperty().set(ipAdress);
    }

    public Date extractDate() {
        return DateToStringConverter.stringToDate(firstTryDateProperty().get());
    }

    public void insertDate(final Date date) {
        setFirstTryDate(DateToStringConverter.dateToString(date));
        // Runs after setFirstTryDate, which already set the timestamp from the parsed string. It
        // overwrites that timestamp with date.getTime() itself, so the stored milliseconds equal
        // the given Date whatever the string round trip keeps, and it also rewrites the string.
        setFirstTryDateTimeStamp(date.getTime());
    }
}
