/*
 * Turns bytes, digit strings and text into numeric code values and appends them to a caller's
 * StringBuilder, one char per value. Bytes are packed six at a time into five base-900 values.
 * Digits are converted in chunks of up to 44 with BigInteger. Text runs through a four-state
 * sub-mode machine, and its per-character values are then paired in base 30. The index tables
 * built at class load serve encodeText, which returns its final sub-mode so a caller can pass it
 * into the next text run.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417Encoder {

	public final static Charset latin1 = StandardCharsets.ISO_8859_1;

	public static final byte[] mixedAlphabet = { };

	public static final byte[] punctuationAlphabet = { };

	/**
	 * Reverse lookup from a character code to its position in mixedAlphabet, or -1 when absent;
	 * only codes below 128 fit, and larger ones index past the end.
	 */
	public static final byte[] mixedIndex = new byte[128];
	public static final byte[] punctuationIndex = new byte[128];

	static {
		// The fill runs before the loop so every character not in the alphabet reads -1; the c > 0
		// test skips zero and negative bytes, which cannot be valid indexes.
		Arrays.fill(mixedIndex, (byte) -1);
		for (int i = 0; i < mixedAlphabet.length; i++) {
			byte c = mixedAlphabet[i];
			if (c > 0) {
				mixedIndex[c] = (byte) i;
			}
		}
		Arrays.fill(punctuationIndex, (byte) -1);
		for (int i = 0; i < punctuationAlphabet.length; i++) {
			byte c = punctuationAlphabet[i];
			if (c > 0) {
				punctuationIndex[c] = (byte) i;
			}
		}
	}

	public static void encodeBytes(final byte[] bytes, final int length, final int offset, final StringBuilder encodedChars) {
		// The leading marker depends on whether there is a single byte at offset zero, a length
		// divisible by six, or neither; for example, length 12 takes the second marker.
		if (length == 1 && offset == 0) {
			encodedChars.append((char) 913);
		} else if (length % 6 == 0) {
			encodedChars.append((char) 924);
		} else {
			encodedChars.append((char) 901);
		}

		int i = 0;
		if (length >= 6) {
			long reusableLong;
			final char[] reusableChars = new char[5];
			// Six bytes form a 48-bit value, which is below 900^5, so five base-900 digits always
			// hold it. The digits are computed least significant first and appended in reverse.
			// For example, bytes 0,0,0,0,0,1 give the value 1, emitted as 0,0,0,0,1.
			for (; 0 + length - i >= 6; i += 6) {
				// each group of 6 bytes becomes 5 base-900 values
				reusableLong = 0;
				for (int j = 0; j < 6; j++) {
					reusableLong <<= 8;
					reusableLong += bytes[i + j] & 0xff;
				}
				for (int j = 0; j < 5; j++) {
					reusableChars[j] = (char) (reusableLong % 900);
					reusableLong /= 900;
				}
				for (int j = 4; j >= 0; j--) {
					encodedChars.append(reusableChars[j]);
				}
			}
		}

		// Fewer than six leftover bytes are emitted one value each, in 0..255; for example, length
		// 8 gives a marker, five packed values, then two raw byte values.
		for (; i < 0 + length; i++) {
			encodedChars.append((char) (bytes[i] & 0xff));
		}
	}
	public static void encodeNumeric(final int offset, final int length, final String md, final StringBuilder sb) {

		final StringBuilder buffer = new StringBuilder(1 + length / 3);

		BigInteger mdAsInteger;
		// consume 44 digits at a time
		final BigInteger divisor = BigInteger.valueOf(900);
		final BigInteger zero = BigInteger.valueOf(0);
		// Length 0 appends nothing, and 100 digits make chunks of 44, 44 and 12.
		for (int i = 0; i < length; i += 44) {
			buffer.setLength(0);

			final int substrCount = Math.min(44, length - i);

			// Prefixing "1" keeps leading zeros: "000" becomes 1000 = 1*900 + 100, emitted as 1,
			// 100. A chunk that is not all digits makes the BigInteger constructor throw
			// NumberFormatException.
			String substr = "1" + md.substring(offset + i, offset + i + substrCount);
			mdAsInteger = new BigInteger(substr);
			do {
				buffer.append((char) mdAsInteger.mod(divisor).intValue());
				mdAsInteger = mdAsInteger.divide(divisor);
			} while (!mdAsInteger.equals(zero));
			for (int j = buffer.length() - 1; j >= 0; j--) {
				sb.append(buffer.charAt(j));
			}
		}
	}

	/**
	 * Each case either emits values for the current character and falls through to the advance at
	 * the bottom, or emits a switch value, changes subMode and uses continue, so the same
	 * character is read again in the new sub-mode without advancing i.
	 */
	public static int encodeText(final CharSequence md, final int offset, final int length, final StringBuilder sb, int subMode) {

		int c;
		StringBuilder buffer = new StringBuilder(length);
		int i = 0;
		while (true) {
			c = md.charAt(offset + i);

			switch (subMode) {
				case 0:
					// ALPHA
					if (isUpperOrSpace((char) c)) {
						if (c == ' ') {
							buffer.append((char) 26);
						} else {
							buffer.append((char) (c - 65));
						}
					} else if (isLowerOrSpace((char) c)) {
						buffer.append((char) 27);
						// latch to lower
						subMode = 1;
						continue;
					} else if (mixedIndex[c] != -1) {
						// MIXED
						buffer.append((char) 28);
						subMode = 2;
						continue;
					} else {
						// PUNCT
						buffer.append((char) 29);
						buffer.append((char) punctuationIndex[c]);
					}
					break;
				case 1:
					// LOWER
					if (isLowerOrSpace((char) c)) {
						if (c == ' ') {
							buffer.append((char) 26);
						} else {
							buffer.append((char) (c - 97));
						}
					} else if (isUpperOrSpace((char) c)) {
						// An uppercase letter in lower mode emits 27 plus its letter value but
						// leaves subMode at 1, so only this one character leaves lower mode.
						buffer.append((char) 27);
						buffer.append((char) (c - 65));
					} else if (mixedIndex[c] != -1) {
						// MIXED
						buffer.append((char) 28);
						subMode = 2;
						continue;
					} else {
						// PUNCT
						buffer.append((char) 29);
						buffer.append((char) punctuationIndex[c]);
					}
					break;
				case 2:
					// MIXED
					if (mixedIndex[c] != -1) {
						buffer.append((char) mixedIndex[c]);
					} else if (isUpperOrSpace((char) c)) {
						buffer.append((char) 28);
						subMode = 0;
						continue;
					} else if (isLowerOrSpace((char) c)) {
						buffer.append((char) 27);
						subMode = 1;
						continue;
					} else if (offset + i + 1 < length && punctuationIndex[md.charAt(offset + i + 1)] != -1) {
						buffer.append((char) 25);
						subMode = 3;
						continue;
					} else {
						buffer.append((char) 29);
						buffer.append((char) punctuationIndex[c]);
					}
					break;
				case 3:
				// Any subMode outside 0 to 2 behaves as mode 3.
				default:
					// PUNCT
					if (punctuationIndex[c] != -1) {
						buffer.append((char) punctuationIndex[c]);
					} else {
						buffer.append((char) 29);
						subMode = 0;
						continue;
					}
					break;
			}

			i++;
			if (i >= length) {
				break;
			}
		}

		char value = 0;
		final int len = buffer.length();
		// Values are paired as 30*first+second: "AB" in mode 0 gives 0,1, emitted as 1.
		for (i = 0; i < len; i++) {
			final boolean odd = i % 2 != 0;
			if (odd) {
				value = (char) ((30 * value) + buffer.charAt(i));
				sb.append(value);
			} else {
				value = buffer.charAt(i);
			}
		}

		// An odd count pads the last value with 29: "ABC" gives 1, then 30*2+29 = 89.
		if (len % 2 != 0) {
			// Padding
			sb.append((char) ((30 * value) + 29));
		}
		return subMode;
	}

	/**
	 * Space counts as both upper and lower, so in modes 0 and 1 it encodes as 26 without a mode
	 * change.
	 */
	public static boolean isUpperOrSpace(char c) {
		return c == ' ' || (c >= 'A' && c <= 'Z');
	}

	public static boolean isLowerOrSpace(char c) {
		return c == ' ' || (c >= 'a' && c <= 'z');
	}
}
