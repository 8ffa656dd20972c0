/*
 * Keeps a note as a map of whatever JSON fields it has: the any-setter stores each property, the
 * any-getter writes each back as a top-level field, and equals, hashCode and toString are computed
 * from that map alone.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * One note of an original order. No field of it is read by this client, so every JSON field is kept in
 * additionalProperties and written back as a top-level field.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Note implements Serializable {

  private final static long           serialVersionUID     = -4362351741773058262L;
  /**
   * Ignored as a property so the map never shows up as its own nested field; duplicate keys keep
   * the last value, and values have the types Jackson chose when reading.
   */
  @JsonIgnore
  private Map<String, Object>         additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public Note() {
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
  }

  /**
   * Same put as the setter but returns this, for chained construction in code.
   */
  public Note withAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
    return this;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("additionalProperties", additionalProperties).toString();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(additionalProperties).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if ((other instanceof Note) == false) {
      return false;
    }
    Note rhs = ((Note) other);
    // Two notes are equal exactly when their maps are, whatever order the fields arrived in.
    return new EqualsBuilder().append(additionalProperties, rhs.additionalProperties).isEquals();
  }

}
