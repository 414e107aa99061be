package app.api.provider

import android.net.TrafficStats
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * A [javax.net.SocketFactory] that delegates all socket creation to the given [mDelegate],
 * but immediately tags the created socket using [TrafficStats.tagSocket] so that its traffic
 * is attributed to the app's stats tag.
 */
class TaggingSocketFactory(private val mDelegate: SocketFactory) : SocketFactory() {

    /**
     * Returns an unconnected socket, so the tag is applied before any traffic is sent on it.
     */
    override fun createSocket(): Socket = tagSocket(mDelegate.createSocket())

    override fun createSocket(host: String, port: Int): Socket =
        tagSocket(mDelegate.createSocket(host, port))

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress,
        localPort: Int
    ): Socket = tagSocket(mDelegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
        tagSocket(mDelegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket = tagSocket(mDelegate.createSocket(address, port, localAddress, localPort))

    /**
     * The thread tag must be set first: TrafficStats.tagSocket applies whatever tag is active on
     * the calling thread. The tag stays set on this thread after return.
     */
    private fun tagSocket(socket: Socket): Socket {
        // Put network packets of this thread into the TRAFFIC_STATS_TAG bucket
        TrafficStats.setThreadStatsTag(TRAFFIC_STATS_TAG)
        // Statistics collected by the Android system for this socket now use this tag
        TrafficStats.tagSocket(socket)
        return socket
    }

    /**
     * Every socket from any instance gets this one tag.
     */
    companion object {
        // Tag id to identify the app's network traffic
        private const val TRAFFIC_STATS_TAG = 1
    }
}
