/*
 * JSON wrapper with a single "events" list of Event_ items. The list starts null, and NON_NULL
 * then leaves it out of the output entirely. An empty list is still written as "events": [].
 * withEvents sets the list and returns this for chaining.
 */
package com.britera.entity.rest.fastspring;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "events" })
public class Event<T> implements Serializable {

  // Static fields are never written by Jackson. For Java serialization, every element of the
  // events list must also be Serializable.
  @JsonIgnore
  private final static long    serialVersionUID = -6598848877719653562L;
  @JsonProperty("events")
  private List<Event_> events           = null;

  /**
   * No args constructor for use in serialization
   * 
   */
  public Event() {
  }

  public Event(List<Event_> events) {
    // Stores the caller's list reference, so later changes to that list show through this object.
    this.events = events;
  }

  @JsonProperty("events")
  public List<Event_> getEvents() {
    return events;
  }

  @JsonProperty("events")
  public void setEvents(List<Event_> events) {
    this.events = events;
  }

  public Event withEvents(List<Event_> events) {
    this.events = events;
    return this;
  }

}
