/*
 * Holds the six navigation arguments for the program screen in one untyped map keyed by argument
 * name, and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle insist that each of the six keys is present, throwing
 * IllegalArgumentException otherwise, and reject a null program, so a parsed instance carries all
 * six keys. toBundle and toSavedStateHandle write back only the keys found in the map. The nested
 * Builder fills or copies its own map, and build hands it to the private constructor, which copies
 * the entries into the new instance.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class ProgramFragmentArgs
implements NavArgs {
    /**
     * Values are Boolean under preview and isCollected, ProgramDto under program, PromotionLogData
     * under promotion and String under previewId and previewCode; the getters cast on read, so a
     * value of the wrong type only fails with ClassCastException when it is read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two factory methods, which then put each argument straight into the map.
     */
    private ProgramFragmentArgs() {
    }

    /**
     * Copies the entries rather than keeping the given map, so later changes to a Builder's map do
     * not reach an instance it already built; the argument objects themselves are shared, not
     * copied.
     */
    private ProgramFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static ProgramFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProgramFragmentArgs programFragmentArgs = new ProgramFragmentArgs();
        // Without the app's class loader the bundle may be unable to unmarshal ProgramDto and
        // PromotionLogData values when get is called below.
        bundle.setClassLoader(ProgramFragmentArgs.class.getClassLoader());
        // Only presence is checked; if the stored value is not a boolean, getBoolean returns false
        // instead of failing.
        if (bundle.containsKey("preview")) {
            boolean preview = bundle.getBoolean("preview");
            programFragmentArgs.arguments.put("preview", preview);
        } else {
            throw new IllegalArgumentException("Required argument \"preview\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isCollected")) {
            boolean isCollected = bundle.getBoolean("isCollected");
            programFragmentArgs.arguments.put("isCollected", isCollected);
        } else {
            throw new IllegalArgumentException("Required argument \"isCollected\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("program")) {
            // This tests the ProgramDto class, not the stored value, so it throws before any read
            // when the class implements neither interface.
            if (!Parcelable.class.isAssignableFrom(ProgramDto.class) && !Serializable.class.isAssignableFrom(ProgramDto.class)) {
                throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ProgramDto programDto = (ProgramDto)bundle.get("program");
            // program is the only argument rejected when present but null; promotion, previewId
            // and previewCode may all be stored as null.
            if (programDto == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            programFragmentArgs.arguments.put("program", programDto);
        } else {
            throw new IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("promotion")) {
            if (!Parcelable.class.isAssignableFrom(PromotionLogData.class) && !Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            PromotionLogData promotionLogData = (PromotionLogData)bundle.get("promotion");
            // A null promotion is still put under its key, so toBundle later writes the key back
            // out.
            programFragmentArgs.arguments.put("promotion", promotionLogData);
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previewId")) {
            // getString yields null both for a stored null and for a value that is not a String.
            String string = bundle.getString("previewId");
            programFragmentArgs.arguments.put("previewId", string);
        } else {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("previewCode")) {
            String string = bundle.getString("previewCode");
            programFragmentArgs.arguments.put("previewCode", string);
        } else {
            throw new IllegalArgumentException("Required argument \"previewCode\" is missing and does not have an android:defaultValue");
        }
        return programFragmentArgs;
    }

    @NonNull
    public static ProgramFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ProgramFragmentArgs programFragmentArgs = new ProgramFragmentArgs();
        // Same keys, order and null rules as fromBundle, but with no class loader step or
        // Parcelable/Serializable check, since the handle already holds objects.
        if (savedStateHandle.contains("preview")) {
            Boolean preview = savedStateHandle.get("preview");
            // The discarded booleanValue call makes a null stored under preview fail here with
            // NullPointerException rather than later in getPreview.
            preview.booleanValue();
            programFragmentArgs.arguments.put("preview", preview);
        } else {
            throw new IllegalArgumentException("Required argument \"preview\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isCollected")) {
            Boolean isCollected = savedStateHandle.get("isCollected");
            isCollected.booleanValue();
            programFragmentArgs.arguments.put("isCollected", isCollected);
        } else {
            throw new IllegalArgumentException("Required argument \"isCollected\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("program")) {
            ProgramDto programDto = savedStateHandle.get("program");
            if (programDto == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            programFragmentArgs.arguments.put("program", programDto);
        } else {
            throw new IllegalArgumentException("Required argument \"program\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("promotion")) {
            PromotionLogData promotionLogData = savedStateHandle.get("promotion");
            programFragmentArgs.arguments.put("promotion", promotionLogData);
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("previewId")) {
            String string = savedStateHandle.get("previewId");
            programFragmentArgs.arguments.put("previewId", string);
        } else {
            throw new IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("previewCode")) {
            String string = savedStateHandle.get("previewCode");
            programFragmentArgs.arguments.put("previewCode", string);
        } else {
            throw new IllegalArgumentException("Required argument \"previewCode\" is missing and does not have an android:defaultValue");
        }
        return programFragmentArgs;
    }

    /**
     * Compares each argument in the same order as hashCode, checking key presence before value so
     * that an absent key and a key holding null count as different.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && this.getClass() == object.getClass()) {
            ProgramFragmentArgs programFragmentArgs = (ProgramFragmentArgs)object;
            if (this.arguments.containsKey("preview") != programFragmentArgs.arguments.containsKey("preview")) {
                return false;
            }
            // The booleans are compared by value after unboxing; the object arguments below go
            // through equals with null on either side handled.
            if (this.getPreview() != programFragmentArgs.getPreview()) {
                return false;
            }
            if (this.arguments.containsKey("isCollected") != programFragmentArgs.arguments.containsKey("isCollected")) {
                return false;
            }
            if (this.getIsCollected() != programFragmentArgs.getIsCollected()) {
                return false;
            }
            if (this.arguments.containsKey("program") != programFragmentArgs.arguments.containsKey("program")) {
                return false;
            }
            if (this.getProgram() != null ? !this.getProgram().equals(programFragmentArgs.getProgram()) : programFragmentArgs.getProgram() != null) {
                return false;
            }
            if (this.arguments.containsKey("promotion") != programFragmentArgs.arguments.containsKey("promotion")) {
                return false;
            }
            if (this.getPromotion() != null ? !this.getPromotion().equals(programFragmentArgs.getPromotion()) : programFragmentArgs.getPromotion() != null) {
                return false;
            }
            if (this.arguments.containsKey("previewId") != programFragmentArgs.arguments.containsKey("previewId")) {
                return false;
            }
            if (this.getPreviewId() != null ? !this.getPreviewId().equals(programFragmentArgs.getPreviewId()) : programFragmentArgs.getPreviewId() != null) {
                return false;
            }
            if (this.arguments.containsKey("previewCode") != programFragmentArgs.arguments.containsKey("previewCode")) {
                return false;
            }
            if (this.getPreviewCode() != null ? !this.getPreviewCode().equals(programFragmentArgs.getPreviewCode()) : programFragmentArgs.getPreviewCode() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Unboxing throws NullPointerException when the key is absent or holds null.
     */
    public boolean getIsCollected() {
        return (Boolean)this.arguments.get("isCollected");
    }

    public boolean getPreview() {
        return (Boolean)this.arguments.get("preview");
    }

    @Nullable
    public String getPreviewCode() {
        return (String)this.arguments.get("previewCode");
    }

    @Nullable
    public String getPreviewId() {
        return (String)this.arguments.get("previewId");
    }

    /**
     * The non-null promise rests on fromBundle, fromSavedStateHandle, the Builder constructor and
     * setProgram all rejecting a null program.
     */
    @NonNull
    public ProgramDto getProgram() {
        return (ProgramDto)this.arguments.get("program");
    }

    @Nullable
    public PromotionLogData getPromotion() {
        return (PromotionLogData)this.arguments.get("promotion");
    }

    @Override
    public int hashCode() {
        // Starts at 31 plus the preview bit and folds in each later argument as hash times 31 plus
        // its part. With preview true, isCollected false and the four objects null: 1 + 31 = 32,
        // then 32*31 = 992, 992*31 = 30752, 30752*31 = 953312, 953312*31 = 29552672, 29552672*31 =
        // 916132832; larger parts just wrap around in int arithmetic.
        int n = (this.getPreview() ? 1 : 0) + 31;
        return ((((n * 31 + (this.getIsCollected() ? 1 : 0)) * 31 + (this.getProgram() != null ? this.getProgram().hashCode() : 0)) * 31 + (this.getPromotion() != null ? this.getPromotion().hashCode() : 0)) * 31 + (this.getPreviewId() != null ? this.getPreviewId().hashCode() : 0)) * 31 + (this.getPreviewCode() != null ? this.getPreviewCode().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("preview")) {
            boolean preview = (Boolean)this.arguments.get("preview");
            bundle.putBoolean("preview", preview);
        }
        if (this.arguments.containsKey("isCollected")) {
            boolean isCollected = (Boolean)this.arguments.get("isCollected");
            bundle.putBoolean("isCollected", isCollected);
        }
        if (this.arguments.containsKey("program")) {
            ProgramDto programDto = (ProgramDto)this.arguments.get("program");
            // Takes the Serializable path only when ProgramDto is not Parcelable and the value is
            // non-null; a null program always goes through putParcelable and is stored as null
            // under its key.
            if (!Parcelable.class.isAssignableFrom(ProgramDto.class) && programDto != null) {
                if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
                    bundle.putSerializable("program", (Serializable)Serializable.class.cast(programDto));
                } else {
                    throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("program", (Parcelable)Parcelable.class.cast(programDto));
            }
        }
        if (this.arguments.containsKey("promotion")) {
            PromotionLogData promotionLogData = (PromotionLogData)this.arguments.get("promotion");
            // Same choice as for program: for example, a null promotion is written with
            // putParcelable as null whatever PromotionLogData implements.
            if (!Parcelable.class.isAssignableFrom(PromotionLogData.class) && promotionLogData != null) {
                if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    bundle.putSerializable("promotion", (Serializable)Serializable.class.cast(promotionLogData));
                } else {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("promotion", (Parcelable)Parcelable.class.cast(promotionLogData));
            }
        }
        if (this.arguments.containsKey("previewId")) {
            String string = (String)this.arguments.get("previewId");
            bundle.putString("previewId", string);
        }
        if (this.arguments.containsKey("previewCode")) {
            String string = (String)this.arguments.get("previewCode");
            bundle.putString("previewCode", string);
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("preview")) {
            Boolean preview = (Boolean)this.arguments.get("preview");
            // As in fromSavedStateHandle, the discarded call makes a null Boolean fail here with
            // NullPointerException.
            preview.booleanValue();
            savedStateHandle.set("preview", preview);
        }
        if (this.arguments.containsKey("isCollected")) {
            Boolean isCollected = (Boolean)this.arguments.get("isCollected");
            isCollected.booleanValue();
            savedStateHandle.set("isCollected", isCollected);
        }
        if (this.arguments.containsKey("program")) {
            ProgramDto programDto = (ProgramDto)this.arguments.get("program");
            // Same branch rule as toBundle: non-Parcelable, non-null values are set as
            // Serializable, anything else as Parcelable, so null is set as a null value.
            if (!Parcelable.class.isAssignableFrom(ProgramDto.class) && programDto != null) {
                if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
                    savedStateHandle.set("program", (Serializable)Serializable.class.cast(programDto));
                } else {
                    throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("program", (Parcelable)Parcelable.class.cast(programDto));
            }
        }
        if (this.arguments.containsKey("promotion")) {
            PromotionLogData promotionLogData = (PromotionLogData)this.arguments.get("promotion");
            if (!Parcelable.class.isAssignableFrom(PromotionLogData.class) && promotionLogData != null) {
                if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    savedStateHandle.set("promotion", (Serializable)Serializable.class.cast(promotionLogData));
                } else {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("promotion", (Parcelable)Parcelable.class.cast(promotionLogData));
            }
        }
        if (this.arguments.containsKey("previewId")) {
            String string = (String)this.arguments.get("previewId");
            savedStateHandle.set("previewId", string);
        }
        if (this.arguments.containsKey("previewCode")) {
            String string = (String)this.arguments.get("previewCode");
            savedStateHandle.set("previewCode", string);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Built from the getters, so an instance whose boolean keys are absent throws
        // NullPointerException here instead of printing.
        return "ProgramFragmentArgs{preview=" + this.getPreview() + ", isCollected=" + this.getIsCollected() + ", program=" + this.getProgram() + ", promotion=" + this.getPromotion() + ", previewId=" + this.getPreviewId() + ", previewCode=" + this.getPreviewCode() + "}";
    }

    /**
     * Mutable holder for the same six arguments; each setter returns the builder so calls can be
     * chained before build.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's map, so a few arguments can be changed
         * without altering the original.
         */
        public Builder(@NonNull ProgramFragmentArgs programFragmentArgs) {
            this.arguments.putAll(programFragmentArgs.arguments);
        }

        /**
         * Puts all six keys even when promotion, previewId or previewCode is null, so a built
         * instance writes every key in toBundle; only program is checked for null.
         */
        public Builder(boolean preview, boolean isCollected, @NonNull ProgramDto program, @Nullable PromotionLogData promotion, @Nullable String previewId, @Nullable String previewCode) {
            this.arguments.put("preview", preview);
            this.arguments.put("isCollected", isCollected);
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("program", program);
            this.arguments.put("promotion", promotion);
            this.arguments.put("previewId", previewId);
            this.arguments.put("previewCode", previewCode);
        }

        @NonNull
        public ProgramFragmentArgs build() {
            // The new instance copies this map, so setter calls made on the builder after build do
            // not change what it returned.
            return new ProgramFragmentArgs(this.arguments);
        }

        /**
         * Like the outer getters, this unboxes and throws NullPointerException if isCollected was
         * never set or holds null.
         */
        public boolean getIsCollected() {
            return (Boolean)this.arguments.get("isCollected");
        }

        public boolean getPreview() {
            return (Boolean)this.arguments.get("preview");
        }

        @Nullable
        public String getPreviewCode() {
            return (String)this.arguments.get("previewCode");
        }

        @Nullable
        public String getPreviewId() {
            return (String)this.arguments.get("previewId");
        }

        @NonNull
        public ProgramDto getProgram() {
            return (ProgramDto)this.arguments.get("program");
        }

        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData)this.arguments.get("promotion");
        }

        @NonNull
        public Builder setIsCollected(boolean isCollected) {
            this.arguments.put("isCollected", isCollected);
            return this;
        }

        @NonNull
        public Builder setPreview(boolean preview) {
            this.arguments.put("preview", preview);
            return this;
        }

        @NonNull
        public Builder setPreviewCode(@Nullable String string) {
            this.arguments.put("previewCode", string);
            return this;
        }

        @NonNull
        public Builder setPreviewId(@Nullable String string) {
            this.arguments.put("previewId", string);
            return this;
        }

        @NonNull
        public Builder setProgram(@NonNull ProgramDto programDto) {
            // Keeps program non-null after construction, matching the check in the six-argument
            // constructor.
            if (programDto == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("program", programDto);
            return this;
        }

        @NonNull
        public Builder setPromotion(@Nullable PromotionLogData promotionLogData) {
            // Unlike setProgram, null is accepted and stored, leaving the promotion key present.
            this.arguments.put("promotion", promotionLogData);
            return this;
        }
    }
}
