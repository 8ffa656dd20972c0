/*
 * Describes a kind of license as a JPA entity persisted through its getters and setters. It holds
 * a name, a service provider and three integer settings named timerRun, validTime and offlineTime.
 * Each value sits in a JavaFX property created on first access, and toString returns the name.
 */
package com.britera.entity.db;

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
@XmlAccessorType(XmlAccessType.PROPERTY)
public class LicenseType implements Base {

    /**
     * The key exposed by getId. It is generated on persist, so an unsaved type reads 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private SimpleStringProperty name;
    private SimpleStringProperty serviceProvider;
    private SimpleIntegerProperty timerRun;
    private SimpleIntegerProperty validTime;
    private SimpleIntegerProperty offlineTime;

    public LicenseType() {

    }

    /**
     * Created lazily, so the getters below never meet a null holder.
     */
    public SimpleStringProperty nameProperty() {
        if (name == null) {
            name = new SimpleStringProperty();
        }
        return name;
    }

    public SimpleStringProperty serviceProviderProperty() {
        if (serviceProvider == null) {
            serviceProvider = new SimpleStringProperty();
        }
        return serviceProvider;
    }

    /**
     * Integer holders start at 0, so timerRun, validTime and offlineTime read 0 until they are
     * set. The int getters never return null.
     */
    public SimpleIntegerProperty timerRunProperty() {
        if (timerRun == null) {
            timerRun = new SimpleIntegerProperty();
        }
        return timerRun;
    }


    public SimpleIntegerProperty validTimeProperty() {
        if (validTime == null) {
            validTime = new SimpleIntegerProperty();
        }
        return validTime;
    }


    public SimpleIntegerProperty offlineTimeProperty() {
        if (offlineTime == null) {
            offlineTime = new SimpleIntegerProperty();
        }
        return offlineTime;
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

    /**
     * The string setters store null as given, which clears the name or the service provider.
     */
    public void setName(String name) {
        nameProperty().set(name);
    }

    public String getServiceProvider() {
        return serviceProviderProperty().get();
    }

    public void setServiceProvider(String serviceProvider) {
        serviceProviderProperty().set(serviceProvider);
    }

    public int getTimerRun() {
        return timerRunProperty().get();
    }

    public void setTimerRun(int timerRun) {
        timerRunProperty().set(timerRun);
    }

    public void setValidTime(int validTiem) {
        validTimeProperty().set(validTiem);
    }

    public int getValidTime() {
        return validTimeProperty().get();
    }

    public void setOfflineTime(int offlineTime) {
        offlineTimeProperty().set(offlineTime);
    }

    public int getOfflineTime() {
        return offlineTimeProperty().get();
    }

    /**
     * Returns the name alone, which is null for a type whose name was never set.
     */
    @Override
    public String toString() {
        return nameProperty().get();
    }
}
