/*
 * Jackson-bound, serializable bean for one charge-failure payload with thirteen named properties.
 * Any JSON keys outside those thirteen are kept in a catch-all map instead of being dropped. On
 * deserialization Jackson builds the object with the no-args constructor and fills it through the
 * annotated setters. Unknown keys go to setAdditionalProperty. On serialization the annotated
 * getters plus getAdditionalProperties produce the output. The with* methods support fluent
 * building in code, and equals, hashCode and toString all cover every field together with the
 * extra-key map.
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
 * Null String and Object fields are left out of the output, but the long fields are primitives, so
 * they are always written and show 0 when the input lacked them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "order",
    "currency",
    "total",
    "status",
    "timestamp",
    "timestampValue",
    "timestampInSeconds",
    "timestampDisplay",
    "reason",
    "sequence",
    "periods",
    "account",
    "subscription"
})
public class SubscriptionChargeFailed implements Serializable
{

    @JsonProperty("order")
    private String order;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("total")
    private long total;
    @JsonProperty("status")
    private String status;
    @JsonProperty("timestamp")
    private long timestamp;
    @JsonProperty("timestampValue")
    private long timestampValue;
    @JsonProperty("timestampInSeconds")
    private long timestampInSeconds;
    @JsonProperty("timestampDisplay")
    private String timestampDisplay;
    @JsonProperty("reason")
    private String reason;
    @JsonProperty("sequence")
    private long sequence;
    // Typed as Object, so Jackson keeps whatever JSON shape arrives: a Map for an object, a List
    // for an array, or a String, number or Boolean. Callers must check the runtime type before
    // casting.
    @JsonProperty("periods")
    private Object periods;
    @JsonProperty("account")
    private String account;
    @JsonProperty("subscription")
    private String subscription;
    // @JsonIgnore keeps the map itself from being emitted as a property named
    // additionalProperties; its entries travel only through the any-getter and any-setter. Being a
    // HashMap, it does not keep the input order of those keys on output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Changing this value makes previously Java-serialized instances fail to deserialize with
    // InvalidClassException.
    private final static long serialVersionUID = -1976294658117127956L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SubscriptionChargeFailed() {
    }

    // Sets all thirteen declared properties in one call; the extra-key map starts empty.
    public SubscriptionChargeFailed(String order, String currency, long total, String status, long timestamp, long timestampValue, long timestampInSeconds, String timestampDisplay, String reason, long sequence, Object periods, String account, String subscription) {
        this.order = order;
        this.currency = currency;
        this.total = total;
        this.status = status;
        this.timestamp = timestamp;
        this.timestampValue = timestampValue;
        this.timestampInSeconds = timestampInSeconds;
        this.timestampDisplay = timestampDisplay;
        this.reason = reason;
        this.sequence = sequence;
        this.periods = periods;
        this.account = account;
        this.subscription = subscription;
    }

    @JsonProperty("order")
    public String getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(String order) {
        this.order = order;
    }

    // Mutates this instance and returns the same reference rather than a copy. Chaining on an
    // object that is shared therefore changes it for every holder; the other with* methods behave
    // the same way.
    public SubscriptionChargeFailed withOrder(String order) {
        this.order = order;
        return this;
    }

    @JsonProperty("currency")
    public String getCurrency() {
        return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public SubscriptionChargeFailed withCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    @JsonProperty("total")
    public long getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(long total) {
        this.total = total;
    }

    public SubscriptionChargeFailed withTotal(long total) {
        this.total = total;
        return this;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    public SubscriptionChargeFailed withStatus(String status) {
        this.status = status;
        return this;
    }

    @JsonProperty("timestamp")
    public long getTimestamp() {
        return timestamp;
    }

    @JsonProperty("timestamp")
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public SubscriptionChargeFailed withTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @JsonProperty("timestampValue")
    public long getTimestampValue() {
        return timestampValue;
    }

    @JsonProperty("timestampValue")
    public void setTimestampValue(long timestampValue) {
        this.timestampValue = timestampValue;
    }

    public SubscriptionChargeFailed withTimestampValue(long timestampValue) {
        this.timestampValue = timestampValue;
        return this;
    }

    @JsonProperty("timestampInSeconds")
    public long getTimestampInSeconds() {
        return timestampInSeconds;
    }

    @JsonProperty("timestampInSeconds")
    public void setTimestampInSeconds(long timestampInSeconds) {
        this.timestampInSeconds = timestampInSeconds;
    }

    public SubscriptionChargeFailed withTimestampInSeconds(long timestampInSeconds) {
        this.timestampInSeconds = timestampInSeconds;
        return this;
    }

    @JsonProperty("timestampDisplay")
    public String getTimestampDisplay() {
        return timestampDisplay;
    }

    @JsonProperty("timestampDisplay")
    public void setTimestampDisplay(String timestampDisplay) {
        this.timestampDisplay = timestampDisplay;
    }

    public SubscriptionChargeFailed withTimestampDisplay(String timestampDisplay) {
        this.timestampDisplay = timestampDisplay;
        return this;
    }

    @JsonProperty("reason")
    public String getReason() {
        return reason;
    }

    @JsonProperty("reason")
    public void setReason(String reason) {
        this.reason = reason;
    }

    public SubscriptionChargeFailed withReason(String reason) {
        this.reason = reason;
        return this;
    }

    @JsonProperty("sequence")
    public long getSequence() {
        return sequence;
    }

    @JsonProperty("sequence")
    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public SubscriptionChargeFailed withSequence(long sequence) {
        this.sequence = sequence;
        return this;
    }

    @JsonProperty("periods")
    public Object getPeriods() {
        return periods;
    }

    @JsonProperty("periods")
    public void setPeriods(Object periods) {
        this.periods = periods;
    }

    public SubscriptionChargeFailed withPeriods(Object periods) {
        this.periods = periods;
        return this;
    }

    @JsonProperty("account")
    public String getAccount() {
        return account;
    }

    @JsonProperty("account")
    public void setAccount(String account) {
        this.account = account;
    }

    public SubscriptionChargeFailed withAccount(String account) {
        this.account = account;
        return this;
    }

    @JsonProperty("subscription")
    public String getSubscription() {
        return subscription;
    }

    @JsonProperty("subscription")
    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public SubscriptionChargeFailed withSubscription(String subscription) {
        this.subscription = subscription;
        return this;
    }

    // Returns the live map, not a copy. Entries a caller adds or removes change this object's
    // equals, hashCode and serialized output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unrecognized key. A repeated name overwrites the earlier value,
    // so the last occurrence wins.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public SubscriptionChargeFailed withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        // Lists every declared field and then the extra-key map, in the class name plus bracketed
        // name=value layout of ToStringBuilder's default style.
        return new ToStringBuilder(this).append("order", order).append("currency", currency).append("total", total).append("status", status).append("timestamp", timestamp).append("timestampValue", timestampValue).append("timestampInSeconds", timestampInSeconds).append("timestampDisplay", timestampDisplay).append("reason", reason).append("sequence", sequence).append("periods", periods).append("account", account).append("subscription", subscription).append("additionalProperties", additionalProperties).toString();
    }

    @Override
    public int hashCode() {
        // Built from the same fourteen values that equals compares, so equal objects hash alike.
        // Because the fields and map are mutable, changing them after the object is used as a
        // HashMap key or HashSet element strands it under its old hash.
        return new HashCodeBuilder().append(total).append(periods).append(reason).append(status).append(timestampDisplay).append(currency).append(timestamp).append(timestampInSeconds).append(subscription).append(order).append(additionalProperties).append(sequence).append(account).append(timestampValue).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; an instance of a
        // subclass passes this check.
        if ((other instanceof SubscriptionChargeFailed) == false) {
            return false;
        }
        SubscriptionChargeFailed rhs = ((SubscriptionChargeFailed) other);
        // Compares the thirteen fields plus the extra-key map; the order of appends differs from
        // the declaration order but does not affect the result. Objects like periods are compared
        // with their own equals.
        return new EqualsBuilder().append(total, rhs.total).append(periods, rhs.periods).append(reason, rhs.reason).append(status, rhs.status).append(timestampDisplay, rhs.timestampDisplay).append(currency, rhs.currency).append(timestamp, rhs.timestamp).append(timestampInSeconds, rhs.timestampInSeconds).append(subscription, rhs.subscription).append(order, rhs.order).append(additionalProperties, rhs.additionalProperties).append(sequence, rhs.sequence).append(account, rhs.account).append(timestampValue, rhs.timestampValue).isEquals();
    }

}
