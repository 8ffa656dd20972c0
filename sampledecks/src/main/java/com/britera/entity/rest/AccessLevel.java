/*
 * Empty bean with only a no-argument constructor, so a mapper can create it; it holds no state.
 */
package com.britera.entity.rest;

/**
 * Access level that the server assigns to an AccessToken. This client only carries it along.
 */
public class AccessLevel {

  public AccessLevel() {
    super();
  }

}
