/*
 * Groups stateless helpers for separate areas: hex and little-endian byte handling, an ECDH
 * agreement whose SecretKey can then go through a concatenation-style KDF, a Poly1305 tag built on
 * the little-endian readers and writers, JWK field parsers over a decoded JSON map, context and
 * fragment lookups, sRGB and L* color math, and Compose helpers. The Compose helpers read a stored
 * value with composer.g and replace it through composer.B only when composer.I reports a changed
 * input or the slot holds l0.i_2.a_2.a. Each composer.e they issue is matched by a composer.F
 * before they return. rememberMavericksViewModel depends on findComponentActivity and
 * findFragmentManager. The byte tables, matrices and white point are shared constants that the
 * methods below read.
 */
package app.crypto.util

import android.content.Context
import android.content.ContextWrapper
import android.os.BaseBundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.r0_2
import androidx.fragment.app.g0_2
import androidx.fragment.app.p_2
import b1.k0_2
import app.install.g2_2
import com.calmenex.stu.R
import com.google.android.gms.internal.measurement.j9_2
import ek.w_2
import g9.w1_2
import g9.z1_2
import i0.a0_2
import i0.l0_2
import i0.z_2
import i5.j0_2
import i5.z0_2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import javax.crypto.KeyAgreement
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.math.pow
import l0.m1_2

object CryptoUtils : w1_2, md.m_2 {

    @JvmField
    var cachedValue: qm.a_2? = null

    /**
     * Turns each pair of characters into one byte, high nibble first. Character.digit accepts both
     * cases, so "0aFF" yields {10, -1}, and an empty string yields an empty array.
     */
    @JvmStatic
    fun hexToBytes(s: String): ByteArray {
        // Rejecting an odd length before the loop keeps s[i + 1] inside the string.
        if (s.length % 2 != 0) throw IllegalArgumentException("Expected a string of even length")
        val data = ByteArray(s.length / 2)
        var i = 0
        while (i < s.length) {
            val x = Character.digit(s[i], 16)
            val y = Character.digit(s[i + 1], 16)
            if (x == -1 || y == -1) throw IllegalArgumentException("input is not hexadecimal")
            // x * 16 + y is at most 255, and toByte keeps the low eight bits, so 255 is stored as
            // -1.
            data[i / 2] = (x * 16 + y).toByte()
            i += 2
        }
        return data
    }

    /**
     * Four bytes written at the start of every concatKdf input, ahead of the key bytes.
     */
    @JvmField
    val INDEX_ONE_BYTES = byteArrayOf(0, 0, 0, 1)
    /**
     * Written in place of an absent epu or epv, so that slot in the concatKdf input is never
     * empty.
     */
    @JvmField
    val ZERO_BYTES_4 = byteArrayOf(0, 0, 0, 0)
    @JvmField
    val ENC_LABEL_BYTES = byteArrayOf(69, 110, 99, 114, 121, 112, 116, 105, 111, 110)
    /**
     * Fixed label bytes that close every concatKdf input.
     */
    @JvmField
    val INT_LABEL_BYTES = byteArrayOf(73, 110, 116, 101, 103, 114, 105, 116, 121)

    /**
     * The local private key goes in through init, and the peer public key through one final
     * doPhase, because two-party ECDH has a single phase. Only NoSuchAlgorithmException and
     * InvalidKeyException are wrapped in ce.f_2, and each keeps its cause and message.
     */
    @JvmStatic
    @Throws(ce.f_2::class)
    fun deriveEcdhSecret(ecPublicKey: ECPublicKey, d: PrivateKey): SecretKeySpec {
        val ka: KeyAgreement = try {
            KeyAgreement.getInstance("ECDH")
        } catch (e: NoSuchAlgorithmException) {
            throw ce.f_2("Couldn't get an ECDH key agreement instance: " + e.message, e)
        }
        try {
            ka.init(d)
            ka.doPhase(ecPublicKey, true)
        } catch (e: InvalidKeyException) {
            throw ce.f_2("Invalid key for ECDH key agreement: " + e.message, e)
        }
        // The raw shared secret is returned unhashed under the name "AES". Its length is the
        // curve's field size, for example 32 bytes on P-256, so passing it to concatKdf would
        // select the digest from that length.
        return SecretKeySpec(ka.generateSecret(), "AES")
    }

    @JvmStatic
    @Throws(ce.f_2::class)
    fun concatKdf(key: SecretKey, keyLength: ce.d_2, epu: ByteArray?, epv: ByteArray?): SecretKeySpec {
        // The digest input is built in this order: four fixed bytes, the key bytes, p8.a_2.B of
        // the key length in bits, and the keyLength.r text encoded with pe.d_2.a. Then come epu
        // and epv, each as p8.a_2.B of its size followed by its bytes, or four zero bytes when
        // null, and last INT_LABEL_BYTES. Any change to this order changes every derived key.
        val out = ByteArrayOutputStream()
        try {
            out.write(INDEX_ONE_BYTES)
            val prk: ByteArray = key.encoded
            out.write(prk)
            out.write(p8.a_2.B(prk.size * 8))
            out.write(keyLength.r.toByteArray(pe.d_2.a))
            if (epu != null) {
                out.write(p8.a_2.B(epu.size))
                out.write(epu)
            } else {
                out.write(ZERO_BYTES_4)
            }
            if (epv != null) {
                out.write(p8.a_2.B(epv.size))
                out.write(epv)
            } else {
                out.write(ZERO_BYTES_4)
            }
            out.write(INT_LABEL_BYTES)
            val otherInfo = out.toByteArray()
            val hash: MessageDigest = try {
                // The digest follows the key size. A 32-byte key selects "SHA-256" and the result
                // is tagged "HMACSHA256", while a 16-byte key asks for "SHA-128", which fails here
                // and surfaces as ce.f_2.
                MessageDigest.getInstance("SHA-" + prk.size * 8)
            } catch (e: NoSuchAlgorithmException) {
                throw ce.f_2(e.message, e)
            }
            // Only one digest is taken, so the derived key is as long as the digest, for example
            // 32 bytes for SHA-256.
            return SecretKeySpec(hash.digest(otherInfo), "HMACSHA" + prk.size * 8)
        } catch (e: IOException) {
            throw ce.f_2(e.message, e)
        }
    }

    /**
     * Produces lowercase output, two characters per byte, high nibble first.
     */
    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        val hexChars = "0123456789abcdef".toCharArray()
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xFF maps byte -1 to 255, so it prints as "ff", and byte 10 prints as
            // "0a".
            val i = b.toInt() and 0xFF
            sb.append(hexChars[i / 16])
            sb.append(hexChars[i % 16])
        }
        return sb.toString()
    }

    /**
     * A negative length fails at the allocation, and a range past the end of input makes arraycopy
     * throw, so a partial copy is never returned.
     */
    @JvmStatic
    fun copyRange(input: ByteArray, start: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        java.lang.System.arraycopy(input, start, copy, 0, length)
        return copy
    }

    /**
     * Null arrays are skipped, so concat(a, null, b) equals concat(a, b), and a call with no
     * arrays gives an empty array.
     */
    @JvmStatic
    fun concat(vararg arrays: ByteArray?): ByteArray {
        try {
            val stream = ByteArrayOutputStream()
            for (array in arrays) {
                if (array != null) {
                    stream.write(array)
                }
            }
            return stream.toByteArray()
        } catch (e: IOException) {
            // Any IOException from the stream is rethrown as an unchecked exception.
            throw IllegalStateException(e.message, e)
        }
    }

    @JvmField
    val defaultBoolean = BooleanHolder(false)

    /**
     * Passes the pair on only when they are different objects, so a throwable is never handed over
     * as its own companion.
     */
    @JvmStatic
    fun addSuppressed(e: Throwable, exception: Throwable) {
        if (e !== exception) {
            lk.b_2.a.a(e, exception)
        }
    }

    @JvmStatic
    fun checkBuilderRequirement(value: Any?, type: Class<*>) {
        if (value == null) {
            throw IllegalStateException(type.canonicalName + " must be set")
        }
    }

    @JvmStatic
    fun checkNotNullFromProvides(value: Any?) {
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    /**
     * Assembles the four bytes starting at offset, lowest byte first. Masking each byte with 0xFF
     * before the shift keeps a negative byte from adding sign bits. Bytes 01 02 03 04 give
     * 0x04030201, and offset + 3 must lie inside data.
     */
    @JvmStatic
    fun readUint32LE(offset: Int, data: ByteArray): Long {
        var value: Long = 0
        value = value or (data[offset].toLong() and 0xFFL shl 0)
        value = value or (data[offset + 1].toLong() and 0xFFL shl 8)
        value = value or (data[offset + 2].toLong() and 0xFFL shl 16)
        value = value or (data[offset + 3].toLong() and 0xFFL shl 24)
        value = value and 0xFFFFFFFFL
        return value
    }

    /**
     * Writes the four lowest bytes of value, lowest first, and drops any higher bits. For example,
     * 0x100000001 is stored as 01 00 00 00, which readUint32LE reads back as 1.
     */
    @JvmStatic
    fun writeUint32LE(offset: Int, value: Long, data: ByteArray) {
        var value = value
        for (i in 0..3) {
            data[offset + i] = (value and 0xFFL).toByte()
            value = value shr 8
        }
    }

    /**
     * Computes a 16-byte Poly1305 tag. The first 16 key bytes form the multiplier r and the last
     * 16 the addend s. The message is evaluated as a polynomial in r modulo 2^130 - 5, using five
     * 26-bit limbs held in Long, and s is added at the end modulo 2^128.
     */
    @JvmStatic
    fun poly1305Mac(key: ByteArray, m: ByteArray): ByteArray {
        if (key.size != 32) {
            throw IllegalArgumentException("The key length in bytes must be 32.")
        }

        // Limb k reads four bytes at offsets 0, 3, 6, 9 or 12 and shifts right by 0, 2, 4, 6 or 8
        // bits, so it holds bits 26k to 26k+25 of r. The leading masks also clear the bits that
        // Poly1305 clamping requires to be zero in r.
        val r0 = 0x3ffffffL and (readUint32LE(0, key) shr 0) and 0x3ffffffL
        val r1 = 0x3ffff03L and (readUint32LE(3, key) shr 2) and 0x3ffffffL
        val r2 = 0x3ffc0ffL and (readUint32LE(6, key) shr 4) and 0x3ffffffL
        val r3 = 0x3f03fffL and (readUint32LE(9, key) shr 6) and 0x3ffffffL
        val r4 = 0x00fffffL and (readUint32LE(12, key) shr 8) and 0x3ffffffL

        var h0 = 0L
        var h1 = 0L
        var h2 = 0L
        var h3 = 0L
        var h4 = 0L

        // 2^130 equals 5 modulo 2^130 - 5, so a product term landing at limb 5 or above folds back
        // multiplied by 5, and these precomputed values do that fold. Clamping keeps each sum of
        // five products within a Long.
        val t5 = 5 * r1
        val t6 = 5 * r2
        val t7 = 5 * r3
        val t8 = 5 * r4

        var d1: Long
        var d2: Long
        var d3: Long
        var d4: Long
        var d5: Long

        var c0: Long
        var c1: Long
        var c2: Long
        var c3: Long
        var c4: Long

        var offset = 0
        while (offset < m.size) {
            var numberOfBytesForLimb = 16
            if (m.size - offset < numberOfBytesForLimb) {
                numberOfBytesForLimb = m.size - offset
            }
            // Each block of up to 16 bytes gets a 1 byte right after its data. A full block
            // therefore counts as its value plus 2^128, and a final block of n bytes as its value
            // plus 2^(8n), so trailing zero bytes still change the tag.
            val chunk = ByteArray(17)
            System.arraycopy(m, offset, chunk, 0, numberOfBytesForLimb)
            chunk[numberOfBytesForLimb] = 1
            if (numberOfBytesForLimb != 16) {
                Arrays.fill(chunk, numberOfBytesForLimb + 1, 17, 0.toByte())
            }

            h0 += (readUint32LE(0, chunk) shr 0) and 0x3ffffffL
            h1 += (readUint32LE(3, chunk) shr 2) and 0x3ffffffL
            h2 += (readUint32LE(6, chunk) shr 4) and 0x3ffffffL
            h3 += (readUint32LE(9, chunk) shr 6) and 0x3ffffffL
            h4 += (readUint32LE(12, chunk) shr 8) and 0x3ffffffL
            // For a full block the extra 1 sits in chunk[16], which lands at bit 24 of limb 4, or
            // bit 128 overall. For a shorter block chunk[16] is 0, and the limb reads have already
            // picked up the 1.
            h4 += (chunk[16].toLong() shl 24)

            // d1 to d5 are the five columns of h * r, and each is cut to 26 bits with its excess
            // carried into the next column.
            d1 = h0 * r0 + h1 * t8 + h2 * t7 + h3 * t6 + h4 * t5
            d2 = d1 shr 26
            d1 = d1 and 0x3ffffffL

            d2 += h0 * r1 + h1 * r0 + h2 * t8 + h3 * t7 + h4 * t6
            d3 = d2 shr 26
            d2 = d2 and 0x3ffffffL

            d3 += h0 * r2 + h1 * r1 + h2 * r0 + h3 * t8 + h4 * t7
            d4 = d3 shr 26
            d3 = d3 and 0x3ffffffL

            d4 += h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * t8
            d5 = d4 shr 26
            d4 = d4 and 0x3ffffffL

            d5 += h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0
            // The carry out of the top column is worth 2^130, so it re-enters limb 0 multiplied by
            // 5. One more carry from h0 into h1 keeps the limbs near 26 bits for the next block.
            h0 = (d5 shr 26) * 5 + d1
            h4 = d5 and 0x3ffffffL
            h1 = d2 + (h0 shr 26)
            h0 = h0 and 0x3ffffffL
            h2 = d3
            h3 = d4

            // Offset advances a full 16 even after a short final block, which ends the loop.
            offset += 16
        }

        // Carries run through all limbs, with the top carry again folding into h0 times 5, so each
        // limb fits in 26 bits before the comparison.
        h2 += h1 shr 26
        h1 = h1 and 0x3ffffffL

        h3 += h2 shr 26
        h2 = h2 and 0x3ffffffL

        h4 += h3 shr 26
        h3 = h3 and 0x3ffffffL

        h0 += (h4 shr 26) * 5
        h4 = h4 and 0x3ffffffL

        h1 += h0 shr 26
        h0 = h0 and 0x3ffffffL

        // c0..c4 hold h + 5 - 2^130; its sign picks which of h and c is reduced.
        c0 = h0 + 5
        c1 = h1 + (c0 shr 26)
        c2 = h2 + (c1 shr 26)
        c3 = h3 + (c2 shr 26)
        c4 = h4 + (c3 shr 26) - (1 shl 26).toLong()
        c0 = c0 and 0x3ffffffL
        c1 = c1 and 0x3ffffffL
        c2 = c2 and 0x3ffffffL
        c3 = c3 and 0x3ffffffL

        // mask is all ones when c4 is negative, meaning h is already below 2^130 - 5 and is kept.
        // Otherwise the zeroed h is replaced by c, which equals h - (2^130 - 5). The choice is
        // made with masks, without a branch.
        var mask: Long = c4 shr 63
        h0 = h0 and mask
        h1 = h1 and mask
        h2 = h2 and mask
        h3 = h3 and mask
        h4 = h4 and mask

        mask = mask.inv()
        h0 = h0 or (c0 and mask)
        h1 = h1 or (c1 and mask)
        h2 = h2 or (c2 and mask)
        h3 = h3 or (c3 and mask)
        h4 = h4 or (c4 and mask)

        // Repacks the five 26-bit limbs into four 32-bit words. For example, finalA takes all 26
        // bits of h0 plus the low 6 bits of h1.
        val finalA = ((h0 shr 0) or (h1 shl 26)) and 0xffffffffL
        val finalB = ((h1 shr 6) or (h2 shl 20)) and 0xffffffffL
        val finalC = ((h2 shr 12) or (h3 shl 14)) and 0xffffffffL
        val finalD = ((h3 shr 18) or (h4 shl 8)) and 0xffffffffL

        // Adds s word by word, carrying through f shr 32, and drops the carry out of the last word
        // to give the sum modulo 2^128. An empty message skips the loop and leaves h at 0, so the
        // tag equals s.
        var f: Long = finalA + readUint32LE(16, key)
        val out0 = f and 0xffffffffL
        f = finalB + readUint32LE(20, key) + (f shr 32)
        val out1 = f and 0xffffffffL
        f = finalC + readUint32LE(24, key) + (f shr 32)
        val out2 = f and 0xffffffffL
        f = finalD + readUint32LE(28, key) + (f shr 32)
        val out3 = f and 0xffffffffL

        val out = ByteArray(16)
        writeUint32LE(0, out0, out)
        writeUint32LE(4, out1, out)
        writeUint32LE(8, out2, out)
        writeUint32LE(12, out3, out)

        return out
    }

    /**
     * Any IllegalArgumentException raised while reading "kty" or in he.f_2.a becomes a
     * ParseException at offset 0.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseKeyType(json: Map<String, Any?>): he.f_2 {
        return try {
            he.f_2.a(af.e_2.w(json, "kty", String::class.java) as String?)
        } catch (ex: IllegalArgumentException) {
            throw ParseException(ex.message, 0)
        }
    }

    /**
     * Returns null when af.e_2.C gives null for "key_ops". Null entries are skipped, and repeats
     * collapse while the set keeps first-seen order, so ["x", null, "x"] gives one element when
     * "x" matches some he.e_2 value's r.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseKeyOps(json: Map<String, Any?>): LinkedHashSet<he.e_2>? {
        val opsList = af.e_2.C("key_ops", json) ?: return null
        val ops = LinkedHashSet<he.e_2>()
        for (op in opsList as List<String?>) {
            op ?: continue
            var opEnum: he.e_2? = null
            for (candidate in he.e_2.values()) {
                if (op == candidate.r) {
                    opEnum = candidate
                    break
                }
            }
            // One unknown name fails the whole list; it is not dropped.
            if (opEnum == null) {
                throw ParseException("Invalid JWK operation: $op", 0)
            }
            ops.add(opEnum)
        }
        return ops
    }

    /**
     * A missing "alg" gives null, and any present name is wrapped as ce.a_2 without being checked
     * against a list here.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseAlgorithm(json: Map<String, Any?>): ce.a_2? {
        val algName = af.e_2.w(json, "alg", String::class.java) as String? ?: return null
        return ce.a_2(algName)
    }

    /**
     * Gives null when "kid" is absent.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseKeyId(json: Map<String, Any?>): String? {
        return af.e_2.w(json, "kid", String::class.java) as String?
    }

    /**
     * Returns the shared instances he.g.s or he.g.t when their r matches the text. Text that is
     * blank after trimming characters up to and including space is rejected, and any other text
     * becomes a new he.g.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parsePublicKeyUse(json: Map<String, Any?>): he.g? {
        val useString = af.e_2.w(json, "use", String::class.java) as String?
        val use: he.g? = when {
            useString == null -> null
            he.g.s.r == useString -> he.g.s
            he.g.t.r == useString -> he.g.t
            useString.trim { it <= ' ' }.isEmpty() -> throw ParseException("JWK use value must not be empty or blank", 0)
            else -> he.g(useString)
        }
        return use
    }

    /**
     * Null or empty input gives null, not an error. Malformed bytes make generateCertificate throw
     * CertificateException, and a parsed certificate of another type is rejected as well.
     */
    @JvmStatic
    @Throws(CertificateException::class)
    fun parseX509Certificate(encodedCert: ByteArray?): X509Certificate? {
        if (encodedCert == null || encodedCert.size == 0) {
            return null
        }
        val certFactory = CertificateFactory.getInstance("X.509")
        val cert: Certificate = certFactory.generateCertificate(ByteArrayInputStream(encodedCert))
        if (cert !is X509Certificate) throw CertificateException("Not a X.509 certificate: " + cert.type)
        return cert
    }

    /**
     * An empty chain is turned into null, so to callers an empty result and a null result look the
     * same.
     */
    @JvmStatic
    @Throws(ParseException::class)
    fun parseCertificateChain(json: Map<String, Any?>): LinkedList<*>? {
        val chain = g2_2.F(af.e_2.w(json, "x5c", List::class.java) as List<*>?)
        return if (chain != null && chain.isEmpty()) null else chain
    }

    @JvmField
    val ELEVATION_ATTRS = intArrayOf(R.attr.elevation)

    /**
     * Follows baseContext links from wrapper to wrapper until a ComponentActivity appears. A chain
     * that ends in a context that is not a ContextWrapper gives null.
     */
    @JvmStatic
    fun findComponentActivity(context: Context): ComponentActivity? {
        if (context is ComponentActivity) {
            return context
        }
        var currentContext = context
        while (currentContext is ContextWrapper) {
            if (currentContext is ComponentActivity) {
                return currentContext
            }
            currentContext = currentContext.baseContext
        }
        return null
    }

    /**
     * An IllegalStateException from g0_2.C becomes null, and other exceptions pass through.
     */
    @JvmStatic
    fun findFragmentManager(view: View): p_2? {
        return try {
            g0_2.C(view)
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Builds a US-locale pattern from the date part, one space and the time part; MEDIUM and
     * SHORT, for example, give "MMM d, yyyy h:mm a". FULL and LONG share one time pattern, and any
     * style outside the four constants throws.
     */
    @JvmStatic
    fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        val formatStr = StringBuilder()
        val datePattern = when (dateStyle) {
            DateFormat.FULL -> "EEEE, MMMM d, yyyy"
            DateFormat.LONG -> "MMMM d, yyyy"
            DateFormat.MEDIUM -> "MMM d, yyyy"
            DateFormat.SHORT -> "M/d/yy"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        }
        formatStr.append(datePattern).append(" ")
        val timePattern = when (timeStyle) {
            DateFormat.FULL -> "h:mm:ss a z"
            DateFormat.LONG -> "h:mm:ss a z"
            DateFormat.MEDIUM -> "h:mm:ss a"
            DateFormat.SHORT -> "h:mm a"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        }
        formatStr.append(timePattern)
        return SimpleDateFormat(formatStr.toString(), Locale.US)
    }

    /**
     * Applies the sRGB decoding curve to a 0..255 channel and scales the result to 0..100. Channel
     * 255 gives 100, while channel 10 falls below the linear threshold and gives 10 / 255 / 12.92
     * * 100, about 0.30.
     */
    @JvmStatic
    fun linearizeChannel(channel: Int): Float {
        val channelF = channel / 255.0f
        return if (channelF <= 0.04045f) {
            channelF / 12.92f
        } else {
            ((channelF + 0.055f) / 1.055f).pow(2.4f)
        } * 100.0f
    }

    @JvmField
    val XYZ_TO_CAM16_RGB = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
    )

    @JvmField
    val CAM16_RGB_TO_XYZ = arrayOf(
        floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
        floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
        floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
    )

    @JvmField
    val SRGB_TO_XYZ = arrayOf(
        floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
        floatArrayOf(0.2126f, 0.7152f, 0.0722f),
        floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
    )

    /**
     * Scaled so that Y is 100, matching the 0..100 range used by linearizeChannel and
     * lstarToColor.
     */
    @JvmField
    val D65_WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)

    /**
     * Threshold on the cube of f below which the L* relation is linear.
     */
    private const val CIE_E = 0.008856452f

    /**
     * Slope of that linear part of the L* relation.
     */
    private const val CIE_K = 903.2963f

    /** Relative luminance (0..100) for an L* of 50. */
    @JvmStatic
    fun yForMidLstar(): Float {
        // (66 / 116)^3 is about 0.1842, so the result is about 18.42.
        return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
    }

    /**
     * Inputs below 1 or above 99 return two fixed results without any conversion. Otherwise L* is
     * inverted to relative X, Y and Z: for L* 50, fy is 66 / 116 and its cube, about 0.184,
     * becomes y. Both tests switch near L* 8, so x and z take y's value and the result is
     * achromatic. Each value is scaled by the white point before going to y2.a_2.a.
     */
    @JvmStatic
    fun lstarToColor(lstar: Float): Int {
        if (lstar < 1.0f) {
            return -16777216
        } else if (lstar > 99.0f) {
            return -1
        } else {
            val fy = (lstar + 16.0f) / 116.0f
            val y = if (lstar > 8.0f) {
                fy * fy * fy
            } else {
                lstar / CIE_K
            }
            val fy3 = fy * fy * fy
            val cubeAboveEpsilon = fy3 > CIE_E
            val x = if (cubeAboveEpsilon) fy3 else (fy * 116.0f - 16.0f) / CIE_K
            val z = if (!cubeAboveEpsilon) (fy * 116.0f - 16.0f) / CIE_K else fy3
            return y2.a_2.a(x * D65_WHITE_POINT[0], y * D65_WHITE_POINT[1], z * D65_WHITE_POINT[2])
        }
    }

    /**
     * Passes viewModel.c.c.a() and a cl.b_2.P wrapper of the view model with j5.a_2.s into
     * bb.d_2.r, inside one composer.e and its matching composer.F.
     */
    @JvmStatic
    fun rememberViewModelState(viewModel: j0_2<*>, composer: l0.i_2): m1_2<*> {
        composer.e(-743162186)
        val state = bb.d_2.r(viewModel.c.c.a(), cl.b_2.P(viewModel, j5.a_2.s), null, composer, 2)
        composer.F()
        return state
    }

    /**
     * Keeps two values in composer slots: a flow built from the view model's state and
     * selectorState, and a mapper built from selectorState. The mapper is rebuilt only when
     * selectorState changes, and both values then feed bb.d_2.r.
     */
    @JvmStatic
    fun rememberFlowState(viewModel: j0_2<*>, selector: pk.l_2<*, *>, composer: l0.i_2): m1_2<*> {
        composer.e(117312913)
        val unit = w_2.a
        val selectorState = bb.d_2.N(selector, composer)
        composer.e(1157296644)
        val unitChanged = composer.I(unit)
        var flow = composer.g()
        val empty = l0.i_2.a_2.a
        // The flow's only key is the constant w_2.a, and the flow captures selectorState itself,
        // not the raw selector.
        if (unitChanged || flow === empty) {
            val stateFlow = viewModel.c.c.a()
            flow = qk.j_2.D(j5.d_2(stateFlow, selectorState))
            composer.B(flow)
        }
        composer.F()
        val selectedFlow = flow as kotlinx.coroutines.flow.f_2<*>
        composer.e(1157296644)
        val selectorChanged = composer.I(selectorState)
        var mapper = composer.g()
        if (selectorChanged || mapper === empty) {
            mapper = j5.b_2(selectorState)
            composer.B(mapper)
        }
        composer.F()
        val state = bb.d_2.r(selectedFlow, cl.b_2.P(viewModel, mapper as pk.l_2<*, *>), null, composer, 2)
        // This last composer.F pairs with composer.e(117312913) at the top, since the two inner
        // pairs have already closed.
        composer.F()
        return state
    }

    /** Bits 0..4 of [defaults] replace the matching color with its themed default. */
    @JvmStatic
    fun defaultColors(
        contentColor: Long,
        inactiveColor: Long,
        backgroundColor: Long,
        composer: l0.i_2,
        defaults: Int,
    ): l0_2 {
        // For example, defaults = 5 sets the 1 and 4 flags: content and background come from the
        // theme and the caller's inactiveColor is kept. Disabled and disabledContent stay 0L,
        // because neither has a caller parameter.
        composer.e(469524104)
        var content = contentColor
        if ((defaults and 1) != 0) {
            content = (composer.H(a0_2.a_6) as z_2).i()
        }
        var inactive = inactiveColor
        if ((defaults and 2) != 0) {
            inactive = k0_2.b((composer.H(a0_2.a_6) as z_2).f(), 0.6f)
        }
        var background = backgroundColor
        if ((defaults and 4) != 0) {
            background = (composer.H(a0_2.a_6) as z_2).j()
        }
        val disabled = if ((defaults and 8) != 0) {
            k0_2.b((composer.H(a0_2.a_6) as z_2).f(), p8.a_2.r(composer, 6))
        } else {
            0L
        }
        // disabledContent is derived after content may have been replaced, so with flag 1 set it
        // follows the themed content.
        val disabledContent = if ((defaults and 0x10) != 0) k0_2.b(content, p8.a_2.r(composer, 6)) else 0L
        val keys = arrayOf<Any?>(
            k0_2(content),
            k0_2(inactive),
            k0_2(background),
            k0_2(disabled),
            k0_2(disabledContent),
        )
        composer.e(-568225417)
        var changed = false
        // The Boolean or does not short-circuit, so composer.I sees every key on every call; with
        // || the later keys would be skipped once one reported a change.
        for (key in keys) {
            changed = changed or composer.I(key)
        }
        var colors = composer.g()
        // A new l0_2 is built only when a key changed or the slot holds l0.i_2.a_2.a. Otherwise
        // the stored instance is returned.
        if (changed || colors === l0.i_2.a_2.a) {
            colors = l0_2(
                background, k0_2.b(background, 0.0f),
                content, k0_2.b(content, 0.0f),
                disabled, k0_2.b(disabled, 0.0f),
                disabledContent, content, inactive, disabled, disabledContent,
            )
            composer.B(colors)
        }
        composer.F()
        val result = colors as l0_2
        composer.F()
        return result
    }

    /** Returns the [cg.d_2] view model scoped to the hosting fragment, or to the activity if there is none. */
    @JvmStatic
    fun rememberMavericksViewModel(composer: l0.i_2): cg.d_2 {
        // Resolves the ComponentActivity from LocalContext twice, once for each checkNotNull
        // message. It then reads the activity's saved-state registry and the view from r0_2.f_4,
        // and keeps a view model context in a composer slot keyed on those objects.
        composer.e(688516201)
        composer.e(403151030)
        val localContext = r0_2.b_4
        val activity = checkNotNull(findComponentActivity(composer.H(localContext) as Context)) {
            "LocalContext is not a ComponentActivity!"
        }
        composer.e(512170640)
        val parentActivity = checkNotNull(findComponentActivity(composer.H(localContext) as Context)) {
            "Composable is not hosted in a ComponentActivity!"
        }
        val savedStateRegistry = activity.v.b
        val viewModelClass = cg.d_2::class
        val fragmentView = composer.H(r0_2.f_4) as View
        val keys = arrayOf<Any?>(activity, parentActivity, activity, savedStateRegistry)
        composer.e(-568225417)
        var changed = false
        for (key in keys) {
            changed = changed or composer.I(key)
        }
        var viewModelContext = composer.g()
        val empty = l0.i_2.a_2.a
        if (changed || viewModelContext === empty) {
            // An activity that is itself a p_2 is used directly. Otherwise the view's p_2 comes
            // from findFragmentManager, and null there selects the activity path.
            var owner: p_2? = activity as? p_2
            if (owner == null) {
                owner = findFragmentManager(fragmentView)
            }
            viewModelContext = if (owner != null) {
                // Both paths read the argument stored under "mavericks:arg", from owner.w_3 or
                // from the activity intent's extras. A missing bundle gives a null argument.
                val arguments: BaseBundle? = owner.w_3
                val arg = arguments?.get("mavericks:arg")
                i5.j_2(parentActivity, arg, owner)
            } else {
                val extras: BaseBundle? = parentActivity.intent.extras
                val arg = extras?.get("mavericks:arg")
                i5.a_2(parentActivity, arg, activity, savedStateRegistry)
            }
            composer.B(viewModelContext)
        }
        composer.F()
        val context = viewModelContext as z0_2
        composer.e(511388516)
        val contextChanged = composer.I(viewModelClass) or composer.I(context)
        var viewModel = composer.g()
        if (contextChanged || viewModel === empty) {
            // The view model comes from j1.c_2.j with the class name as its key argument, and it
            // is rebuilt only when the class or the context object changes.
            viewModel = j1.c_2.j(viewModelClass.java, cg.b_2::class.java, context, viewModelClass.java.name)
            composer.B(viewModel)
        }
        composer.F()
        val mavericksViewModel = viewModel as j0_2<*>
        // The three remaining composer.F calls pair, in reverse order, with the three composer.e
        // calls at the top; dropping one leaves them unbalanced.
        composer.F()
        composer.F()
        val result = mavericksViewModel as cg.d_2
        composer.F()
        return result
    }

    override fun a(): Any {
        val list = z1_2.a
        return j9_2.s.a().e().toInt()
    }

    /**
     * Each call returns a new empty deque, so no two callers share one.
     */
    override fun h(): Any {
        return ArrayDeque<Any>()
    }

}
