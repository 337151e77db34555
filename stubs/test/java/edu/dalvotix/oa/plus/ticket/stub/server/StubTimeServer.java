// Part of the back-end stand-in (test scope): a local SNTP server answering with this machine's clock, so the
// TrueTime stand-in (property "truetime.server") gets network time without reaching outside.
package edu.dalvotix.oa.plus.ticket.stub.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

final class StubTimeServer implements Runnable {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private final DatagramSocket socket;
    private final Thread thread;

    StubTimeServer() throws IOException {
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(this, "stub-sntp");
        thread.setDaemon(true);
        thread.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void shutdown() {
        socket.close();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[48];
        while (!socket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis();
                byte[] reply = new byte[48];
                reply[0] = 0x1C; // LI 0, version 3, mode 4 (server)
                reply[1] = 1;    // stratum 1
                System.arraycopy(request.getData(), 40, reply, 24, 8); // originate = client's transmit
                writeTimestamp(reply, 16, received);
                writeTimestamp(reply, 32, received);
                writeTimestamp(reply, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(reply, reply.length, request.getAddress(), request.getPort()));
            } catch (SocketException closed) {
                return;
            } catch (IOException ignored) {
                // a bad packet: wait for the next one
            }
        }
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L + SECONDS_1900_TO_1970;
        long fraction = ((time % 1000L) * 0x100000000L) / 1000L;
        for (int i = 3; i >= 0; i--) { buffer[offset + i] = (byte) (seconds & 0xff); seconds >>= 8; }
        for (int i = 7; i >= 4; i--) { buffer[offset + i] = (byte) (fraction & 0xff); fraction >>= 8; }
    }
}
