/*
 * Same shape as Span: a start and end pair of longs in final fields, built through WindowBuilder
 * with both defaulting to 0 and no ordering check between them. Payload holds one as its window.
 */
package model;

/**
 * 視窗
 * <p>
 * 關聯性: {@link Payload#getWindow()}
 * <p>
 */

public final class Window2 {

    private static final Window2 EMPTY = new WindowBuilder().build();

    /**
     * 創建一個{@link WindowBuilder }
     *
     * @return 新的 WindowBuilder
     */
    public static WindowBuilder builder() {
        return new WindowBuilder();
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    private final long start;

    private final long end;

    Window2(long start, long end) {

        this.start = start;

        this.end = end;

    }

    /**
     * 視窗
     */
    public final static class WindowBuilder {

        private long start = 0;

        private long end = 0;

        WindowBuilder() {

        }

        /**
         * 創建屬性的實體
         *
         * @return 實體
         */
        public Window2 build() {

            // Each build copies the current longs into a new Window2, so one builder can produce
            // several windows by changing a bound between builds.
            return new Window2(start, end);

        }

        /**
         *
         * @param end 屬性
         *
         * @return WindowBuilder
         */
        public WindowBuilder setEnd(long end) {
            this.end = end;
            return this;
        }

        /**
         *
         * @param start 屬性
         *
         * @return WindowBuilder
         */
        public WindowBuilder setStart(long start) {
            this.start = start;
            return this;
        }

    }
}
