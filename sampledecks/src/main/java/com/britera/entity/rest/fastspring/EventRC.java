/*
 * JSON wrapper holding a single "events" list of Event_RC items. The list starts null and is left
 * out of the output until set, since NON_NULL skips null values. The constructor, setter and
 * withEvents all store the given list reference as is, without copying or merging.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"events"})
public class EventRC {

    @JsonIgnore
    private final static long serialVersionUID = -6598848877719653562L;
    // A null list produces {} on output, while an empty one produces {"events":[]}; a JSON
    // document lacking the key leaves this field null.
    @JsonProperty("events")
    private List<Event_RC> events = null;

    /**
     * No args constructor for use in serialization
     * 
     */
    public EventRC() {
    }

    public EventRC(List<Event_RC> events) {
        this.events = events;
    }

    @JsonProperty("events")
    public List<Event_RC> getEvents() {
        return events;
    }

    @JsonProperty("events")
    public void setEvents(List<Event_RC> events) {
        this.events = events;
    }

    // Replaces any previous list and returns this, so calls can be chained.
    public EventRC withEvents(List<Event_RC> events) {
        this.events = events;
        return this;
    }

}
