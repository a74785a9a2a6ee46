package transport

import java.io.DataOutputStream
import java.io.IOException
import java.net.Socket

/** An HTTP/2 connection over [socket]: its frame [writer], and closing it after an error. */
class FramedConnection(private val socket: Socket) {
    @JvmField
    val writer = FrameWriter(DataOutputStream(socket.getOutputStream()))

    /**
     * Only the socket is closed. An IOException from closing is ignored because the connection is
     * ending anyway.
     */
    fun closeWithError(connectionCode: Int, streamCode: Int, cause: IOException?) {
        try {
            socket.close()
        } catch (ignored: IOException) {
        }
    }

    class FrameWriter(private val out: DataOutputStream) {
        /** Writes a PING frame (type 6) on stream 0 carrying the two payload words. */
        @Synchronized
        fun ping(payload1: Int, payload2: Int, ack: Boolean) {
            // This is the 9-byte frame header. The byte 0 and short 8 form the 24-bit length 8,
            // then type 6, the ACK flag as 1, and stream 0.
            out.writeByte(0)
            out.writeShort(8)
            out.writeByte(6)
            out.writeByte(if (ack) 1 else 0)
            out.writeInt(0)
            out.writeInt(payload1)
            out.writeInt(payload2)
            // The flush sends the frame right away. @Synchronized keeps its 17 bytes from
            // interleaving with another ping on this writer.
            out.flush()
        }
    }
}
