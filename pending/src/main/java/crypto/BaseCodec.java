package crypto;

import text.StringUtils;

/**
 * The root class for all codecs. Contains common functionality.
 * <p>
 *     这是所有编码器的根类。 包含通用功能。
 * </p>
 *
 */
public abstract class BaseCodec {

 /**
  * 一一个管道，将字节输出和输入
  */
    protected byte[] buffer;

    private int readPos;
    protected int currentLinePos;
    /**
     * modulus
     */
    protected int modulus;
    protected boolean eof;
    protected int bufferLength;
  /**
   * 用来做 填充
   */
    protected final byte PAD = (byte) '=';

    protected final int lineLength;
    private final int lineSeparatorLength;
    private final int unencodedBlockSize;
    private final int encodedBlockSize;


    /**
     * @param unencodedBlockSize
     *  the size of an unencoded block (e.g. Base64 = 3)
     *
     * @param encodedBlockSize
     *   the size of an encoded block (e.g. Base64 = 4)
     *
     * @param lineLength
     *   if &gt; 0, use chunking with a length {@code lineLength}
     *
     * @param lineSeparatorLength
     *  the size of the lineSeparator in encoded bytes (e.g. the CRLF = 2)
     */
    protected BaseCodec(final int unencodedBlockSize,
                                   final int encodedBlockSize,
                                   final int lineLength,
                                   final int lineSeparatorLength) {

        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // The line length is rounded down to a whole number of encoded blocks. With blocks of 4,
        // 77 becomes 76. It is 0, meaning no chunking, when either length is not positive.
        final int useLineLength = lineLength > 0 && lineSeparatorLength > 0 ? lineLength / encodedBlockSize * encodedBlockSize : 0;
        this.lineLength = useLineLength;
        this.lineSeparatorLength = lineSeparatorLength;
    }

    /**
     * Extracts buffered data into the provided byte[] array, starting
     * at position bPos, up to a maximum of bAvail bytes.  Returns how many bytes were actually extracted.
     * <p>
     *     将缓冲数据提取到提供的 byte[] 数组中，
     *     从 bPos 开始，最多为 bAvail 字节。 返回实际提取的字节数。
     * </p>
     *
     * @param b
     *   byte[] array to extract the buffered data into.
     *
     * @param bPos
     *   position in byte[] array to start extraction at.
     *
     * @param bAvail
     *   amount of bytes we're allowed to extract. We may extract fewer (if fewer are buffered).
     *
     * @return The number of bytes successfully extracted into the provided byte[] array parameter.
     */
    int readResults(final byte[] b, final int bPos, final int bAvail) {
        if (buffer != null) {
            final int len = Math.min(available(), bAvail);
            System.arraycopy(buffer, readPos, b, bPos, len);
            readPos += len;
            // Once every byte has been read the buffer is dropped. The next call then returns -1
            // if eof is set, or 0 if more input may follow.
            if (readPos >= bufferLength) {
                buffer = null; // so available() returns 0, and this method can return -1
            }
            return len;
        }
        // -1 means the stream is finished. 0 means nothing is buffered yet.
        return eof ? -1 : 0;
    }

    /**
     * Resets this codec for re-use. 给解码器重置
     */
    private void reset() {
        buffer = null;
        eof = false;
        readPos = 0;
        currentLinePos = 0;
        bufferLength = 0;
        modulus = 0;
    }

    /**
     * Allocates the buffer with {@link #getDefaultBufferSize} bytes, or doubles its size if it already exists.
     * <p>
     *     缓冲区为空时按 {@link #getDefaultBufferSize} 分配，否则容量翻倍。
     * </p>
     *
     */
    private void resizeBuffer() {
        if (buffer == null) {
            buffer = new byte[getDefaultBufferSize()];
            bufferLength = 0;
            readPos = 0;
        } else {
            // Only the array is replaced. bufferLength and readPos stay valid, since the old bytes
            // are copied to the same positions.
            final byte[] resizedBuffer = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, resizedBuffer, 0, buffer.length);
            buffer = resizedBuffer;
        }
    }

    int available() {
        if (buffer != null) {
            return bufferLength - readPos;
        }
        return 0;
    }

    /**
     * 获取 默认的缓冲区大小
     */
    protected int getDefaultBufferSize() {
        return 8192;
    }

    /**
     * Tests a given byte array to see if it contains any characters within the alphabet or PAD. Intended for use in
     * checking line-ending arrays
     * <p>
     *     测试一个给定的字节数组，                          字节数组
     *     以查看它是否包含字母表中的任何字符或PAD。         询问        检查
     *     用于检查行结束数组
     * </p>
     *
     * @param arrayOctet
     *            byte array to test
     * @return
     *            {@code true} if any byte is a valid character in the alphabet or PAD; {@code false} otherwise
     */
    protected boolean containsBase64Data(final byte[] arrayOctet) {
        // A null array counts as containing no codec data.
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            // PAD counts as data even though it is not part of the alphabet.
            if (PAD ==  element || isInAlphabet(element)){
                return true;
            }
        }
        return false;
    }


    /**
     * Decodes a String using the algorithm specified.
     *
     * @param stringObjVal
     *            String to decode
     * @return A byte array containing the decoded data
     */
    public byte[] decode(final String stringObjVal) {
        return decode(StringUtils.getBytes(stringObjVal));
    }

    /**
     * Decodes an object using the algorithm specified.
     *
     * @param array
     *            data array to decodeRequestObject
     * @return A byte array containing binary data decoded
     *            from the supplied byte array (UTF-8).
     */
    public byte[] decode(final byte[] array) {
        // State lives in instance fields and is cleared on every call, so one instance must not
        // decode on two threads at once.
        reset();
        // Null or empty input is returned as it is, not as a new array.
        if (array == null || array.length == 0) {
            return array;
        }
        process(array, 0, array.length);
        // A length of -1 flushes the final partial block. Leaving it out drops the trailing bytes.
        process(array, 0, -1);//完全输出
        // Get the proper-sized result array
        final byte[] result = new byte[bufferLength];
        readResults(result, 0, result.length);
        return result;
    }

    /**
     * Returns whether the given octet belongs to this codec's alphabet.
     */
    protected abstract boolean isInAlphabet(final byte octet);

  /**
   * Processes the input into the buffer. Must be called with -1 to flush remaining data.
   * <p>
   *     处理到缓冲区。 必须使用-1调用以刷新剩余数据。
   * </p>
   */
  abstract void process(byte[] input, int offset, int length);

    /**
     * Ensure that the buffer has room for {@code size} bytes
     * <p>
     *     确保缓冲区有 size个字节的空间
     * </p>
     *
     * @param size
     *   minimum spare space required
     */
    protected void ensureBufferSize(final int size) {
        // One resize either allocates the default 8192 bytes or doubles the current capacity.
        // Buffered bytes are kept.
        if (buffer == null || buffer.length < bufferLength + size) {//容量大小不能小于 总长
            resizeBuffer();
        }
    }
}
