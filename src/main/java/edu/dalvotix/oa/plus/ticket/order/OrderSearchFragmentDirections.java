/*
 * Builds the navigation request that carries an order id from the order search screen to the order
 * detail screen. The static factory is the only way to create the action, because the action's
 * constructor is private, and it requires a non-null id. The action keeps the id in a map and
 * copies it into a new Bundle on each getArguments call. It pairs that Bundle with a fixed action
 * resource id. Equality and hashing compare both the id and the action id.
 */
package edu.dalvotix.oa.plus.ticket.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;

import java.util.HashMap;

public class OrderSearchFragmentDirections {
  /**
   * Private so the class is never instantiated; callers use only the static factory.
   */
  private OrderSearchFragmentDirections() {
  }

  @NonNull
  public static ActionOrderSearchFragmentToOrderDetailFragment actionOrderSearchFragmentToOrderDetailFragment(
      @NonNull String orderId) {
    return new ActionOrderSearchFragmentToOrderDetailFragment(orderId);
  }

  public static class ActionOrderSearchFragmentToOrderDetailFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor always puts "orderId", so the key is present
     * from construction onward.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderSearchFragmentToOrderDetailFragment(@NonNull String orderId) {
      // The @NonNull annotation is not enforced at runtime, so a null id is rejected here
      // explicitly.
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderSearchFragmentToOrderDetailFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_orderSearchFragment_to_orderDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOrderSearchFragmentToOrderDetailFragment that = (ActionOrderSearchFragmentToOrderDetailFragment) object;
      // Compares key presence first and then the values, so two actions differ if only one of them
      // holds an id.
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With id hash h and action id a this gives 31*(31*1+h)+a, that is 961+31h+a.
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderSearchFragmentToOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }
  }
}
