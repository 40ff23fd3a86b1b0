package com.vivo.mobilead.cache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * The bytes of a line longer than LineReader's buffer; the line is read in the reader's charset, without its '\r'.
 */
final class LineBuffer extends ByteArrayOutputStream {
    private final LineReader reader;

    LineBuffer(LineReader reader, int initialSize) {
        super(initialSize);
        this.reader = reader;
    }

    @Override
    public String toString() {
        // A trailing '\r' is left out, so a line ended by "\r\n" decodes like one ended by "\n".
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from a Charset that already exists, so this branch is not expected to
            // run.
            throw new AssertionError(e);
        }
    }
}
