/*
 * JSON wrapper holding a single "events" list of Event_OC items. The list is null until set
 * through the constructor, the setter or withEvents, and while null, NON_NULL leaves the key out
 * of the output. Setter and chaining method both replace the list reference rather than adding to
 * it.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"events"})
public class EventOC {

    @JsonIgnore
    private final static long serialVersionUID = -6598848877719653562L;
    // An unset list produces {} on output, while an empty list produces {"events":[]}, so callers
    // can tell the two cases apart.
    @JsonProperty("events")
    private List<Event_OC> events = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public EventOC() {
    }

    public EventOC(List<Event_OC> events) {
        this.events = events;
    }

    @JsonProperty("events")
    public List<Event_OC> getEvents() {
        return events;
    }

    @JsonProperty("events")
    public void setEvents(List<Event_OC> events) {
        this.events = events;
    }

    // Returns this, so a new wrapper can be built and filled in one expression.
    public EventOC withEvents(List<Event_OC> events) {
        this.events = events;
        return this;
    }

}
