/*
 * Value type grouping a Window2, a list of Batch items, a Metadata and a label, assembled through
 * PayloadBuilder and turned into bytes by handing itself to MessageEncoder. The builder collects
 * items one at a time with addItem, while window and metadata stay null and the label stays empty
 * unless set. Its fields are final, but the items list is an unmodifiable view over the builder's
 * own list.
 */
package model;

import encoding.MessageEncoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 載荷
 * <p>
 * 關聯性: {@link Window2#getStart()}
 * <p>
 * 關聯性: {@link Window2#getEnd()}
 * <p>
 * 關聯性: {@link Span#getStart()}
 * <p>
 * 關聯性: {@link Span#getEnd()}
 * <p>
 * 關聯性: {@link Metadata#getSpan()}
 * <p>
 */

public final class Payload {

    /**
     * Built with every builder default: null window and metadata, no items and an empty label.
     */
    private static final Payload DEFAULT = new PayloadBuilder().build();

    /**
     * 創建一個{@link PayloadBuilder }
     *
     * @return 新的 PayloadBuilder
     */
    public static PayloadBuilder builder() {
        return new PayloadBuilder();
    }

    public String getLabel() {
        return label;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List getItems() {
        return items;
    }

    public Window2 getWindow() {
        return window;
    }

    /**
     * 轉為byte[]
     */
    public byte[] toByteArray() {
        return MessageEncoder.encode(this);
    }

    private final Window2 window;

    private final List items;

    private final Metadata metadata;

    private final String label;

    Payload(Window2 window, List items, Metadata metadata, String label) {

        this.window = window;

        this.items = items;

        this.metadata = metadata;

        this.label = label;

    }

    /**
     * 載荷
     */
    public final static class PayloadBuilder {

        private Window2 window = null;

        private List items = new ArrayList<>();

        private Metadata metadata = null;

        private String label = "";

        PayloadBuilder() {
        }

        /**
         * Appends to the list that built Payloads share, so items added after build also appear in
         * any Payload already built from this builder.
         */
        public PayloadBuilder addItem(Batch item) {
            items.add(item);
            return this;
        }

        /**
         * 創建屬性的實體
         *
         * @return 實體
         */
        public Payload build() {

            // Wraps rather than copies items, so two builds from one builder return Payloads
            // viewing the same list.
            return new Payload(window, Collections.unmodifiableList(items), metadata, label);

        }

        /**
         * @param label 屬性
         * @return PayloadBuilder
         */
        public PayloadBuilder setLabel(String label) {

            this.label = label;

            return this;
        }

        /**
         * @param metadata 屬性
         * @return PayloadBuilder
         */
        public PayloadBuilder setMetadata(Metadata metadata) {

            this.metadata = metadata;

            return this;
        }

        /**
         * @param window 屬性
         * @return PayloadBuilder
         */
        public PayloadBuilder setWindow(Window2 window) {

            this.window = window;

            return this;
        }

    }
}
