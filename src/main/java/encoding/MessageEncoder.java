/*
 * Turns a Payload into protocol-buffer bytes in one pass of encode, which writes the top-level
 * fields in field order. Nested messages (the window, metadata with its span, each batch) are
 * first built in their own ByteArrayOutputStream, then written length-prefixed by message. Every
 * key and number goes through tag and varint. Items are dispatched by runtime type in value, which
 * recurses for batch entries.
 */
package encoding;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import model.Batch;
import model.Metadata;
import model.Payload;
import model.Span;
import model.Window2;

/**
 * Encodes a {@link Payload} in protocol-buffer wire format. Field numbers follow the constructor
 * order of each class: Payload window=1, items=2 (repeated), metadata=3, label=4; Window2 and Span
 * start=1, end=2; Metadata span=1; Batch name=1, entries=2 (repeated). Null and default (0, "")
 * values are left out.
 */
public final class MessageEncoder {

    private MessageEncoder() {
    }

    public static byte[] encode(Payload payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Window2 window = payload.getWindow();
        if (window != null) {
            // A window whose start and end are both 0 still yields an empty message, the two bytes
            // 0x0A 0x00.
            message(out, 1, startEnd(window.getStart(), window.getEnd()));
        }
        if (payload.getItems() != null) {
            for (Object item : payload.getItems()) {
                value(out, 2, item);
            }
        }
        Metadata metadata = payload.getMetadata();
        if (metadata != null) {
            ByteArrayOutputStream meta = new ByteArrayOutputStream();
            Span span = metadata.getSpan();
            if (span != null) {
                message(meta, 1, startEnd(span.getStart(), span.getEnd()));
            }
            // Metadata without a span is still written, as the bytes 0x1A 0x00.
            message(out, 3, meta.toByteArray());
        }
        string(out, 4, payload.getLabel());
        return out.toByteArray();
    }

    private static byte[] startEnd(long start, long end) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        varintField(out, 1, start);
        varintField(out, 2, end);
        return out.toByteArray();
    }

    /**
     * Unlike varintField, this writes a Number item of 0. A fractional Number is truncated by
     * longValue (2.7 becomes 2), and any other non-null object goes out as its toString text.
     */
    private static void value(ByteArrayOutputStream out, int field, Object value) {
        if (value instanceof Batch) {
            Batch batch = (Batch) value;
            ByteArrayOutputStream inner = new ByteArrayOutputStream();
            string(inner, 1, batch.getName());
            List entries = batch.getEntries();
            if (entries != null) {
                for (Object entry : entries) {
                    value(inner, 2, entry);
                }
            }
            message(out, field, inner.toByteArray());
        } else if (value instanceof Number) {
            tag(out, field, 0);
            varint(out, ((Number) value).longValue());
        } else if (value != null) {
            string(out, field, value.toString());
        }
    }

    private static void varintField(ByteArrayOutputStream out, int field, long value) {
        if (value != 0) {
            tag(out, field, 0);
            varint(out, value);
        }
    }

    private static void string(ByteArrayOutputStream out, int field, String value) {
        if (value != null && !value.isEmpty()) {
            message(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void message(ByteArrayOutputStream out, int field, byte[] bytes) {
        tag(out, field, 2);
        varint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void tag(ByteArrayOutputStream out, int field, int wireType) {
        // Field 4 with wire type 2 gives 4<<3|2 = 34 (0x22).
        varint(out, ((long) field << 3) | wireType);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Writes seven bits per byte, low bits first, with the high bit set on every byte but the
        // last, so 300 gives 0xAC then 0x02. The unsigned shift makes a negative value end after
        // ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
