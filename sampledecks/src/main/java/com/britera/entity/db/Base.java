/*
 * Contract for entities whose integer id can be read and assigned.
 */
package com.britera.entity.db;

public interface Base {

    int getId();

    void setId(int id);

}
