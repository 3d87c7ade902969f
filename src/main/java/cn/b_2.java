/*
 * Adapts a NewHope public key from Bouncy Castle to the java.security PublicKey interface. It is
 * built from an X.509 SubjectPublicKeyInfo and holds only the parsed parameters. That field is
 * transient, so serialization writes the X.509 encoding and readObject parses it back. Equality
 * and hashing both use the public data bytes.
 */
package cn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class b_2 implements Key, PublicKey {

    private static final long serialVersionUID = 1L;

    /**
     * Parsed public parameters; every method except getAlgorithm and getFormat reads them.
     */
    public transient org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters r;

    /**
     * The cast throws ClassCastException if the key info holds a key of another algorithm.
     */
    public b_2(org.bouncycastle.asn1.x509.SubjectPublicKeyInfo keyInfo) throws IOException { this.r = (org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters) org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(keyInfo); }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();

        // The byte array must follow the default fields, mirroring the order in writeObject.
        byte[] buffer = (byte[]) objectInputStream.readObject();
        org.bouncycastle.asn1.x509.SubjectPublicKeyInfo body = org.bouncycastle.asn1.x509.SubjectPublicKeyInfo.getInstance(buffer);

        this.r = (org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters) org.bouncycastle.pqc.crypto.util.PublicKeyFactory.createKey(body);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        // Default fields go first and the X.509 bytes second; readObject depends on this order.
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    /**
     * Equality compares the arrays from r.getPubData().
     */
    public final boolean equals(Object o) {
        // Returns false for null and for any object that is not a b_2, before r is touched.
        if (o != null && o instanceof b_2) {
            b_2 other = (b_2) o;
            return Arrays.equals(this.r.getPubData(), other.r.getPubData());
        }
        return false;
    }

    public final String getAlgorithm() { return "NH"; }

    public final byte[] getEncoded() {
        try {
            // Re-encodes the parameters as SubjectPublicKeyInfo on each call and returns null if
            // encoding throws IOException.
            return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.r).getEncoded();

        } catch (IOException e) {
            return null;
        }
    }

    public final String getFormat() { return "X.509"; }

    public final int hashCode() {
        // Hashes the same public bytes that equals compares.
        byte[] temp0 = this.r.getPubData();
        return org.bouncycastle.util.Arrays.hashCode(temp0);
    }
}
