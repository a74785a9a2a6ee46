package ipaddress

import app.collections.ArrayUtils
import utils.RegexWrapper
import app.image2.StringUtils

/**
 * Parses IPv6 text, including "::" compression and an embedded dotted IPv4 tail, into 16 bytes in
 * network order; returns null on any malformed input.
 */
object IpAddressParser {

    @JvmField
    val addressPattern = RegexWrapper("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")

    @JvmStatic
    fun parseIpv6(start: Int, end: Int, input: String): ByteArray? {
        // Parse a maximum of 16 bytes.
        val address = ByteArray(16)
        var addressByteCount = 0
        // Byte offset just after the "::" gap, or -1 while none has been seen; the bytes from here
        // on are later shifted to the end.
        var newIndex = -1
        // Start of the last hex group read, so a following '.' can reparse that group as the first
        // IPv4 octet.
        var groupOffset = -1
        var currentIndex = start
        while (currentIndex < end) {
            if (addressByteCount == address.size) {
                return null // Too many bytes.
            }
            // Read a delimiter.
            if (currentIndex + 2 <= end && StringUtils.startsWithAt(currentIndex, input, "::", false)) {
                // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                if (newIndex != -1) {
                    return null // Input contains more than one "::".
                }
                currentIndex += 2
                // Reserves two bytes for the compressed gap so the group after "::" lands at
                // newIndex and the byte count reflects at least one zero group.
                addressByteCount += 2
                newIndex = addressByteCount
                if (currentIndex == end) {
                    break
                }
                if (addressByteCount == address.size) {
                    return null // Too many bytes.
                }
            } else if (addressByteCount != 0) {
                // Any group after the first must follow a delimiter.
                when {
                    StringUtils.startsWithAt(currentIndex, input, ":", false) -> currentIndex++
                    StringUtils.startsWithAt(currentIndex, input, ".", false) -> { // Parse IPv4 address.
                        // The IPv4 address starts at the group that was just read.
                        currentIndex = groupOffset
                        // Reparsing starts over the two bytes already written for the hex group,
                        // so four octets write offsets addressByteCount-2 through
                        // addressByteCount+1.
                        val c = address.size
                        var b = addressByteCount - 2
                        while (currentIndex < end) {
                            if (b == c) {
                                return null // Too many groups.
                            }
                            if (b != addressByteCount - 2) {
                                if (input[currentIndex] != '.') return null // Wrong delimiter.
                                currentIndex++
                            }

                            // Read 1 or more decimal digits for a value in 0..255.
                            var value = 0
                            val digitsOffset = currentIndex
                            while (currentIndex < end) {
                                val c1 = input[currentIndex]
                                if (c1 < '0' || c1 > '9') break
                                // A value of 0 after at least one digit means the group began with
                                // '0'; "0" alone passes but "01" is rejected.
                                if (value == 0 && digitsOffset != currentIndex) {
                                    return null // Reject unnecessary leading '0's.
                                }
                                value = value * 10 + (c1 - '0')
                                if (value > 255) {
                                    return null // Value out of range.
                                }
                                currentIndex++
                            }

                            val groupLength = currentIndex - digitsOffset
                            if (groupLength == 0) {
                                return null // No digits.
                            }

                            address[b++] = value.toByte()
                        }
                        // Exactly four octets leave b two past the count, e.g. count 14 gives b
                        // from 12 to 16.
                        if (b == addressByteCount + 2) {
                            addressByteCount += 2
                            break
                        }
                        return null // Too few groups. We wanted exactly four.
                    }
                    else -> return null // Wrong delimiter.
                }
            }

            // Read a group of 1 to 4 hex digits.
            groupOffset = currentIndex
            var i = 0
            while (currentIndex < end) {
                val hexDigit = HexDigits.digitValue(input[currentIndex])
                if (hexDigit == -1) break
                i = (i shl 4) + hexDigit
                currentIndex++
            }
            val groupLength = currentIndex - groupOffset
            // Rejects both an empty group and more than 4 hex digits, which would otherwise
            // overflow i beyond 16 bits.
            if (groupLength == 0 || groupLength > 4) {
                return null // Group is the wrong size.
            }

            // We've successfully read a group. Assign its value to our byte array.
            address[addressByteCount++] = ((i ushr 8) and 0xff).toByte()
            address[addressByteCount++] = (i and 0xff).toByte()
        }

        // All done parsing. We ran out of string to parse.
        if (addressByteCount != address.size) {
            // Fewer than 16 bytes is only valid when "::" supplies the missing zeros.
            if (newIndex == -1) {
                return null // Too few bytes. No compression "::" to skip bytes.
            }
            // Compression "::" skips at least one 16-bit zero. Shift right
            // any content after the compression.
            ArrayUtils.arraycopy(
                address.size - (addressByteCount - newIndex), address, newIndex,
                address, addressByteCount
            )
            // At this point we have any number of 0x00 bytes followed by content
            // followed by any number of 0x00 bytes. We must zero out the bytes
            // immediately preceeding the shifted stuff.
            address.fill(0, newIndex, newIndex + (address.size - addressByteCount))
        }
        // Example: "1::2" writes 00 01, then 2 gap bytes, then 00 02 (6 bytes); the last two move
        // to offsets 14..15 and offsets 4..13 are zeroed.
        return address
    }
}
