/*
 * Adapts a NewHope private key from Bouncy Castle to the java.security PrivateKey interface. Its
 * state is the key parameters and the PKCS#8 attribute set taken from a PrivateKeyInfo. Both
 * fields are transient, so Java serialization writes the PKCS#8 encoding from getEncoded and
 * rebuilds both fields from it on read. Equality and hashing both use only the secret data of the
 * key parameters.
 */
package cn;

import org.bouncycastle.asn1.ASN1Set;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class a_2 implements Key, PrivateKey {

    private static final long serialVersionUID = 1L;

    /**
     * Attribute set from the PrivateKeyInfo, passed back into createPrivateKeyInfo so re-encoding
     * keeps the same attributes.
     */
    public transient ASN1Set s;

    /**
     * Parsed key parameters; getEncoded, equals and hashCode all read this, so it must be set
     * before any of them is called.
     */
    public transient org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters r;

    public a_2(org.bouncycastle.asn1.pkcs.PrivateKeyInfo keyInfo) throws IOException {
        // The attributes are taken before parsing, so a key info that fails to parse still throws
        // out of the constructor and no half-built key escapes.
        this.s = keyInfo.getAttributes();
        // The cast throws ClassCastException if the key info holds a key of another algorithm.
        this.r = (org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters) org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo);
    }

    /**
     * The stream holds the encoded key after the default fields. Reading it back through PrivateKeyInfo.getInstance
     * restores the same state the constructor builds.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();

        // Reads the byte array written by writeObject, which must come right after the default
        // fields because writeObject writes them in that order.
        byte[] buffer = (byte[]) objectInputStream.readObject();
        org.bouncycastle.asn1.pkcs.PrivateKeyInfo keyInfo = org.bouncycastle.asn1.pkcs.PrivateKeyInfo.getInstance(buffer);

        this.s = keyInfo.getAttributes();
        this.r = (org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters) org.bouncycastle.pqc.crypto.util.PrivateKeyFactory.createKey(keyInfo);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        // Writes the default fields first, then the PKCS#8 bytes; readObject reads them back in
        // exactly this order.
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(getEncoded());
    }

    public final boolean equals(Object o) {
        if (!(o instanceof a_2)) {
            return false;
        }

        a_2 other = (a_2) o;

        // Both sides are copied before comparing; two keys whose secret data are both null compare
        // equal.
        short[] own = this.r.getSecData() != null ? (short[]) this.r.getSecData().clone() : null;
        short[] others = other.r.getSecData() != null ? (short[]) other.r.getSecData().clone() : null;

        return Arrays.equals(own, others);
    }

    public final String getAlgorithm() { return "NH"; }

    public final byte[] getEncoded() {
        try {
            // Builds a fresh PKCS#8 encoding from r and s on every call.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.r, this.s).getEncoded();

        } catch (IOException e) {
            // An encoding failure yields null rather than an exception, so writeObject would then
            // write a null in place of the key bytes.
            return null;
        }
    }


    public final String getFormat() { return "PKCS#8"; }

    public final int hashCode() {
        // Hashes the same secret data that equals compares, so keys that are equal get the same
        // hash.
        short[] temp0 = this.r.getSecData() != null ? (short[]) this.r.getSecData().clone() : null;
        return org.bouncycastle.util.Arrays.hashCode(temp0);
    }
}
