/*
 * Type-safe navigation arguments for the notice screen, carrying a required RefundNoticeDto
 * "notice" and a required int "departmentId" in a map keyed by those names. fromBundle and
 * fromSavedStateHandle validate that both keys are present and that notice is non-null, then fill
 * a fresh instance. toBundle and toSavedStateHandle write the entries back out under the same
 * keys, so a round trip keeps both values. The Builder makes new instances either from the two
 * values or by copying an existing instance.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;

import java.io.Serializable;
import java.util.HashMap;

public class TicketNoticeFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. departmentId is stored boxed as an Integer, and the
     * getters cast it back.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private TicketNoticeFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private TicketNoticeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TicketNoticeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Uses the private no-argument constructor, then adds each key only after its check
        // passes, so a returned instance always holds both.
        TicketNoticeFragmentArgs __result = new TicketNoticeFragmentArgs();
        // Sets the app's class loader so the parcelled RefundNoticeDto can be unmarshalled from
        // the bundle.
        bundle.setClassLoader(TicketNoticeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("notice")) {
            // RefundNoticeDto is a fixed class, so this reflective check gives the same answer on
            // every call. Only the else branch throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
                RefundNoticeDto notice = (RefundNoticeDto) bundle.get("notice");
                if (notice == null) {
                    throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("notice", notice);
            } else {
                throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"notice\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("departmentId")) {
            int departmentId;
            // The containsKey check above guarantees the key exists, so getInt's default of 0 is
            // not used for a missing key.
            departmentId = bundle.getInt("departmentId");
            __result.arguments.put("departmentId", departmentId);
        } else {
            throw new IllegalArgumentException("Required argument \"departmentId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TicketNoticeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        TicketNoticeFragmentArgs __result = new TicketNoticeFragmentArgs();
        if (savedStateHandle.contains("notice")) {
            RefundNoticeDto notice = savedStateHandle.get("notice");
            if (notice == null) {
                throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("notice", notice);
        } else {
            throw new IllegalArgumentException("Required argument \"notice\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("departmentId")) {
            int departmentId;
            departmentId = savedStateHandle.get("departmentId");
            __result.arguments.put("departmentId", departmentId);
        } else {
            throw new IllegalArgumentException("Required argument \"departmentId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getDepartmentId() {
        // Every instance built by fromBundle, fromSavedStateHandle or the Builder holds this key,
        // so the unboxing cast finds a value.
        return (int) arguments.get("departmentId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RefundNoticeDto getNotice() {
        return (RefundNoticeDto) arguments.get("notice");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        // Compares key presence first, then values. Two instances are equal only when they have
        // the same notice by equals and the same department id.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TicketNoticeFragmentArgs that = (TicketNoticeFragmentArgs) object;
        if (arguments.containsKey("notice") != that.arguments.containsKey("notice")) {
            return false;
        }
        if (getNotice() != null ? !getNotice().equals(that.getNotice()) : that.getNotice() != null) {
            return false;
        }
        if (arguments.containsKey("departmentId") != that.arguments.containsKey("departmentId")) {
            return false;
        }
        if (getDepartmentId() != that.getDepartmentId()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Mixes the two fields the same way equals compares them. For example, a notice hash h and
        // department id 3 give 31*(31+h)+3 = 964+31h.
        result = 31 * result + (getNotice() != null ? getNotice().hashCode() : 0);
        result = 31 * result + getDepartmentId();
        return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("notice")) {
            RefundNoticeDto notice = (RefundNoticeDto) arguments.get("notice");
            // putParcelable is also used for a null notice, which stores a null entry. A
            // non-Parcelable, Serializable type falls through to putSerializable.
            if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || notice == null) {
                __result.putParcelable("notice", (Parcelable) Parcelable.class.cast(notice));
            } else if (Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
                __result.putSerializable("notice", (Serializable) Serializable.class.cast(notice));
            } else {
                throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("departmentId")) {
            int departmentId;
            departmentId = (int) arguments.get("departmentId");
            __result.putInt("departmentId", departmentId);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, writing the same keys into a new SavedStateHandle with the same
        // Parcelable, Serializable and null rules.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("notice")) {
            RefundNoticeDto notice = (RefundNoticeDto) arguments.get("notice");
            if (Parcelable.class.isAssignableFrom(RefundNoticeDto.class) || notice == null) {
                __result.set("notice", (Parcelable) Parcelable.class.cast(notice));
            } else if (Serializable.class.isAssignableFrom(RefundNoticeDto.class)) {
                __result.set("notice", (Serializable) Serializable.class.cast(notice));
            } else {
                throw new UnsupportedOperationException(RefundNoticeDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("departmentId")) {
            int departmentId;
            departmentId = (int) arguments.get("departmentId");
            __result.set("departmentId", departmentId);
        }
        return __result;
    }

    @Override
    public String toString() {
        // Calls both getters, so it relies on the same guarantee that both keys are present.
        return "TicketNoticeFragmentArgs{"
                + "notice=" + getNotice()
                + ", departmentId=" + getDepartmentId()
                + "}";
    }

    /**
     * Holds its own map, and build hands that map to the private constructor. The constructor
     * copies the entries with putAll, so setter calls after build do not change instances already
     * built.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TicketNoticeFragmentArgs original) {
            // Copies the entries of an existing instance, so both keys start out set.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RefundNoticeDto notice, int departmentId) {
            // Checks for null at run time, because the NonNull annotation alone does not stop a
            // null argument.
            if (notice == null) {
                throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("notice", notice);
            this.arguments.put("departmentId", departmentId);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public TicketNoticeFragmentArgs build() {
            TicketNoticeFragmentArgs result = new TicketNoticeFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public int getDepartmentId() {
            return (int) arguments.get("departmentId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RefundNoticeDto getNotice() {
            return (RefundNoticeDto) arguments.get("notice");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public TicketNoticeFragmentArgs.Builder setDepartmentId(int departmentId) {
            // Returns this so setter calls can be chained before build.
            this.arguments.put("departmentId", departmentId);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public TicketNoticeFragmentArgs.Builder setNotice(@NonNull RefundNoticeDto notice) {
            if (notice == null) {
                throw new IllegalArgumentException("Argument \"notice\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("notice", notice);
            return this;
        }
    }
}
