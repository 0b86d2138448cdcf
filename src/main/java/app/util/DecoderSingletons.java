/*
 * Four shared instances of one class that serves several callback interfaces. e turns the source's
 * buffer into a byte array for a new l2.b_2. zza_2 maps any exception to an empty string, zza
 * calls f on its target, and zza_4 returns a value read through xb.p.
 */
package app.util;

import com.bumptech.glide.load.engine.t_2;
import com.google.android.gms.internal.ads.d32;
import com.google.android.gms.internal.ads.n00;
import com.google.android.gms.internal.ads.sk1;
import com.google.android.gms.internal.ads.yg1;
import com.google.android.gms.internal.measurement.xb;
import com.google.android.gms.measurement.internal.u1_2;
import com.google.android.gms.measurement.internal.v1_2;
import com.google.android.gms.measurement.internal.w1_2;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public class DecoderSingletons implements sk1, yg1, d32, u1_2, p2.d_2 {

    public static final DecoderSingletons logWriter = new DecoderSingletons();

    public static final DecoderSingletons errorMapper = new DecoderSingletons();

    public static final DecoderSingletons exceptionHandler = new DecoderSingletons();

    public static final DecoderSingletons bufferDecoder = new DecoderSingletons();

    @Override
    public t_2 e(
            t_2 source,
            e2.d_2 options
    ) {
        // asReadOnlyBuffer shares the content but leaves the original buffer's position and limit
        // untouched.
        ByteBuffer byteBuffer = ((o2.c_2) source.get()).o.a.a.g().asReadOnlyBuffer();
        byte[] bytes;
        AtomicReference atomicReference = w2.a_2.a;
        w2.a_2.b_2 bVar = null;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            bVar = new w2.a_2.b_2(
                    byteBuffer.array(),
                    byteBuffer.arrayOffset(),
                    byteBuffer.limit()
            );
        }
        if (bVar != null && bVar.a
                == 0 && bVar.b
                == bVar.c.length) {
            bytes = byteBuffer.array();
        } else {
            // The copy rewinds to position 0 and reads up to the limit, so a buffer with a limit
            // of 10 gives a 10-byte array whatever its position.
            ByteBuffer byteBuffer2 = byteBuffer.asReadOnlyBuffer();
            byte[] bytes2 = new byte[byteBuffer2.limit()];
            byteBuffer2.position(0);
            byteBuffer2.get(bytes2);
            bytes = bytes2;
        }
        return new l2.b_2(bytes);
    }

    @Override
    public Object zza_4() {
        v1_2 flag = w1_2.b;
        return xb.p.zza().zza();
    }

    @Override
    public Object zza_2(Object input) {
        Exception exception = (Exception) input;
        // Every exception maps to the same empty string; the input is cast but its contents are
        // not read.
        return "";
    }

    @Override
    public void zza(Object target) {
        ((n00) target).f();
    }
}
