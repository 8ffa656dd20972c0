/*
 * JPA entity and JAXB root element that carries only an integer id, read and written through its
 * getter and setter because the class uses property access.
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
 * Level of a Customer. Only the id is known to this client.
 */
@Entity
@Access(AccessType.PROPERTY)
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class UserLevel implements Base {

    /**
     * With class-level AccessType.PROPERTY the mapping comes from the getter, and this field just
     * stores the value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private int id;

    public UserLevel() {

    }

    /**
     * A new instance reports 0 until an id is set; AUTO lets the persistence provider pick how ids
     * are generated.
     */
    @Id
    @Override
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    /**
     * Base contract setter, called by JPA and JAXB to fill an instance made with the no-argument
     * constructor.
     */
    @Override
    public void setId(int id) {
        this.id = id;
    }
}
