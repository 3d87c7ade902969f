package cn;

import am.w_2;

import app.callbacks.k_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * Private key for algorithm "NH". The key state is rebuilt from its encoded form rather than
 * stored field by field.
 */
public final class a_2 implements Key, PrivateKey {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are transient, so default serialization skips them and readObject must rebuild
     * them.
     */
    public transient w_2 s;

    public transient um.a_2 r;

    /**
     * s comes straight from keyInfo.u, and r is parsed from the same keyInfo. The cast fails if
     * the parser returns another type.
     */
    public a_2(fm.b_2 keyInfo) throws IOException {
        this.s = keyInfo.u;
        this.r = (um.a_2) ym.a_2.a(keyInfo);
    }

    /**
     * The stream holds the encoded key after the default fields. Reading it back through fm.b_2.m
     * restores the same state the constructor builds.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();

        byte[] buffer = (byte[]) objectInputStream.readObject();
        fm.b_2 keyInfo = fm.b_2.m(buffer);

        this.s = keyInfo.u;
        this.r = (um.a_2) ym.a_2.a(keyInfo);
    }

    /**
     * Writes getEncoded() after the default fields. This order must match the reads in readObject.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Keys are equal only when their r.t0 arrays match element by element. If both arrays are
     * null, the keys are equal.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }

        a_2 other = (a_2) o;

        short[] own = this.r.t0 != null ? (short[]) this.r.t0.clone() : null;
        short[] others = other.r.t0 != null ? (short[]) other.r.t0.clone() : null;

        return Arrays.equals(own, others);
    }

    public final String getAlgorithm() { return "NH"; }

    /**
     * Returns null instead of throwing when encoding raises IOException.
     */
    public final byte[] getEncoded() {
        try {
            return k_2.m(this.r, this.s).getEncoded();

        } catch (IOException e) {
            return null;
        }
    }


    public final String getFormat() { return "PKCS#8"; }

    /**
     * Hashes the same r.t0 array that equals compares, so keys that are equal get the same hash.
     */
    public final int hashCode() {
        short[] temp0 = this.r.t0 != null ? (short[]) this.r.t0.clone() : null;
        return jn.a_2.f(temp0);
    }
}
