/*
 * Listens on a free loopback port and gives each accepted socket its own daemon thread. That
 * thread reads the HTTP upgrade, answers it and then reads frames until a close frame arrives.
 * Accepted sockets sit in a shared list that push writes to and close walks.
 */
package app.websocket

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * A small RFC 6455 server on the loopback interface for the socket tests: it accepts the upgrade
 * (or answers [refuseWith] instead), records the text frames clients send and pushes text frames.
 */
class LocalWebSocketServer(private val refuseWith: Int? = null) : AutoCloseable {
    /**
     * Port 0 picks a free port, with a backlog of 50; url reads back the port chosen.
     */
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val clients = CopyOnWriteArrayList<Socket>()
    val received = LinkedBlockingQueue<String>()
    /**
     * Counts each request that has a key, refused ones included, before any answer is written.
     */
    val handshakes = AtomicInteger()
    val openClients: Int get() = clients.size
    val url: String get() = "ws://${server.inetAddress.hostAddress}:${server.localPort}/socket"

    init {
        thread(isDaemon = true) {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { serve(socket) } }
            }
        }
    }

    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val headers = generateSequence { input.readLine()?.takeIf { it.isNotEmpty() } }.toList()
        val key = headers.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
        val out = socket.getOutputStream()
        handshakes.incrementAndGet()
        if (refuseWith != null) {
            out.write("HTTP/1.1 $refuseWith Refused\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            socket.close()
            return
        }
        // Sec-WebSocket-Accept is the Base64 of SHA-1 over the client key plus the fixed GUID from
        // RFC 6455.
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        clients += socket
        while (true) {
            // Only the low four bits are kept, so FIN is ignored and fragments are treated as
            // whole frames.
            val opcode = input.readUnsignedByte() and 0x0F
            val second = input.readUnsignedByte()
            // A 7-bit length, or 126 followed by a 16-bit length, or 127 followed by a 64-bit one.
            val length = when (val l = second and 0x7F) { 126 -> input.readUnsignedShort().toLong(); 127 -> input.readLong(); else -> l.toLong() }
            val mask = ByteArray(4).also { if (second and 0x80 != 0) input.readFully(it) }
            val payload = ByteArray(length.toInt()).also { input.readFully(it) }
            // Unmasks in place: byte i is XORed with mask byte i % 4.
            payload.indices.forEach { payload[it] = (payload[it].toInt() xor mask[it % 4].toInt()).toByte() }
            // 1 is text and 8 is close; frames with other opcodes are read and dropped.
            when (opcode) {
                1 -> received += String(payload)
                // Synchronized on the same stream as push, so a close reply never interleaves with
                // a pushed frame.
                8 -> { synchronized(out) { frame(out, 8, payload) }; clients -= socket; socket.close(); return }
            }
        }
    }

    /**
     * Server frames are final and unmasked. The length takes one byte below 126; otherwise it is
     * 126 followed by two big-endian bytes.
     */
    private fun frame(out: OutputStream, opcode: Int, payload: ByteArray) {
        out.write(0x80 or opcode)
        if (payload.size < 126) out.write(payload.size) else { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xFF) }
        out.write(payload)
        out.flush()
    }

    /** Sends [text] to every open client. */
    fun push(text: String) = clients.forEach { val out = it.getOutputStream(); synchronized(out) { frame(out, 1, text.toByteArray()) } }

    override fun close() {
        server.close()
        clients.forEach { runCatching { it.close() } }
    }
}
