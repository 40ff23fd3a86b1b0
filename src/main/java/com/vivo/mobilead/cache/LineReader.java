package com.vivo.mobilead.cache;

import com.game.ads.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * This class is used for buffered reading of lines. For purposes of this class, a line ends
 * with "\n" or "\r\n". Unterminated line at end of input is invalid and will be ignored, the
 * caller may use {@code isEof()} to detect it after catching the resulting
 * {@code EOFException}.
 *
 * This class is intended for reading input that strictly consists of lines, such as line-based
 * cache entries or cache journal.
 *
 * Reading and closing are synchronized on the underlying {@code InputStream}.
 */
final class LineReader implements Closeable {
    private final InputStream source;
    final Charset charset;

    /*
     * Buffered data is stored in {@code buf}. As long as no exception occurs, 0 <= pos <= end
     * and the data in the range [pos, end) is buffered for reading. At end of input, if there is
     * an unterminated line, we set end == -1, otherwise end == pos. If the underlying
     * {@code InputStream} throws an {@code IOException}, end may remain as neither of these.
     */
    private byte[] buf;
    private int pos;
    private int end;

    public LineReader(InputStream source, Charset charset) {
        this(source, charset, 8192);
    }

    /**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param source the input stream from which to read characters.
     * @param charset the charset used to decode data. Only {@code IoUtils.charset} is supported.
     * @param capacity the capacity of the buffer.
     * @throws NullPointerException if {@code source} or {@code charset} is null.
     * @throws IllegalArgumentException if the charset is not supported.
     */
    private LineReader(InputStream source, Charset charset, int capacity) {
        if (source == null || charset == null) {
            throw new NullPointerException();
        }
        if (!charset.equals(IoUtils.charset)) {
            throw new IllegalArgumentException(StringDecoder.decode("", ""));
        }
        this.source = source;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public final void close() throws IOException {
        synchronized (source) {
            if (buf != null) {
                buf = null;
                source.close();
            }
        }
    }

    /**
     * Returns the next line in the input.
     *
     * <p>This method returns a line terminated by {@code "\n"} or {@code "\r\n"}. If the input
     * ends before a terminator is found, an {@code EOFException} is thrown and {@code isEof()}
     * reports the unterminated line.
     *
     * This method does not include the delimiter in the returned {@code String}.
     *
     * @return the next line from the input.
     *
     * @throws EOFException if the end of input is reached before a line terminator.
     * @throws IOException if the underlying stream throws or if the reader is
     * {@link #close() closed}.
     */
    public final String readLine() throws IOException {
        synchronized (source) {
            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuffer()}
            // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (buf == null) {
                throw new IOException(StringDecoder.decode("", ""));
            }
            if (pos >= end) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new LineBuffer(this, end - pos + 80);

            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                end = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Reads new input data into the buffer. Call only with pos == end or end == -1,
     * depending on the desired outcome if the function throws.
     *
     * @throws EOFException if end of input stream has been reached.
     * @throws IOException if another IO error occurs.
     */
    private void fillBuffer() throws IOException {
        int result = source.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /**
     * Returns whether the input ended with an unterminated line.
     */
    public final boolean isEof() {
        return end == -1;
    }
}
