/*
 * Bit helpers for a word-based code. They stuff words whose high bits are all equal, emit
 * coordinates of square rings around a center, and pack bits into words that RsEncoder completes
 * with parity.
 */
package app.bitcode;

import app.bits.BitSink;
import app.bits.BitWriter;
import app.rsencoder.RsEncoder;
import app.wordformat.WordFormat;

public abstract class BitPacking {	
	public static final int[] EMPTY_INTS = {};
	
	// 计算位填充
	public static BitWriter stuffBits(BitWriter bits, int wordSize) {
		BitWriter out = new BitWriter();
		int n = bits.bitCount;
		// This mask covers every bit but the lowest, so for wordSize 4 it is 1110.
		int allOnes = (1 << wordSize) - 2;
		WORD_LOOP: for (int i = 0; i < n; i += wordSize) {
			int word = 0;
			for (int j = 0; j < wordSize; j++) {
				// Positions past the end of the input are read as 1 bits.
				if (i + j >= n || bits.bitAt(i + j))
					word |= 1 << (wordSize - 1 - j);
			}
			// When the top wordSize-1 bits are all ones, the low bit is written as 0. Then i--
			// makes the next word start on this word's last bit, because only wordSize-1 input
			// bits were used.
			if ((word & allOnes) == allOnes) {
				out.writeBits(word & allOnes, wordSize);
				i--;
				continue WORD_LOOP;
			}
			if ((word & allOnes) == 0) {
				// When the top bits are all zero, a forced 1 goes in the low bit, and this word
				// also uses only wordSize-1 input bits.
				out.writeBits(word | 1, wordSize);
				i--;
			} else {
				out.writeBits(word, wordSize);
			}
		}
		return out;
	}
	
	public static void writeEdges(BitSink sink, int center, int rem) {
		// Each pass, with i = 0, 2, 4 and so on below rem, emits all four sides of the square from
		// center-i to center+i, so corners are emitted more than once.
		for (int i = 0; i < rem; i += 2) {
			int high = center + i;
			int low = center - i;
			for (int j = low; j <= high; j++) {
				sink.emit(j, low);
				sink.emit(j, high);
				sink.emit(low, j);
				sink.emit(high, j);
			}
		}
		
		// Six single points near the corners come last. For example, center 5 with rem 2 gives
		// (3,3), (4,3), (3,4), (7,3), (7,4) and (7,6).
		int high = center - rem, low = high + 1;
		sink.emit(high, high);
		sink.emit(low, high);
		sink.emit(high, low);
		sink.emit(center + rem, high);
		sink.emit(center + rem, low);
		sink.emit(center + rem, center + rem - 1);
	}
	
	/** Encodes the given bit buffer, assumed to be a multiple of wordSize, to be error-checked. */
	public static BitWriter encodeWords(BitWriter data, int totalBits, int wordSize) {
		int numUsedWords = data.bitCount / wordSize;
		var format = switch (wordSize) {
            case 4 -> WordFormat.FORMAT_4;
            case 6 -> WordFormat.FORMAT_6;
			case 8 -> WordFormat.FORMAT_8;
            case 10 -> WordFormat.FORMAT_10;
            case 12 -> WordFormat.FORMAT_12;
            default -> throw new IllegalArgumentException("Unsupported word size " + wordSize);
		};
		var encoder = new RsEncoder(format);
		
		// Slots past the packed data start at zero, and encodeParity is given their count.
		int[] words = new int[totalBits / wordSize];
		int numWords = data.bitCount / wordSize;
		for (int i = 0; i < numWords; i++) {
			int index = i * wordSize;
			for (int j = 0; j < wordSize; j++)
				words[i] |= data.bitAt(index + j) ? 1 << (wordSize - j - 1) : 0;
		}
		
		int numDataWords = words.length;
		encoder.encodeParity(numDataWords - numUsedWords, words);
		
		// The bits of totalBits that don't fill a whole word come first as zeros. For example, 50
		// bits with 6-bit words give 2 zero bits, then 8 words.
		int lead = totalBits % wordSize;
		var out = new BitWriter();
		out.writeBits(0, lead);
		for(int w: words) out.writeBits(w, wordSize);
		return out;
	}
}
