/*
 * Base for subtitle decoders that buffer input samples and release decoded subtitles only once
 * playback reaches their timestamps. Callers take an input buffer from a pool of ten, fill it and
 * queue it, and it is then ordered by time in a priority queue. dequeueOutputBuffer drains every
 * queued sample at or before the position set by setPositionUs, lets the subclass decode each one,
 * and emits an output from a pool of two when the subclass reports a subtitle. Outputs return to
 * their pool when released, and flush returns all pending inputs and resets position and sequence.
 */
package decoder;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderException;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

abstract class QueuedDecoder implements SubtitleDecoder {

    private final ArrayDeque<InputBuffer> availableInputs;
    private final ArrayDeque<SubtitleOutputBuffer> availableOutputs;
    /**
     * Ordered by InputBuffer.compareTo, so the head is the earliest sample that is not
     * end-of-stream.
     */
    private final PriorityQueue<InputBuffer> queuedInputs;

    /**
     * At most one input is out with the caller; dequeueInputBuffer asserts this is null, and
     * queueInputBuffer asserts the queued buffer is this one.
     */
    private InputBuffer dequeuedInput;
    /**
     * Increasing counter stamped on each queued sample so that samples with equal times come out
     * in the order they were queued; flush resets it to 0.
     */
    private long nextSequence;
    private long positionUs;

    public QueuedDecoder() {
        availableInputs = new ArrayDeque<>();
        for (int i = 0; i < 10; i++) {
            availableInputs.add(new InputBuffer());
        }
        availableOutputs = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // Each output's release hands it to releaseOutputBuffer, which returns it to this
            // pool.
            availableOutputs.add(new RecyclableOutputBuffer(this::releaseOutputBuffer));
        }
        queuedInputs = new PriorityQueue<>();
    }

    protected abstract void decodeInput(SubtitleInputBuffer inputBuffer);

    protected abstract Subtitle createSubtitle();

    protected abstract boolean isSubtitleAvailable();

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public void flush() {
        nextSequence = 0;
        positionUs = 0;
        while (!queuedInputs.isEmpty()) {
            recycleInputBuffer(Util.castNonNull(queuedInputs.poll()));
        }
        if (dequeuedInput != null) {
            recycleInputBuffer(dequeuedInput);
            dequeuedInput = null;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public SubtitleInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        Assertions.checkState(dequeuedInput == null);
        // Returns null when all ten inputs are queued or held, so the caller has to try again
        // later.
        if (availableInputs.isEmpty()) {
            return null;
        }
        dequeuedInput = availableInputs.pollFirst();
        return dequeuedInput;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // Checked first so that no input is consumed unless an output is free to carry a subtitle
        // from it.
        if (availableOutputs.isEmpty()) {
            return null;
        }
        // Only samples due by the current position are processed; later samples wait in the queue
        // until the position advances.
        while (!queuedInputs.isEmpty() && Util.castNonNull(queuedInputs.peek()).timeUs <= positionUs) {
            InputBuffer inputBuffer = Util.castNonNull(queuedInputs.poll());
            if (inputBuffer.isEndOfStream()) {
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputs.pollFirst());
                // 4: end-of-stream flag
                outputBuffer.addFlag(4);
                recycleInputBuffer(inputBuffer);
                return outputBuffer;
            }
            // decodeInput feeds the subclass, and isSubtitleAvailable and createSubtitle tell
            // whether this sample completed a subtitle; if not, the loop goes on to the next due
            // sample.
            decodeInput(inputBuffer);
            if (isSubtitleAvailable()) {
                Subtitle subtitle = createSubtitle();
                SubtitleOutputBuffer outputBuffer = Util.castNonNull(availableOutputs.pollFirst());
                outputBuffer.setContent(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                recycleInputBuffer(inputBuffer);
                return outputBuffer;
            }
            // A sample that produced no subtitle is returned to the pool here.
            recycleInputBuffer(inputBuffer);
        }
        return null;
    }

    @Override
    public void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws SubtitleDecoderException {
        Assertions.checkArgument(inputBuffer == dequeuedInput);
        InputBuffer dequeuedInputBuffer = (InputBuffer) inputBuffer;
        // Decode-only samples go straight back to the pool and never reach the decoder.
        if (dequeuedInputBuffer.isDecodeOnly()) {
            recycleInputBuffer(dequeuedInputBuffer);
        } else {
            dequeuedInputBuffer.sequenceNumber = nextSequence++;
            queuedInputs.add(dequeuedInputBuffer);
        }
        dequeuedInput = null;
    }

    /**
     * Lets subclasses take a free output directly; it returns null when both outputs are in use.
     */
    protected final SubtitleOutputBuffer pollOutputBuffer() {
        return availableOutputs.pollFirst();
    }

    protected final long getPositionUs() {
        return positionUs;
    }

    protected void releaseOutputBuffer(SubtitleOutputBuffer outputBuffer) {
        outputBuffer.clear();
        availableOutputs.add(outputBuffer);
    }

    private void recycleInputBuffer(InputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputs.add(inputBuffer);
    }

    private static final class InputBuffer extends SubtitleInputBuffer implements Comparable<InputBuffer> {

        private long sequenceNumber;

        @Override
        public int compareTo(InputBuffer other) {
            // End-of-stream buffers sort after all others whatever their time, so every real
            // sample is decoded before the end marker.
            if (isEndOfStream() != other.isEndOfStream()) {
                return isEndOfStream() ? 1 : -1;
            }
            long delta = timeUs - other.timeUs;
            if (delta == 0) {
                // Equal times fall back to the sequence number, which keeps queue order; e.g. two
                // samples at 1000 µs with sequences 3 and 4 come out 3, then 4.
                delta = sequenceNumber - other.sequenceNumber;
                if (delta == 0) {
                    return 0;
                }
            }
            return delta > 0 ? 1 : -1;
        }

    }

    private static final class RecyclableOutputBuffer extends SubtitleOutputBuffer {

        private DecoderOutputBuffer.Owner<RecyclableOutputBuffer> releaseCallback;

        public RecyclableOutputBuffer(DecoderOutputBuffer.Owner<RecyclableOutputBuffer> releaseCallback) {
            this.releaseCallback = releaseCallback;
        }

        @Override
        public final void release() {
            releaseCallback.releaseOutputBuffer(this);
        }

    }

}
