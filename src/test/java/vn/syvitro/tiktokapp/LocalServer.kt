/*
 * Runs an in-process HTTP server that gives every request the same status and body and counts the
 * requests in hits, so tests can check whether a download happened.
 */
package vn.syvitro.tiktokapp

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress

/**
 * Answers every request on 127.0.0.1 with status and body, and counts the requests.
 */
class LocalServer(status: Int, body: ByteArray) {
    var hits = 0
    /**
     * Port 0 lets the system pick a free port, which url reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            hits++
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)
}
