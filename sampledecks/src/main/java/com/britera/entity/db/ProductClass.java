/*
 * JPA entity and JAXB root element that holds only an integer id; with class-level property
 * access, both the persistence mapping and the XML binding go through getId and setId.
 */
package com.britera.entity.db;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class of products that a Product belongs to. Only the id is known to this client.
 */
@Entity
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class ProductClass implements Base {

    /**
     * Under AccessType.PROPERTY the provider maps the getter, so this field serves only as storage
     * for the accessors.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    public ProductClass() {

    }

    /**
     * The int starts at 0, so a new unsaved instance reports 0 until the provider assigns a value;
     * AUTO leaves the choice of generation strategy to the provider.
     */
    @Id
    @Override
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    /**
     * Part of the Base contract; JPA and JAXB call it to fill an instance made with the
     * no-argument constructor.
     */
    @Override
    public void setId(int id) {
        this.id = id;
    }
}
