/*
 * Moves the virtual event screen's url and ticket token between a navigation Bundle and typed
 * getters. Both keys must be present in the Bundle, but only the url is checked for null, so the
 * token may be null. toBundle always writes both keys, so a Bundle made by it passes fromBundle
 * again.
 */
package edu.dalvotix.oa.plus.ticket.ticket.virtual;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;

import java.util.HashMap;

/**
 * Arguments of the virtual event screen: the event page's url and the ticket token that opens it.
 */
public class VirtualEventFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VirtualEventFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VirtualEventFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VirtualEventFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VirtualEventFragmentArgs __result = new VirtualEventFragmentArgs();
    bundle.setClassLoader(VirtualEventFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    // Only the key's presence is checked. A null token is accepted and stored as null, which
    // VirtualEventFragment treats as having no header to send.
    if (bundle.containsKey("token")) {
      __result.arguments.put("token", (TicketTokenDto) bundle.getParcelable("token"));
    } else {
      throw new IllegalArgumentException("Required argument \"token\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  public TicketTokenDto getToken() {
    return (TicketTokenDto) arguments.get("token");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // putParcelable with a null token still creates the key, so fromBundle's presence check
    // succeeds on a round trip.
    __result.putString("url", (String) arguments.get("url"));
    __result.putParcelable("token", (TicketTokenDto) arguments.get("token"));
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String url, TicketTokenDto token) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      this.arguments.put("token", token);
    }

    @NonNull
    public VirtualEventFragmentArgs build() {
      return new VirtualEventFragmentArgs(arguments);
    }
  }
}
