/*
 * Holds the three navigation arguments eventId, valid and ticketId in an untyped map, and converts
 * them to and from a Bundle or a SavedStateHandle. Both fromBundle and fromSavedStateHandle
 * require all three keys and throw IllegalArgumentException naming the first missing one. The
 * Builder either starts from three values or copies an existing instance, and its setters replace
 * single entries. Every path that builds an instance puts all three keys into the map, so every
 * instance holds eventId, valid and ticketId. That is why getValid can unbox without a null check.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Equality and hashing go through the getters, so two instances with the same three values are
 * equal and share a hash code.
 */
public class EventTicketInfoFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private EventTicketInfoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private EventTicketInfoFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries, so later Builder setters do not change an instance that
    // was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventTicketInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EventTicketInfoFragmentArgs __result = new EventTicketInfoFragmentArgs();
    // The class loader is set before any value is read, so the Bundle unparcels its contents with
    // this app's loader.
    bundle.setClassLoader(EventTicketInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("eventId")) {
      String eventId;
      // A key that is present but holds null is accepted, which is why eventId and ticketId may be
      // null.
      eventId = bundle.getString("eventId");
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("valid")) {
      boolean valid;
      valid = bundle.getBoolean("valid");
      __result.arguments.put("valid", valid);
    } else {
      throw new IllegalArgumentException("Required argument \"valid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ticketId")) {
      String ticketId;
      ticketId = bundle.getString("ticketId");
      __result.arguments.put("ticketId", ticketId);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EventTicketInfoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EventTicketInfoFragmentArgs __result = new EventTicketInfoFragmentArgs();
    if (savedStateHandle.contains("eventId")) {
      String eventId;
      eventId = savedStateHandle.get("eventId");
      __result.arguments.put("eventId", eventId);
    } else {
      throw new IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("valid")) {
      boolean valid;
      // The stored value must be a non-null Boolean, because assigning it to a boolean unboxes it.
      valid = savedStateHandle.get("valid");
      __result.arguments.put("valid", valid);
    } else {
      throw new IllegalArgumentException("Required argument \"valid\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("ticketId")) {
      String ticketId;
      ticketId = savedStateHandle.get("ticketId");
      __result.arguments.put("ticketId", ticketId);
    } else {
      throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "InvalidUseOfRestrictedAPI"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EventTicketInfoFragmentArgs that = (EventTicketInfoFragmentArgs) object;
    if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
      return false;
    }
    // Null-aware comparison: two null eventIds match, and null never matches a non-null one.
    if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
      return false;
    }
    if (arguments.containsKey("valid") != that.arguments.containsKey("valid")) {
      return false;
    }
    if (getValid() != that.getValid()) {
      return false;
    }
    if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
      return false;
    }
    if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash. For example, eventId null, valid true and ticketId null gives
    // 1, then 31, then 962, then 29822.
    result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
    result = 31 * result + (getValid() ? 1 : 0);
    result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getEventId() {
    return (String) arguments.get("eventId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTicketId() {
    return (String) arguments.get("ticketId");
  }

  @SuppressWarnings("unchecked")
  public boolean getValid() {
    return (boolean) arguments.get("valid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Every instance has all three keys, so all three end up in the Bundle, null strings included.
    Bundle __result = new Bundle();
    if (arguments.containsKey("eventId")) {
      String eventId = (String) arguments.get("eventId");
      __result.putString("eventId", eventId);
    }
    if (arguments.containsKey("valid")) {
      boolean valid = (boolean) arguments.get("valid");
      __result.putBoolean("valid", valid);
    }
    if (arguments.containsKey("ticketId")) {
      String ticketId = (String) arguments.get("ticketId");
      __result.putString("ticketId", ticketId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("eventId")) {
      String eventId = (String) arguments.get("eventId");
      __result.set("eventId", eventId);
    }
    if (arguments.containsKey("valid")) {
      boolean valid = (boolean) arguments.get("valid");
      __result.set("valid", valid);
    }
    if (arguments.containsKey("ticketId")) {
      String ticketId = (String) arguments.get("ticketId");
      __result.set("ticketId", ticketId);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "EventTicketInfoFragmentArgs{" +
        "eventId=" + getEventId() +
        ", valid=" + getValid() +
        ", ticketId=" + getTicketId() +
        "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so Builder changes leave the original instance untouched.
     */
    public Builder(@NonNull EventTicketInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable String eventId, boolean valid, @Nullable String ticketId) {

      this.arguments.put("eventId", eventId);
      this.arguments.put("valid", valid);
      this.arguments.put("ticketId", ticketId);
    }

    @NonNull
    public EventTicketInfoFragmentArgs build() {
      EventTicketInfoFragmentArgs result = new EventTicketInfoFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getEventId() {
      return (String) arguments.get("eventId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTicketId() {
      return (String) arguments.get("ticketId");
    }

    @SuppressWarnings("unchecked")
    public boolean getValid() {
      return (boolean) arguments.get("valid");
    }

    @NonNull
    public Builder setEventId(@Nullable String eventId) {
      this.arguments.put("eventId", eventId);
      return this;
    }

    @NonNull
    public Builder setTicketId(@Nullable String ticketId) {
      this.arguments.put("ticketId", ticketId);
      return this;
    }

    @NonNull
    public Builder setValid(boolean valid) {
      this.arguments.put("valid", valid);
      return this;
    }
  }
}
