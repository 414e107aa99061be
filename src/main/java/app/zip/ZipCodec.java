/*
 * Pairs a raw DEFLATE engine with a stream over a new Buffer2 that is also kept in buffer. Kind 1
 * uses an Inflater with an InflaterSource, and kind 0 uses a Deflater with a DeflaterSink. close
 * closes that stream through the matching type.
 */
package app.zip;

import buffers.Buffer2;
import buffers.DeflaterSink;
import buffers.InflaterSource;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZipCodec implements Closeable {
    public final Buffer2 buffer;
    /**
     * Declared as Object because it holds the Inflater for kind 1 and the Deflater otherwise, so
     * users must cast it by kind.
     */
    public final Object engine;
    public final Closeable stream;
    public final boolean nowrap;
    public final int kind;

    public ZipCodec(boolean nowrap, int kind) {
        this.kind = kind;
        Inflater inflater;
        switch (kind) {
            case 1:
                this.nowrap = nowrap;
                Buffer2 buffer = new Buffer2(0);
                this.buffer = buffer;
                // The true argument selects raw deflate data without the zlib header and checksum.
                inflater = new Inflater(true);
                this.engine = inflater;
                this.stream = new InflaterSource(buffer, inflater);
                break;
            default:
                this.nowrap = nowrap;
                Buffer2 buffer2 = new Buffer2(0);
                this.buffer = buffer2;
                // Level -1 is Deflater.DEFAULT_COMPRESSION. nowrap true again omits the zlib
                // wrapper, giving the same raw format the kind-1 Inflater reads.
                Deflater deflater = new Deflater(-1, true);
                this.engine = deflater;
                this.stream = new DeflaterSink(buffer2, deflater);
                break;
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((DeflaterSink) this.stream).close();
                break;
            default:
                ((InflaterSource) this.stream).close();
                break;
        }
    }
}
