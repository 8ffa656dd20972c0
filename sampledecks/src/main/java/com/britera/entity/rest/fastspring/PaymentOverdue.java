/*
 * Holds a JSON object with an interval unit string, three whole-number counts (interval length,
 * total and sent), and any unknown keys. Jackson fills it through the no-arg constructor, the
 * setters and the any-setter, and writes it out in a fixed key order. The with-methods change this
 * instance and return it, and equals and hashCode compare every field, including the extra map.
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
 * Only intervalUnit can be null and left out of output. The three long fields are primitives, so
 * they are always written, as 0 when missing from the input.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "intervalUnit",
    "intervalLength",
    "total",
    "sent"
})
public class PaymentOverdue implements Serializable
{

	private static final long serialVersionUID = 6316755189399119018L;
	@JsonProperty("intervalUnit")
    private String intervalUnit;
    // A JSON number too large for a long, or one with a fraction, does not fit this field. Jackson
    // either coerces it or fails the read, depending on its settings.
    @JsonProperty("intervalLength")
    private long intervalLength;
    @JsonProperty("total")
    private long total;
    @JsonProperty("sent")
    private long sent;
    // Receives unmatched input keys through the any-setter. It is ignored as a property of its
    // own, so its entries are written flat at the top level.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Used by Jackson before it calls any setter.
    public PaymentOverdue()
    {

    }
    
    // Leaves additionalProperties as the empty map from its field initializer.
    public PaymentOverdue(String intervalUnit, long intervalLength, long total, long sent)
    {
	super();
	this.intervalUnit = intervalUnit;
	this.intervalLength = intervalLength;
	this.total = total;
	this.sent = sent;
    }

    @JsonProperty("intervalUnit")
    public String getIntervalUnit()
    {
	return intervalUnit;
    }

    @JsonProperty("intervalUnit")
    public void setIntervalUnit(String intervalUnit)
    {
	this.intervalUnit = intervalUnit;
    }

    public PaymentOverdue withIntervalUnit(String intervalUnit)
    {
	this.intervalUnit = intervalUnit;
	return this;
    }

    @JsonProperty("intervalLength")
    public long getIntervalLength()
    {
	return intervalLength;
    }

    @JsonProperty("intervalLength")
    public void setIntervalLength(long intervalLength)
    {
	this.intervalLength = intervalLength;
    }

    public PaymentOverdue withIntervalLength(long intervalLength)
    {
	this.intervalLength = intervalLength;
	return this;
    }

    @JsonProperty("total")
    public long getTotal()
    {
	return total;
    }

    @JsonProperty("total")
    public void setTotal(long total)
    {
	this.total = total;
    }

    public PaymentOverdue withTotal(long total)
    {
	this.total = total;
	return this;
    }

    @JsonProperty("sent")
    public long getSent()
    {
	return sent;
    }

    @JsonProperty("sent")
    public void setSent(long sent)
    {
	this.sent = sent;
    }

    public PaymentOverdue withSent(long sent)
    {
	this.sent = sent;
	return this;
    }

    // Returns the live map, so changes made by callers alter this object's equality and hash.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
	return this.additionalProperties;
    }

    // A repeated key replaces the value stored earlier.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
	this.additionalProperties.put(name, value);
    }

    public PaymentOverdue withAdditionalProperty(String name, Object value)
    {
	this.additionalProperties.put(name, value);
	return this;
    }

    @Override
    public String toString()
    {
	return new ToStringBuilder(this).append("intervalUnit", intervalUnit)
		.append("intervalLength", intervalLength).append("total", total).append("sent", sent)
		.append("additionalProperties", additionalProperties).toString();
    }

    @Override
    public int hashCode()
    {
	// Hashes the same five fields that equals compares, so equal instances get equal hashes.
	return new HashCodeBuilder().append(total).append(sent).append(additionalProperties)
		.append(intervalLength).append(intervalUnit).toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
	if (other == this)
	{
	    return true;
	}
	if ((other instanceof PaymentOverdue) == false)
	{
	    return false;
	}
	PaymentOverdue rhs = ((PaymentOverdue) other);
	// Long fields are compared by value and intervalUnit with String.equals. A null other, or one
	// that is not this type, is rejected before this point.
	return new EqualsBuilder().append(total, rhs.total).append(sent, rhs.sent)
		.append(additionalProperties, rhs.additionalProperties).append(intervalLength, rhs.intervalLength)
		.append(intervalUnit, rhs.intervalUnit).isEquals();
    }

}
