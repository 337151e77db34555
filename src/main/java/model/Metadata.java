package model;

/**
 * 後設資料
 * <p>
 * 關聯性: {@link Span#getStart()}
 * <p>
 * 關聯性: {@link Span#getEnd()}
 * <p>
 */

public final class Metadata {

    /**
     * Holds a null span.
     */
    private static final Metadata EMPTY = new MetadataBuilder().build();

    /**
     * 創建一個{@link MetadataBuilder }
     *
     * @return 新的 MetadataBuilder
     */
    public static MetadataBuilder builder() {
        return new MetadataBuilder();
    }

    public Span getSpan() {
        return span;
    }


    private final Span span;

    /**
     * span is null when setSpan was never called, and getSpan then returns null.
     */
    Metadata(Span span) {

        this.span = span;

    }

    /**
     * 後設資料
     */
    public final static class MetadataBuilder {

        private Span span = null;

        MetadataBuilder() {

        }

        /**
         * 創建屬性的實體
         *
         * @return 實體
         */
        public Metadata build() {

            return new Metadata(span);

        }

        /**
         *
         * @param span 屬性
         *
         * @return MetadataBuilder
         */
        public MetadataBuilder setSpan(Span span) {

            // Nothing is checked; a null span is stored as is.
            this.span = span;

            return this;
        }

    }
}
