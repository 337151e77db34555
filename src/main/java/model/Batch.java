/*
 * Value type with final fields holding a name and a raw list of entries, created only through
 * BatchBuilder because the constructor is package-private. The builder starts with an empty name
 * and an empty list, and build wraps the list in an unmodifiable view without copying it.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分批
 */

public final class Batch {

    private static final Batch EMPTY = new BatchBuilder().build();

    /**
     * 創建一個{@link BatchBuilder }
     *
     * @return 新的 BatchBuilder
     */
    public static BatchBuilder builder() {
        return new BatchBuilder();
    }

    public List getEntries() {
        return entries;
    }

    public String getName() {
        return name;
    }

    private final String name;
    private final List entries;

    Batch(String name, List entries) {
        this.name = name;

        this.entries = entries;

    }

    /**
     * 分批
     */
    public final static class BatchBuilder {
        private String name = "";
        private List entries = new ArrayList<>();

        BatchBuilder() {

        }

        /**
         * 創建屬性的實體
         *
         * @return 實體
         */
        public Batch build() {
            // The view is over the same list, so changes later made to a list passed to setEntries
            // show through the built Batch; a null list throws NullPointerException here.
            return new Batch(name, Collections.unmodifiableList(entries));
        }


        /**
         * @param entries 屬性
         */
        public BatchBuilder setEntries(List entries) {

            this.entries = entries;

            return this;
        }

        /**
         * @param name 屬性
         */
        public BatchBuilder setName(String name) {
            this.name = name;
            return this;
        }

    }
}
