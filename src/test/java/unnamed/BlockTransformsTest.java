/*
 * Tests four block transforms that read and write the public long fields of a zzbn state. filled()
 * seeds each field by reflection with its own value, so any change shows and fields can't be
 * mistaken for one another. check() runs a transform with null arguments, tests a few of its final
 * assignments against the fields as they stand, and then shows that a second call changes the
 * state again. It also shows that separate instances on one state give the same result as one
 * instance called twice.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.internal.ads.zzbn;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import org.junit.Test;

public class BlockTransformsTest {

    /** Public instance long fields of zzbn, in name order so snapshots line up. */
    private static final List<Field> FIELDS = new ArrayList<>();

    static {
        // getFields returns public fields in no set order, hence the sort by name: index i must
        // name the same field in every snapshot and seed.
        for (Field f : zzbn.class.getFields()) {
            if (f.getType() == long.class && !Modifier.isStatic(f.getModifiers())) {
                FIELDS.add(f);
            }
        }
        FIELDS.sort(Comparator.comparing(Field::getName));
    }

    /**
     * Each xor-shift and each multiply by an odd constant can be undone on 64-bit values, so
     * different inputs always give different outputs.
     */
    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** A fresh state whose every field holds a different value derived from its index. */
    private static zzbn filled() throws Exception {
        zzbn s = new zzbn();
        for (int i = 0; i < FIELDS.size(); i++) {
            // The seeds are the multiples 1 to 189 of one odd constant, which differ modulo 2^64;
            // mix keeps them apart, and fieldsAreDistinct confirms it.
            FIELDS.get(i).setLong(s, mix(0x9E3779B97F4A7C15L * (i + 1)));
        }
        return s;
    }

    private static long[] snapshot(zzbn s) throws Exception {
        long[] v = new long[FIELDS.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = FIELDS.get(i).getLong(s);
        }
        return v;
    }

    /**
     * (a) one call leaves the final writes checked by lastLines; (b) a second call changes the
     * state again; (c) two instances on one state behave like one instance called twice.
     */
    private static void check(Function<zzbn, BlockTransform> make, Consumer<zzbn> lastLines)
            throws Exception {
        zzbn s = filled();
        BlockTransform t = make.apply(s);
        t.processBlock(null, null);
        // lastLines runs right after one call, so for BitsliceRound aZ must equal T | D as those
        // fields stand now.
        lastLines.accept(s);
        long[] afterOne = snapshot(s);
        // filled() gives the same values each time, so a fresh state is the before picture.
        assertFalse(Arrays.equals(snapshot(filled()), afterOne));
        t.processBlock(null, null);
        assertFalse(Arrays.equals(afterOne, snapshot(s)));

        zzbn shared = filled();
        make.apply(shared).processBlock(null, null);
        make.apply(shared).processBlock(null, null);
        // If a transform kept state in its instance between calls, two instances called once each
        // would differ from one instance called twice.
        assertArrayEquals(snapshot(s), snapshot(shared));
    }

    @Test
    public void fieldsAreDistinct() throws Exception {
        // 189 is the count of non-static long fields in zzbn; the second assertion fails if any
        // two seeds were equal.
        assertEquals(189, FIELDS.size());
        assertEquals(FIELDS.size(), Arrays.stream(snapshot(filled())).distinct().count());
    }

    @Test
    public void bitsliceRound() throws Exception {
        check(s -> new BitsliceRound(s, new ConstructorTag()), s -> {
            assertEquals(s.T | s.D, s.aZ);
            assertEquals(s.D ^ (s.ab | s.aZ), s.bj);
            assertEquals((s.ab | s.T) ^ s.T, s.aL);
            assertEquals(s.T & ~s.ab, s.cb);
        });
    }

    @Test
    public void bitslicedCipher() throws Exception {
        check(s -> new BitslicedCipher(s, new ConstructorTag()), s -> {
            assertEquals(s.e ^ (s.A & ~s.cz), s.cv);
            assertEquals(s.cv ^ (s.Q & ~s.cy), s.b);
            assertEquals(s.b ^ (s.bu | (s.Y ^ (s.Q & ~s.cE))), s.aw);
            assertEquals(s.Q & ~(s.cE ^ (s.A & s.Y)), s.bI);
        });
    }

    @Test
    public void bitslicedPermutation() throws Exception {
        check(s -> new BitslicedPermutation(s, new AccessMarker()), s -> {
            // bt and bv get the same expression, as do bo and W, so these pairs must also be equal
            // after one call.
            assertEquals(s.N & ~s.F, s.bt);
            assertEquals(s.F ^ s.N, s.aN);
            assertEquals(s.N & ~s.F, s.bv);
            assertEquals(s.N & s.F, s.bo);
            assertEquals(s.N & s.F, s.W);
            assertEquals(s.aT ^ (s.c | s.bk), s.ap);
        });
    }

    @Test
    public void permutation() throws Exception {
        check(s -> new Permutation(s, new ConstructorTag()), s -> {
            assertEquals(((s.aT ^ (s.J & ~s.B)) ^ (s.af & (s.J ^ s.B))) & ~s.d, s.bk);
            assertEquals(s.af & ~(s.J & ~s.B), s.n);
            assertEquals(s.aT ^ (s.B | s.J), s.bV);
            assertEquals(s.bV | s.af, s.bA);
        });
    }
}
