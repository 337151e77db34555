/*
 * Pair of long bounds, start and end, held in final fields and made through SpanBuilder, whose
 * setters chain and whose build copies the current values. Both bounds default to 0, and nothing
 * checks that start is at most end.
 */
package model;

/**
 * 跨度
 */

public final class Span {

    private static final Span EMPTY = new SpanBuilder().build();

    /**
     * 創建一個{@link SpanBuilder }
     *
     * @return 新的 SpanBuilder
     */
    public static SpanBuilder builder() {
        return new SpanBuilder();
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    private final long start;

    private final long end;

    Span(long start, long end) {

        this.start = start;

        this.end = end;

    }

    /**
     * 跨度
     */
    public final static class SpanBuilder {

        private long start = 0;

        private long end = 0;

        SpanBuilder() {

        }

        /**
         * 創建屬性的實體
         *
         * @return 實體
         */
        public Span build() {

            // Values are copied at build, so later setter calls on the builder do not affect a
            // Span already built.
            return new Span(start, end);

        }

        /**
         *
         * @param start 屬性
         *
         * @return SpanBuilder
         */
        public SpanBuilder setStart(long start) {
            this.start = start;
            return this;
        }

        /**
         *
         * @param end 屬性
         *
         * @return SpanBuilder
         */
        public SpanBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

    }
}
