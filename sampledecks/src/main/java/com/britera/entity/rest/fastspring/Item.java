/*
 * Holds one order line item as read from or written to JSON by Jackson: a product and quantity,
 * display strings, subtotal and discount amounts, each with a matching payout-currency value, an
 * optional subscription, and a nested Fulfillments object. Jackson fills the annotated fields
 * through the setters. Any JSON key that has no field goes into a side map through the any-setter,
 * and the any-getter writes those keys back out, so unknown data survives a read-then-write round
 * trip. The with* methods change the same instance and return it for chaining. equals and hashCode
 * compare every mapped field plus that side map.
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
 * NON_NULL only drops reference fields that are null. The primitive long and double fields are
 * always written, so an item read from JSON with no "discount" key is written back with
 * "discount": 0.0. The property order list fixes the output order of the named keys, whatever
 * order the fields are declared in.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "product",
    "quantity",
    "display",
    "sku",
    "subtotal",
    "subtotalDisplay",
    "subtotalInPayoutCurrency",
    "subtotalInPayoutCurrencyDisplay",
    "discount",
    "discountDisplay",
    "discountInPayoutCurrency",
    "discountInPayoutCurrencyDisplay",
    "subscription",
    "fulfillments"
})
public class Item implements Serializable
{
    @JsonProperty("product")
    private String product;
    @JsonProperty("quantity")
    private long quantity;
    @JsonProperty("display")
    private String display;
    @JsonProperty("sku")
    private String sku;
    // Each numeric amount has a preformatted companion string, such as subtotal and
    // subtotalDisplay. They are stored independently, and no code here derives one from the other
    // or checks that they agree.
    @JsonProperty("subtotal")
    private double subtotal;
    @JsonProperty("subtotalDisplay")
    private String subtotalDisplay;
    @JsonProperty("subtotalInPayoutCurrency")
    private double subtotalInPayoutCurrency;
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    private String subtotalInPayoutCurrencyDisplay;
    // Java serialization checks this value when reading a stream back. Keep it fixed unless the
    // change to the fields is meant to break objects that were already serialized.
    private final static long serialVersionUID = -8940277812027901881L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Item() {
    }

    // Takes all fourteen mapped values in the same order as the JSON property list, but leaves
    // additionalProperties as the empty map set by its initializer. Several neighbouring
    // parameters share a type, for example subtotalDisplay and subtotalInPayoutCurrency... rather
    // the String pairs, so passing two of them in swapped order still compiles and silently stores
    // each value in the wrong field.
    public Item(String product, long quantity, String display, String sku, double subtotal, String subtotalDisplay, double subtotalInPayoutCurrency, String subtotalInPayoutCurrencyDisplay, double discount, String discountDisplay, double discountInPayoutCurrency, String discountInPayoutCurrencyDisplay, String subscription, Fulfillments fulfillments) {
        this.product = product;
        this.quantity = quantity;
        this.display = display;
        this.sku = sku;
        this.subtotal = subtotal;
        this.subtotalDisplay = subtotalDisplay;
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        this.discount = discount;
        this.discountDisplay = discountDisplay;
        this.discountInPayoutCurrency = discountInPayoutCurrency;
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        this.subscription = subscription;
        this.fulfillments = fulfillments;
    }

    /**
     * 
     * @return
     *     The product
     */
    @JsonProperty("product")
    public String getProduct() {
        return product;
    }

    /**
     * 
     * @param product
     *     The product
     */
    @JsonProperty("product")
    public void setProduct(String product) {
        this.product = product;
    }

    // Each with* method sets the field on this same object and returns it, so new
    // Item().withProduct("a").withQuantity(2) builds and changes one instance rather than copies.
    public Item withProduct(String product) {
        this.product = product;
        return this;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    @JsonProperty("quantity")
    public long getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The quantity
     */
    @JsonProperty("quantity")
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public Item withQuantity(long quantity) {
        this.quantity = quantity;
        return this;
    }

    /**
     * 
     * @return
     *     The display
     */
    @JsonProperty("display")
    public String getDisplay() {
        return display;
    }

    /**
     * 
     * @param display
     *     The display
     */
    @JsonProperty("display")
    public void setDisplay(String display) {
        this.display = display;
    }

    public Item withDisplay(String display) {
        this.display = display;
        return this;
    }

    /**
     * 
     * @return
     *     The sku
     */
    @JsonProperty("sku")
    public String getSku() {
        return sku;
    }

    /**
     * 
     * @param sku
     *     The sku
     */
    @JsonProperty("sku")
    public void setSku(String sku) {
        this.sku = sku;
    }

    public Item withSku(String sku) {
        this.sku = sku;
        return this;
    }

    /**
     * 
     * @return
     *     The subtotal
     */
    @JsonProperty("subtotal")
    public double getSubtotal() {
        return subtotal;
    }

    /**
     * 
     * @param subtotal
     *     The subtotal
     */
    @JsonProperty("subtotal")
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    // The value is stored as given, with no rounding, so a computed amount such as 0.1 + 0.2 is
    // kept and written as 0.30000000000000004.
    public Item withSubtotal(double subtotal) {
        this.subtotal = subtotal;
        return this;
    }

    /**
     * 
     * @return
     *     The subtotalDisplay
     */
    @JsonProperty("subtotalDisplay")
    public String getSubtotalDisplay() {
        return subtotalDisplay;
    }

    /**
     * 
     * @param subtotalDisplay
     *     The subtotalDisplay
     */
    @JsonProperty("subtotalDisplay")
    public void setSubtotalDisplay(String subtotalDisplay) {
        this.subtotalDisplay = subtotalDisplay;
    }

    public Item withSubtotalDisplay(String subtotalDisplay) {
        this.subtotalDisplay = subtotalDisplay;
        return this;
    }

    /**
     * 
     * @return
     *     The subtotalInPayoutCurrency
     */
    @JsonProperty("subtotalInPayoutCurrency")
    public double getSubtotalInPayoutCurrency() {
        return subtotalInPayoutCurrency;
    }

    /**
     * 
     * @param subtotalInPayoutCurrency
     *     The subtotalInPayoutCurrency
     */
    @JsonProperty("subtotalInPayoutCurrency")
    public void setSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
    }

    public Item withSubtotalInPayoutCurrency(double subtotalInPayoutCurrency) {
        this.subtotalInPayoutCurrency = subtotalInPayoutCurrency;
        return this;
    }

    /**
     * 
     * @return
     *     The subtotalInPayoutCurrencyDisplay
     */
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public String getSubtotalInPayoutCurrencyDisplay() {
        return subtotalInPayoutCurrencyDisplay;
    }

    /**
     * 
     * @param subtotalInPayoutCurrencyDisplay
     *     The subtotalInPayoutCurrencyDisplay
     */
    @JsonProperty("subtotalInPayoutCurrencyDisplay")
    public void setSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
    }

    public Item withSubtotalInPayoutCurrencyDisplay(String subtotalInPayoutCurrencyDisplay) {
        this.subtotalInPayoutCurrencyDisplay = subtotalInPayoutCurrencyDisplay;
        return this;
    }

    // These fields are declared after the methods, but that does not affect the JSON order, which
    // follows the class-level property order list.
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("discountDisplay")
    private String discountDisplay;
    @JsonProperty("discountInPayoutCurrency")
    private double discountInPayoutCurrency;
    @JsonProperty("discountInPayoutCurrencyDisplay")
    private String discountInPayoutCurrencyDisplay;
    @JsonProperty("subscription")
    private String subscription;
    // @JsonIgnore keeps the map from being written as a key named "additionalProperties". Its
    // entries reach the JSON only through the any-getter below, flattened beside the named keys.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // A nested object that stays null when the JSON has no "fulfillments" key, and is then left
    // out of the output because of NON_NULL.
    @JsonProperty("fulfillments")
    private Fulfillments fulfillments;

    /**
     * 
     * @return
     *     The discount
     */
    @JsonProperty("discount")
    public double getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    @JsonProperty("discount")
    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public Item withDiscount(double discount) {
        this.discount = discount;
        return this;
    }

    /**
     * 
     * @return
     *     The discountDisplay
     */
    @JsonProperty("discountDisplay")
    public String getDiscountDisplay() {
        return discountDisplay;
    }

    /**
     * 
     * @param discountDisplay
     *     The discountDisplay
     */
    @JsonProperty("discountDisplay")
    public void setDiscountDisplay(String discountDisplay) {
        this.discountDisplay = discountDisplay;
    }

    public Item withDiscountDisplay(String discountDisplay) {
        this.discountDisplay = discountDisplay;
        return this;
    }

    /**
     * 
     * @return
     *     The discountInPayoutCurrency
     */
    @JsonProperty("discountInPayoutCurrency")
    public double getDiscountInPayoutCurrency() {
        return discountInPayoutCurrency;
    }

    /**
     * 
     * @param discountInPayoutCurrency
     *     The discountInPayoutCurrency
     */
    @JsonProperty("discountInPayoutCurrency")
    public void setDiscountInPayoutCurrency(double discountInPayoutCurrency) {
        this.discountInPayoutCurrency = discountInPayoutCurrency;
    }

    public Item withDiscountInPayoutCurrency(double discountInPayoutCurrency) {
        this.discountInPayoutCurrency = discountInPayoutCurrency;
        return this;
    }

    /**
     * 
     * @return
     *     The discountInPayoutCurrencyDisplay
     */
    @JsonProperty("discountInPayoutCurrencyDisplay")
    public String getDiscountInPayoutCurrencyDisplay() {
        return discountInPayoutCurrencyDisplay;
    }

    /**
     * 
     * @param discountInPayoutCurrencyDisplay
     *     The discountInPayoutCurrencyDisplay
     */
    @JsonProperty("discountInPayoutCurrencyDisplay")
    public void setDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
    }

    public Item withDiscountInPayoutCurrencyDisplay(String discountInPayoutCurrencyDisplay) {
        this.discountInPayoutCurrencyDisplay = discountInPayoutCurrencyDisplay;
        return this;
    }

    /**
     * 
     * @return
     *     The subscription
     */
    @JsonProperty("subscription")
    public String getSubscription() {
        return subscription;
    }

    /**
     * 
     * @param subscription
     *     The subscription
     */
    @JsonProperty("subscription")
    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public Item withSubscription(String subscription) {
        this.subscription = subscription;
        return this;
    }

    /**
     * 
     * @return
     *     The fulfillments
     */
    @JsonProperty("fulfillments")
    public Fulfillments getFulfillments() {
        return fulfillments;
    }

    /**
     * 
     * @param fulfillments
     *     The fulfillments
     */
    @JsonProperty("fulfillments")
    public void setFulfillments(Fulfillments fulfillments) {
        this.fulfillments = fulfillments;
    }

    public Item withFulfillments(Fulfillments fulfillments) {
        this.fulfillments = fulfillments;
        return this;
    }

    // Returns the live map rather than a copy, so a caller that adds or removes entries changes
    // what this item serializes to and what it compares equal to.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each incoming key that matches no declared property. A key seen
    // twice keeps only the last value, because HashMap.put replaces the earlier one. A JSON null
    // is stored as an entry with a null value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Does the same as setAdditionalProperty but returns this for chaining. Adding a key that
    // matches a named field, such as "sku", creates a second "sku" entry alongside the real field
    // when the item is written.
    public Item withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

    @Override
    public String toString() {
        // Lists all fourteen mapped fields and then the whole extras map, so the output can grow
        // long when the incoming JSON carried many unknown keys.
        return new ToStringBuilder(this).append("product", product).append("quantity", quantity).append("display", display).append("sku", sku).append("subtotal", subtotal).append("subtotalDisplay", subtotalDisplay).append("subtotalInPayoutCurrency", subtotalInPayoutCurrency).append("subtotalInPayoutCurrencyDisplay", subtotalInPayoutCurrencyDisplay).append("discount", discount).append("discountDisplay", discountDisplay).append("discountInPayoutCurrency", discountInPayoutCurrency).append("discountInPayoutCurrencyDisplay", discountInPayoutCurrencyDisplay).append("subscription", subscription).append("fulfillments", fulfillments).append("additionalProperties", additionalProperties).toString();
    }

    @Override
    public int hashCode() {
        // Combines the same fifteen values that equals compares, including the extras map, so any
        // two items that are equal also hash equal. Because every field is mutable, changing an
        // item after putting it in a HashSet or using it as a HashMap key leaves it filed under
        // its old hash, where lookups no longer find it.
        return new HashCodeBuilder().append(product).append(quantity).append(subtotalInPayoutCurrencyDisplay).append(discountDisplay).append(display).append(discount).append(subscription).append(subtotalDisplay).append(fulfillments).append(discountInPayoutCurrency).append(discountInPayoutCurrencyDisplay).append(subtotal).append(additionalProperties).append(sku).append(subtotalInPayoutCurrency).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once when both references point to the same object, without comparing
        // any fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. It is true for subclasses,
        // so a subclass instance can compare equal to a plain Item.
        if ((other instanceof Item) == false) {
            return false;
        }
        Item rhs = ((Item) other);
        // For the double fields, EqualsBuilder compares the bit patterns from
        // Double.doubleToLongBits. Two NaN subtotals therefore count as equal, while 0.0 and -0.0
        // do not. The extras map is compared with Map.equals, so a single extra key present on one
        // item makes two otherwise identical items unequal.
        return new EqualsBuilder().append(product, rhs.product).append(quantity, rhs.quantity).append(subtotalInPayoutCurrencyDisplay, rhs.subtotalInPayoutCurrencyDisplay).append(discountDisplay, rhs.discountDisplay).append(display, rhs.display).append(discount, rhs.discount).append(subscription, rhs.subscription).append(subtotalDisplay, rhs.subtotalDisplay).append(fulfillments, rhs.fulfillments).append(discountInPayoutCurrency, rhs.discountInPayoutCurrency).append(discountInPayoutCurrencyDisplay, rhs.discountInPayoutCurrencyDisplay).append(subtotal, rhs.subtotal).append(additionalProperties, rhs.additionalProperties).append(sku, rhs.sku).append(subtotalInPayoutCurrency, rhs.subtotalInPayoutCurrency).isEquals();
    }

}
