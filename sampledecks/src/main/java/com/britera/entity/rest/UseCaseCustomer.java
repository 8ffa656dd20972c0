/*
 * Lists eight customer use cases, each with a numeric id and a name equal to its constant name.
 * toString returns that name, so fromName(x.toString()) gives back x, while any unknown name maps
 * to Others. The setters change the shared constant for every user of it.
 */
package com.britera.entity.rest;

/**
 * An enum for holding the different UseCaseCustomer Ids
 *
 *
 */
public enum UseCaseCustomer {

  Background(0, "Background"), 
  PA(1, "PA"), 
  ClubDJ(2, "ClubDJ"), 
  MobileDJ(3, "MobileDJ"), 
  Presenter(4, "Presenter"),
  Musican(5, "Musican"), 
  Entertainer(6, "Entertainer"), 
  Others(7, "Others");

  UseCaseCustomer(int id, String name) {
    this.id = id;
    this.name = name;
  }
  
  int id;
  
  public static UseCaseCustomer fromName(String name ) {
    for (UseCaseCustomer useCase : UseCaseCustomer.values()) {
      // Case-sensitive comparison against the constant's name: "clubdj" matches nothing and yields
      // Others.
      if (useCase.getName().equals(name)) {
        return useCase;
      }
    }
    return getDefault();
  }

  public static UseCaseCustomer getDefault() {
    return Others;
  }

  String name;

  @Override
  public final String toString() {
    return name;
  }

  public final int getId() {
    return id;
  }

  public final void setId(int id) {
    this.id = id;
  }

  public final String getName() {
    return name;
  }

  public final void setName(String name) {
    this.name = name;
  }

}
