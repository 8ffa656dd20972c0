/*
 * JSON bean for a discount with a path, a duration and a percentage. Jackson builds it through the
 * no-argument constructor and setters. JSON keys with no matching field go through
 * setAdditionalProperty into a map, and the any-getter writes them back out at the top level. The
 * with* methods set a field and return this, so calls can be chained. equals and hashCode cover
 * all four fields, including the extra-properties map.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL only drops null values, so an unset path is omitted while duration 0 and percent 0.0
 * are still written, because primitives cannot be null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "discountPath", "discountDuration", "percentValue" })
public class Discount implements Serializable {

  // Java serialization of an instance also requires every value in additionalProperties to be
  // Serializable, or writing it throws NotSerializableException.
  private final static long           serialVersionUID     = -3085039122214872422L;
  @JsonProperty("discountPath")
  private String                      discountPath;
  @JsonProperty("discountDuration")
  private long                        discountDuration;
  @JsonProperty("percentValue")
  private double                      percentValue;
  // Ignoring the map itself prevents a nested "additionalProperties" object; its entries are
  // written flat through getAdditionalProperties instead.
  @JsonIgnore
  private Map<String, Object>         additionalProperties = new HashMap<String, Object>();

  /**
   * No args constructor for use in serialization
   * 
   */
  public Discount() {
  }

  public Discount(String discountPath, long discountDuration, double percentValue) {
    this.discountPath = discountPath;
    this.discountDuration = discountDuration;
    this.percentValue = percentValue;
  }

  @JsonProperty("discountPath")
  public String getDiscountPath() {
    return discountPath;
  }

  @JsonProperty("discountPath")
  public void setDiscountPath(String discountPath) {
    this.discountPath = discountPath;
  }

  public Discount withDiscountPath(String discountPath) {
    this.discountPath = discountPath;
    return this;
  }

  @JsonProperty("discountDuration")
  public long getDiscountDuration() {
    return discountDuration;
  }

  @JsonProperty("discountDuration")
  public void setDiscountDuration(long discountDuration) {
    this.discountDuration = discountDuration;
  }

  public Discount withDiscountDuration(long discountDuration) {
    this.discountDuration = discountDuration;
    return this;
  }

  @JsonProperty("percentValue")
  public double getPercentValue() {
    return percentValue;
  }

  @JsonProperty("percentValue")
  public void setPercentValue(double percentValue) {
    this.percentValue = percentValue;
  }

  public Discount withPercentValue(double percentValue) {
    this.percentValue = percentValue;
    return this;
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    // Returns the live map, so a caller's changes affect both serialization and equals.
    return this.additionalProperties;
  }

  @JsonAnySetter
  public void setAdditionalProperty(String name, Object value) {
    // A repeated key replaces the earlier value, so for duplicate JSON keys the last one wins.
    this.additionalProperties.put(name, value);
  }

  public Discount withAdditionalProperty(String name, Object value) {
    this.additionalProperties.put(name, value);
    return this;
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append("discountPath", discountPath).append("discountDuration", discountDuration).append("percentValue", percentValue).append("additionalProperties", additionalProperties).toString();
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal discounts always produce the same hash.
    return new HashCodeBuilder().append(percentValue).append(additionalProperties).append(discountDuration).append(discountPath).toHashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Subclasses pass this check and are then compared on the four fields alone.
    if ((other instanceof Discount) == false) {
      return false;
    }
    Discount rhs = ((Discount) other);
    // EqualsBuilder compares doubles by their bit patterns, so two NaN percentages are equal,
    // while 0.0 and -0.0 are not.
    return new EqualsBuilder().append(percentValue, rhs.percentValue).append(additionalProperties, rhs.additionalProperties).append(discountDuration, rhs.discountDuration).append(discountPath, rhs.discountPath).isEquals();
  }

}
