/*
 * Stores reminder settings as a generic map: the any-setter collects each JSON property on
 * reading, the any-getter writes each back as a sibling field on writing, and equality, hashing
 * and text form look only at that map.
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
 * Payment reminder settings of a subscription. No field of it is read by this client, so every JSON field is kept in
 * additionalProperties and written back as a top-level field.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PaymentReminder implements Serializable {

  private final static long           serialVersionUID     = 2798339599057225565L;
  @JsonIgnore
  private Map<String, Object>         additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public PaymentReminder() {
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
   * Chainable form of the setter: it stores the pair and returns this, so new
   * PaymentReminder().withAdditionalProperty("a", 1).withAdditionalProperty("b", 2) ends with two
   * entries.
   */
  public PaymentReminder withAdditionalProperty(String name, Object value) {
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
    if ((other instanceof PaymentReminder) == false) {
      return false;
    }
    PaymentReminder rhs = ((PaymentReminder) other);
    // Equality is decided by the maps alone, so field order does not matter, and equal instances
    // always share a hash code.
    return new EqualsBuilder().append(additionalProperties, rhs.additionalProperties).isEquals();
  }

}
