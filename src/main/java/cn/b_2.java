package cn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Public key for algorithm "NH", encoded as "X.509". The key state is rebuilt from its encoded
 * form rather than stored field by field.
 */
public final class b_2 implements Key, PublicKey {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so readObject must rebuild r from the encoded bytes.
     */
    public transient um.b_2 r;

    public b_2(gm.b_2 keyInfo) throws IOException { this.r = (um.b_2) ym.b_2.a(keyInfo); }

    /**
     * Reads the encoded key written by writeObject and parses it the same way the constructor
     * does.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();

        byte[] buffer = (byte[]) objectInputStream.readObject();
        gm.b_2 body = gm.b_2.m(buffer);

        this.r = (um.b_2) ym.b_2.a(body);
    }

    /**
     * Must write in the same order that readObject reads: default fields first, then the encoded
     * bytes.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Equality compares the arrays derived from r.t0 by jn.a_2.a.
     */
    public final boolean equals(Object o) {
        if (o != null && o instanceof b_2) {
            b_2 other = (b_2) o;
            return Arrays.equals(jn.a_2.a(this.r.t0), jn.a_2.a(other.r.t0));
        }
        return false;
    }

    public final String getAlgorithm() { return "NH"; }

    /**
     * Returns null instead of throwing when encoding raises IOException.
     */
    public final byte[] getEncoded() {
        try {
            return a2.a_2.k(this.r).getEncoded();

        } catch (IOException e) {
            return null;
        }
    }

    public final String getFormat() { return "X.509"; }

    /**
     * Uses the same derived array as equals, so keys that are equal hash alike.
     */
    public final int hashCode() {
        short[] temp0 = jn.a_2.a(this.r.t0);
        return jn.a_2.d(temp0);
    }
}
