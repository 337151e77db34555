/*
 * Carries four values for the virtual policy screen: content, ticket token, event id and ticket
 * id. fromBundle requires all four keys but accepts null for each value, and the getters return
 * whatever was stored. toBundle writes all four back through the getters, so its output passes
 * fromBundle.
 */
package edu.dalvotix.oa.plus.ticket.ticket.virtual;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;

import java.util.HashMap;

/**
 * Arguments of the virtual event policy screen: the access description to agree to, the ticket
 * token, the event and the ticket that asks to enter.
 */
public class VirtualPolicyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VirtualPolicyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VirtualPolicyFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VirtualPolicyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VirtualPolicyFragmentArgs __result = new VirtualPolicyFragmentArgs();
    bundle.setClassLoader(VirtualPolicyFragmentArgs.class.getClassLoader());
    // All keys are checked before any is read, so a Bundle missing, say, "ticketId" fails without
    // a partly filled instance. The message names the first missing key in this order.
    for (String key : new String[] {"content", "token", "eventId", "ticketId"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
    }
    // No value is null-checked, so a key that is present with a null value gives a getter that
    // returns null.
    __result.arguments.put("content", bundle.getString("content"));
    __result.arguments.put("token", (TicketTokenDto) bundle.getParcelable("token"));
    __result.arguments.put("eventId", bundle.getString("eventId"));
    __result.arguments.put("ticketId", bundle.getString("ticketId"));
    return __result;
  }

  public String getContent() {
    return (String) arguments.get("content");
  }

  public TicketTokenDto getToken() {
    return (TicketTokenDto) arguments.get("token");
  }

  public String getEventId() {
    return (String) arguments.get("eventId");
  }

  public String getTicketId() {
    return (String) arguments.get("ticketId");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every key is written even when its value is null, so fromBundle(toBundle()) passes the
    // presence check.
    __result.putString("content", getContent());
    __result.putParcelable("token", getToken());
    __result.putString("eventId", getEventId());
    __result.putString("ticketId", getTicketId());
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(String content, TicketTokenDto token, String eventId, String ticketId) {
      this.arguments.put("content", content);
      this.arguments.put("token", token);
      this.arguments.put("eventId", eventId);
      this.arguments.put("ticketId", ticketId);
    }

    @NonNull
    public VirtualPolicyFragmentArgs build() {
      return new VirtualPolicyFragmentArgs(arguments);
    }
  }
}
