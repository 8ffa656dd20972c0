/*
 * JSON wrapper holding a single "events" list of Event_SCC items. The list stays null until
 * assigned, and while null, NON_NULL omits the key from the output. Every way of setting it keeps
 * the caller's list reference, so outside changes to that list show in later serialization.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"events"})
public class EventSCC {

    @JsonIgnore
    private final static long serialVersionUID = -6598848877719653562L;
    // With no "events" key in the incoming JSON this stays null; writing it back out then yields
    // {} rather than an empty array.
    @JsonProperty("events")
    private List<Event_SCC> events = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public EventSCC() {
    }

    public EventSCC(List<Event_SCC> events) {
        this.events = events;
    }

    @JsonProperty("events")
    public List<Event_SCC> getEvents() {
        return events;
    }

    @JsonProperty("events")
    public void setEvents(List<Event_SCC> events) {
        this.events = events;
    }

    // Overwrites the current list and returns this for chaining.
    public EventSCC withEvents(List<Event_SCC> events) {
        this.events = events;
        return this;
    }

}
