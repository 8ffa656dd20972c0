/*
 * Holds one JSON object: identifier strings, a currency and a payout currency, and total, tax and
 * subtotal amounts, each as a number and as a display string, in both currencies, plus a list of
 * Note objects. Jackson builds it through the no-arg constructor and the annotated setters. Keys
 * with no matching field go into a map through the any-setter and are written back by the
 * any-getter, so a read-then-write keeps them. The with-methods change this same instance and
 * return it for chaining. equals, hashCode and toString all cover every field, including that map.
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
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * NON_NULL drops null strings and a null notes list from output. The double fields are primitives,
 * so they are always written, as 0.0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "order",
    "reference",
    "account",
    "currency",
    "payoutCurrency",
    "total",
    "totalDisplay",
    "totalInPayoutCurrency",
    "totalInPayoutCurrencyDisplay",
    "tax",
    "taxDisplay",
    "taxInPayoutCurrency",
    "taxInPayoutCurrencyDisplay",
    "subtotal",
    "subtotalDisplay",
    "subtotalInPayoutCurrency",
    "subtotalInPayoutCurrencyDisplay",
    "notes"
})
public class Original implements Serializable
{

	// A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	// the fields stay compatible.
	private static final long serialVersionUID = -9031400739640161709L;
	@JsonProperty("id")
    private String id;
    @JsonProperty("order")
    private String order;
    @JsonProperty("reference")
    private String reference;
    @JsonProperty("account")
    private String account;
    @JsonProperty("currency")
    private String currency;
    @JsonProperty("payoutCurrency")
    private String payoutCurrency;
    // A missing "total" key leaves 0.0 here, which cannot be told apart from an explicit zero. The
    // matching display string is stored as received and is never derived from this number.
    @JsonProperty("total")
    private double total;
    @JsonProperty("totalDisplay")
    private String totalDisplay;
    @JsonProperty("totalInPayoutCurrency")
    private double totalInPayoutCurrency;
    @JsonProperty("totalInPayoutCurrencyDisplay")
    private String totalInPayoutCurrencyDisplay;
    @JsonProperty("tax")
    private double tax;
    @JsonProperty("taxDisplay")
    private String taxDisplay;
    @JsonProperty("taxInPayoutCurrency")
    private double taxInPayoutCurrency;
    @JsonProperty("taxInPayoutCurrencyDisplay")
    private String taxInPayoutCurrencyDisplay;
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    // Null by default, so an absent "notes" key is also omitted on output. An empty list is still
    // written as [], because NON_NULL removes only nulls.
    @JsonProperty("notes")
    private List<Note> notes = null;
    // Collects input keys that match no field. @JsonIgnore stops the map from being written as its
    // own "additionalProperties" key; its entries are written flat through the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    
    // Jackson creates instances through this constructor and then calls the setters. The all-args
    // constructor has no creator annotation, so Jackson does not use it.
    public Original()
    {
	
    }
    
    
    // Sets every mapped field in one call, while additionalProperties starts empty from its
    // initializer. The notes list is stored by reference, not copied, so later changes to the
    // caller's list show up here.
    public Original(String id, String order, String reference, String account, String currency,
	    String payoutCurrency, double total, String totalDisplay, double totalInPayoutCurrency,
	    String totalInPayoutCurrencyDisplay, double tax, String taxDisplay, double taxInPayoutCurrency,
	    String taxInPayoutCurrencyDisplay, double subtotal, String subtotalDisplay,
	    double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, List<Note> notes)
    {
	super();
	this.id = id;
	this.order = order;
	this.reference = reference;
	this.account = account;
	this.currency = currency;
	this.payoutCurrency = payoutCurrency;
	this.total = total;
	this.totalDisplay = totalDisplay;
	this.totalInPayoutCurrency = totalInPayoutCurrency;
	this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
	this.tax = tax;
	this.taxDisplay = taxDisplay;
	this.taxInPayoutCurrency = taxInPayoutCurrency;
	this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
	this.subtotal = subtotal;
	this.subtotalDisplay = subtotalDisplay;
	this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
	this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
	this.notes = notes;
    }


    @JsonProperty("id")
    public String getId()
    {
	return id;
    }

    @JsonProperty("id")
    public void setId(String id)
    {
	this.id = id;
    }

    // Each with-method assigns the field and returns this, so new
    // Original().withId("a").withTotal(9.5) builds an object in one expression. Nothing is copied,
    // so chaining on a shared instance changes it for everyone who holds it.
    public Original withId(String id)
    {
	this.id = id;
	return this;
    }

    @JsonProperty("order")
    public String getOrder()
    {
	return order;
    }

    @JsonProperty("order")
    public void setOrder(String order)
    {
	this.order = order;
    }

    public Original withOrder(String order)
    {
	this.order = order;
	return this;
    }

    @JsonProperty("reference")
    public String getReference()
    {
	return reference;
    }

    @JsonProperty("reference")
    public void setReference(String reference)
    {
	this.reference = reference;
    }

    public Original withReference(String reference)
    {
	this.reference = reference;
	return this;
    }

    @JsonProperty("account")
    public String getAccount()
    {
	return account;
    }

    @JsonProperty("account")
    public void setAccount(String account)
    {
	this.account = account;
    }

    public Original withAccount(String account)
    {
	this.account = account;
	return this;
    }

    @JsonProperty("currency")
    public String getCurrency()
    {
	return currency;
    }

    @JsonProperty("currency")
    public void setCurrency(String currency)
    {
	this.currency = currency;
    }

    public Original withCurrency(String currency)
    {
	this.currency = currency;
	return this;
    }

    @JsonProperty("payoutCurrency")
    public String getPayoutCurrency()
    {
	return payoutCurrency;
    }

    @JsonProperty("payoutCurrency")
    public void setPayoutCurrency(String payoutCurrency)
    {
	this.payoutCurrency = payoutCurrency;
    }

    public Original withPayoutCurrency(String payoutCurrency)
    {
	this.payoutCurrency = payoutCurrency;
	return this;
    }

    @JsonProperty("total")
    public double getTotal()
    {
	return total;
    }

    @JsonProperty("total")
    public void setTotal(double total)
    {
	this.total = total;
    }

    public Original withTotal(double total)
    {
	this.total = total;
	return this;
    }

    @JsonProperty("totalDisplay")
    public String getTotalDisplay()
    {
	return totalDisplay;
    }

    @JsonProperty("totalDisplay")
    public void setTotalDisplay(String totalDisplay)
    {
	this.totalDisplay = totalDisplay;
    }

    public Original withTotalDisplay(String totalDisplay)
    {
	this.totalDisplay = totalDisplay;
	return this;
    }

    @JsonProperty("totalInPayoutCurrency")
    public double getTotalInPayoutCurrency()
    {
	return totalInPayoutCurrency;
    }

    @JsonProperty("totalInPayoutCurrency")
    public void setTotalInPayoutCurrency(double totalInPayoutCurrency)
    {
	this.totalInPayoutCurrency = totalInPayoutCurrency;
    }

    public Original withTotalInPayoutCurrency(double totalInPayoutCurrency)
    {
	this.totalInPayoutCurrency = totalInPayoutCurrency;
	return this;
    }

    @JsonProperty("totalInPayoutCurrencyDisplay")
    public String getTotalInPayoutCurrencyDisplay()
    {
	return totalInPayoutCurrencyDisplay;
    }

    @JsonProperty("totalInPayoutCurrencyDisplay")
    public void setTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay)
    {
	this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
    }

    public Original withTotalInPayoutCurrencyDisplay(String totalInPayoutCurrencyDisplay)
    {
	this.totalInPayoutCurrencyDisplay = totalInPayoutCurrencyDisplay;
	return this;
    }

    @JsonProperty("tax")
    public double getTax()
    {
	return tax;
    }

    @JsonProperty("tax")
    public void setTax(double tax)
    {
	this.tax = tax;
    }

    public Original withTax(double tax)
    {
	this.tax = tax;
	return this;
    }

    @JsonProperty("taxDisplay")
    public String getTaxDisplay()
    {
	return taxDisplay;
    }

    @JsonProperty("taxDisplay")
    public void setTaxDisplay(String taxDisplay)
    {
	this.taxDisplay = taxDisplay;
    }

    public Original withTaxDisplay(String taxDisplay)
    {
	this.taxDisplay = taxDisplay;
	return this;
    }

    @JsonProperty("taxInPayoutCurrency")
    public double getTaxInPayoutCurrency()
    {
	return taxInPayoutCurrency;
    }

    @JsonProperty("taxInPayoutCurrency")
    public void setTaxInPayoutCurrency(double taxInPayoutCurrency)
    {
	this.taxInPayoutCurrency = taxInPayoutCurrency;
    }

    public Original withTaxInPayoutCurrency(double taxInPayoutCurrency)
    {
	this.taxInPayoutCurrency = taxInPayoutCurrency;
	return this;
    }

    @JsonProperty("taxInPayoutCurrencyDisplay")
    public String getTaxInPayoutCurrencyDisplay()
    {
	return taxInPayoutCurrencyDisplay;
    }

    @JsonProperty("taxInPayoutCurrencyDisplay")
    public void setTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay)
    {
	this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
    }

    public Original withTaxInPayoutCurrencyDisplay(String taxInPayoutCurrencyDisplay)
    {
	this.taxInPayoutCurrencyDisplay = taxInPayoutCurrencyDisplay;
	return this;
    }

    @JsonProperty("subtotal")
    public double getSubtotal()
    {
	return subtotal;
    }

    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal)
    {
	this.subtotal = subtotal;
    }

    public Original withSubtotal(double subtotal)
    {
	this.subtotal = subtotal;
	return this;
    }

    @JsonProperty("subtotalDisplay")
    public String getSubtotalDisplay()
    {
	return subtotalDisplay;
    }

    @JsonProperty("subtotalDisplay")
    public void setSubtotalDisplay(String subtotalDisplay)
    {
	this.subtotalDisplay = subtotalDisplay;
    }

    public Original withSubtotalDisplay(String subtotalDisplay)
    {
	this.subtotalDisplay = subtotalDisplay;
	return this;
    }

    @JsonProperty("subtotalInPayoutCurrency")
    public double getSubtotalInPayoutCurrency()
    {
	return subtotalInPayoutCurrency;
    }

    @JsonProperty("subtotalInPayoutCurrency")
    public void setSubtotalInPayoutCurrency(double subtotalInPayoutCurrency)
    {
	this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
    }

    public Original withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency)
    {
	this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
	return this;
    }

    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public String getSubtotalInPayoutCurrencyDisplay()
    {
	return subtotalInPayoutCurrencyDisplay;
    }

    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public void setSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay)
    {
	this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
    }

    public Original withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay)
    {
	this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
	return this;
    }

    @JsonProperty("notes")
    public List<Note> getNotes()
    {
	return notes;
    }

    @JsonProperty("notes")
    public void setNotes(List<Note> notes)
    {
	this.notes = notes;
    }

    public Original withNotes(List<Note> notes)
    {
	this.notes = notes;
	return this;
    }

    // Returns the live map, not a copy. put or remove on it changes this object and its equals and
    // hashCode results. Jackson writes each entry as a top-level key.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties()
    {
	return this.additionalProperties;
    }

    // Jackson calls this once for each unmapped input key. A repeated name overwrites the earlier
    // value, because HashMap.put replaces it.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value)
    {
	this.additionalProperties.put(name, value);
    }

    // Same store as the any-setter, but returns this so it can be chained with the other
    // with-methods.
    public Original withAdditionalProperty(String name, Object value)
    {
	this.additionalProperties.put(name, value);
	return this;
    }

    @Override
    public String toString()
    {
	// Includes the extra map. Notes are rendered through the list's toString, and so through each
	// Note's own toString.
	return new ToStringBuilder(this).append("id", id).append("order", order).append("reference", reference)
		.append("account", account).append("currency", currency).append("payoutCurrency", payoutCurrency)
		.append("total", total).append("totalDisplay", totalDisplay)
		.append("totalInPayoutCurrency", totalInPayoutCurrency)
		.append("totalInPayoutCurrencyDisplay", totalInPayoutCurrencyDisplay).append("tax", tax)
		.append("taxDisplay", taxDisplay).append("taxInPayoutCurrency", taxInPayoutCurrency)
		.append("taxInPayoutCurrencyDisplay", taxInPayoutCurrencyDisplay).append("subtotal", subtotal)
		.append("subtotalDisplay", subtotalDisplay)
		.append("subtotalInPayoutCurrency", subtotalInPayoutCurrency)
		.append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("notes", notes)
		.append("additionalProperties", additionalProperties).toString();
    }

    @Override
    public int hashCode()
    {
	// Hashes the same twenty fields that equals compares, so equal objects get equal hashes. If
	// any field or map entry changes while the object is a HashMap key or in a HashSet, its hash
	// changes and lookups stop finding it.
	return new HashCodeBuilder().append(total).append(totalDisplay).append(subtotalInPayoutCurrency)
		.append(subtotal).append(taxInPayoutCurrencyDisplay).append(taxInPayoutCurrency).append(reference)
		.append(currency).append(id).append(subtotalInPayoutCurrencyDisplay).append(tax).append(order)
		.append(additionalProperties).append(totalInPayoutCurrencyDisplay).append(totalInPayoutCurrency)
		.append(taxDisplay).append(account).append(subtotalDisplay).append(notes).append(payoutCurrency)
		.toHashCode();
    }

    @Override
    public boolean equals(Object other)
    {
	// Identity shortcut, which skips comparing every field when an object is compared with itself.
	if (other == this)
	{
	    return true;
	}
	// A null argument fails instanceof, so the result is false rather than an exception. Instances
	// of a subclass pass this check.
	if ((other instanceof Original) == false)
	{
	    return false;
	}
	Original rhs = ((Original) other);
	// EqualsBuilder compares doubles by their bit patterns, so NaN equals NaN while 0.0 and -0.0
	// differ. Notes are compared with List.equals, so the order of elements matters. Two objects
	// that differ only in an unknown JSON key are unequal.
	return new EqualsBuilder().append(total, rhs.total).append(totalDisplay, rhs.totalDisplay)
		.append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).append(subtotal, rhs.subtotal)
		.append(taxInPayoutCurrencyDisplay, rhs.taxInPayoutCurrencyDisplay)
		.append(taxInPayoutCurrency, rhs.taxInPayoutCurrency).append(reference, rhs.reference)
		.append(currency, rhs.currency).append(id, rhs.id)
		.append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(tax, rhs.tax)
		.append(order, rhs.order).append(additionalProperties, rhs.additionalProperties)
		.append(totalInPayoutCurrencyDisplay, rhs.totalInPayoutCurrencyDisplay)
		.append(totalInPayoutCurrency, rhs.totalInPayoutCurrency).append(taxDisplay, rhs.taxDisplay)
		.append(account, rhs.account).append(subtotalDisplay, rhs.subtotalDisplay).append(notes, rhs.notes)
		.append(payoutCurrency, rhs.payoutCurrency).isEquals();
    }

}
