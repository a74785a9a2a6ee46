package app.tasks2;

import app.remote.DataChunk;
import app.remote.RemoteListener;
import app.stream.ChunkStream;

import android.os.RemoteException;

import anet.channel.bytes.ByteArray;

/**
 * Hands a payload to the remote listener along one of two paths:
 *
 * 1. {@code session.useStream == false} — the payload is wrapped in a data
 *    chunk event and passed to the listener directly.
 * 2. {@code session.useStream == true} — the payload is written into the
 *    session's stream; the stream is created and handed to the listener
 *    on first use.
 */
public final class DataSendTask implements Runnable {
    public final StreamSession session;
    public final int command;
    public final ByteArray payload;
    public final int sequence;
    public final RemoteListener channel;

    public DataSendTask(StreamSession session, int command, ByteArray payload, int sequence, RemoteListener channel) {
        this.session = session;
        this.command = command;
        this.payload = payload;
        this.sequence = sequence;
        this.channel = channel;
    }

    @Override
    public void run() {
        StreamSession session = this.session;
        // useStream is read once, so a change during this run does not switch paths halfway.
        boolean isStreamOpen = session.useStream;
        RemoteListener channel = this.channel;
        int sequence = this.sequence;
        ByteArray payload = this.payload;
        if (!isStreamOpen) {
            // Only the first getDataLength() bytes of the buffer are valid; length travels with
            // the array so the receiver can ignore the rest.
            int len = payload.getDataLength();
            byte[] buffer = payload.getBuffer();
            DataChunk packet = new DataChunk();
            packet.command = command;
            packet.length = len;
            packet.sequence = sequence;
            packet.buffer = buffer;
            try {
                // A RemoteException here drops the chunk silently.
                channel.onDataReceived(packet);
                return;
            } catch (RemoteException ignored) {
                // Transport errors are swallowed.
                return;
            }
        }
        try {
            ChunkStream stream = session.stream;
            // The first chunk creates the stream, stores it on the session before writing, and
            // hands it to the listener after the first payload is in it. Later chunks only append.
            if (stream == null) {
                ChunkStream chunk = new ChunkStream();
                session.stream = chunk;
                chunk.sequence = sequence;
                chunk.setting = session.config.streamSetting;
                chunk.write(payload);
                channel.onStreamReceived(session.stream);
            } else {
                stream.write(payload);
            }
        } catch (Exception e) {
            // Any failure, including in the listener call, closes the session's stream if one
            // exists so a reader is not left waiting; the stream stays on the session.
            ChunkStream stream = session.stream;
            if (stream != null) {
                stream.close();
            }
        }
    }
}
