/*
 * Stores one named setting, with an optional value and description, as a JPA entity and a JAXB
 * root element. Each string is held in a JavaFX SimpleStringProperty that is created only on first
 * access. The plain getters and setters both go through those accessors, so UI code bound to a
 * property and the persistence layer read the same value. Because property access is declared, JPA
 * reads and writes the entity through the getters and setters rather than the fields.
 */
package com.britera.entity.db;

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
public class Configuration implements Base {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    private SimpleStringProperty name;

    @Column(nullable = true)
    private SimpleStringProperty value;

    @Column(nullable = true)
    private SimpleStringProperty description;


    /**
     * begin of model stuff
     */

    public SimpleStringProperty nameProperty() {
        // Created lazily so callers never see a null property, and each later call returns the
        // same object, so any listener attached to it stays attached.
        if (name == null) {
            name = new SimpleStringProperty();
        }
        return name;
    }


    public SimpleStringProperty valueProperty() {
        if (value == null) {
            value = new SimpleStringProperty();
        }
        return value;
    }

    public SimpleStringProperty descriptionProperty() {
        if (description == null) {
            description = new SimpleStringProperty();
        }
        return description;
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


    /**
     * An unset name reads as null, because a new SimpleStringProperty starts with a null value.
     */
    public String getName() {
        return nameProperty().get();
    }


    public void setName(final String name) {
        nameProperty().set(name);
    }


    @Column(nullable = true)
    public String getValue() {
        return valueProperty().get();
    }


    @Column(nullable = true)
    public void setValue(final String value) {
        valueProperty().set(value);
    }

    @Column(nullable = true)
    public String getDescription() {
        return descriptionProperty().get();
    }

    @Column(nullable = true)
    public void setDescription(final String description) {
        descriptionProperty().set(description);
    }
}
