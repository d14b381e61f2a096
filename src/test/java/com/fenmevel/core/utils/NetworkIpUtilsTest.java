/*
 * Tests NetworkIpUtils in four areas: reading the active network's transport, interface, addresses
 * and DNS from Robolectric's connectivity shadows; listing the host's real interfaces; fetching a
 * public address from a local HTTP server; and classifying address strings. activeNetwork rewrites
 * the capabilities and link properties of whatever network ConnectivityManager reports as active,
 * so a later call replaces what an earlier call set. publicIpServedAs starts a server on a free
 * loopback port for each call and stops it before returning.
 */
package com.fenmevel.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkIpUtilsTest {

    /** The active network given this link and these transports. */
    private static Context activeNetwork(LinkProperties link, int... transports) {
        // Always the same application context, so each call changes the shared shadow state rather
        // than creating another network.
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        // Built with no transports, then given each one passed in. Calling with none leaves the
        // network with no transport at all.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(caps).addTransportType(transport);
        }
        shadowOf(cm).setNetworkCapabilities(network, caps);
        shadowOf(cm).setLinkProperties(network, link);
        return context;
    }

    @Test
    public void current_ip_of_the_active_link() throws Exception {
        // The link carries a link-local IPv6, an IPv4 and a global IPv6. The expectations show the
        // link-local one is dropped and the /24 prefix is left out of the IPv4 text.
        LinkProperties link = new LinkProperties();
        link.setInterfaceName("wlan0");
        link.addLinkAddress(new LinkAddress("fe80::1/64"));
        link.addLinkAddress(new LinkAddress("192.168.1.23/24"));
        link.addLinkAddress(new LinkAddress("2001:db8::5/64"));
        link.addDnsServer(InetAddress.getByName("8.8.8.8"));
        Context context = activeNetwork(link, NetworkCapabilities.TRANSPORT_WIFI);

        NetworkIpUtils.IpInfo info = NetworkIpUtils.currentIp(context);
        assertEquals(NetworkIpUtils.Transport.WIFI, info.getTransport());
        assertEquals("wlan0", info.getInterfaceName());
        assertEquals(Collections.singletonList("192.168.1.23"), info.getIpv4());
        // The host's text form of the address: the JVM writes IPv6 in full.
        assertEquals(Collections.singletonList(InetAddress.getByName("2001:db8::5").getHostAddress()), info.getIpv6());
        assertEquals(Collections.singletonList("8.8.8.8"), info.getDns());
        // currentIpv4 gives the link's single IPv4 address as a plain string.
        assertEquals("192.168.1.23", NetworkIpUtils.currentIpv4(context));

        // A VPN over Wi-Fi counts as VPN.
        activeNetwork(link, NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_VPN);
        // With Wi-Fi and VPN both set, VPN is the transport reported.
        assertEquals(NetworkIpUtils.Transport.VPN, NetworkIpUtils.currentIp(context).getTransport());
        // A null context yields an empty IpInfo rather than an exception.
        assertTrue(NetworkIpUtils.currentIp(null).isEmpty());
    }

    @Test
    public void every_up_interface_with_usable_addresses() {
        // Reads the host JVM's real interfaces, so the test checks only rules that hold on any
        // machine: no "lo" entry, no empty lists, and no loopback, link-local or scoped addresses.
        Map<String, List<String>> all = NetworkIpUtils.allInterfaceIps();
        assertFalse(all.containsKey("lo"));
        for (List<String> ips : all.values()) {
            assertFalse(ips.isEmpty());
            for (String ip : ips) {
                // "%" marks an IPv6 address carrying a scope id.
                assertFalse(ip, ip.startsWith("127.") || ip.equals("::1") || ip.startsWith("fe80") || ip.contains("%"));
            }
        }
    }

    private static String publicIpServedAs(int status, String body) throws Exception {
        // Port 0 lets the system choose a free port. A backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The exact byte count is sent as the length, so a non-empty body goes out with a
            // fixed length rather than chunked.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        try {
            return NetworkIpUtils.publicIp("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        } finally {
            // stop(0) closes at once, so no server outlives the call, even when publicIp throws.
            server.stop(0);
        }
    }

    @Test
    public void public_ip_from_a_plain_text_endpoint() throws Exception {
        // A trailing newline is trimmed, and bare IPv6 text is accepted as well.
        assertEquals("203.0.113.7", publicIpServedAs(200, "203.0.113.7\n"));
        assertEquals("2001:db8::7", publicIpServedAs(200, "2001:db8::7"));
        // A body that is more than a bare address gives null, and so does a non-200 status with a
        // valid address.
        assertNull(publicIpServedAs(200, "<html>203.0.113.7</html>"));
        assertNull(publicIpServedAs(503, "203.0.113.7"));
    }

    @Test
    public void address_classification() {
        // IPv4 private, loopback and link-local addresses, plus IPv6 link-local, each count as
        // private and never as publicly routable.
        for (String ip : Arrays.asList("10.1.2.3", "172.16.0.1", "192.168.0.1", "127.0.0.1", "169.254.1.1", "fe80::1")) {
            assertTrue(ip, NetworkIpUtils.isPrivate(ip));
            assertFalse(ip, NetworkIpUtils.isPublicRoutable(ip));
        }
        assertTrue(NetworkIpUtils.isCgnat("100.64.0.1"));
        assertTrue(NetworkIpUtils.isCgnat("100.127.255.255"));
        assertFalse(NetworkIpUtils.isCgnat("100.128.0.1"));
        // Inside the shared range, so it is not publicly routable.
        assertFalse(NetworkIpUtils.isPublicRoutable("100.100.1.1"));
        assertTrue(NetworkIpUtils.isPublicRoutable("8.8.8.8"));
        assertTrue(NetworkIpUtils.isPublicRoutable("2001:4860::8888"));
        // Text that is not an address literal is neither public nor private.
        assertFalse(NetworkIpUtils.isPublicRoutable("example.com"));
        assertFalse(NetworkIpUtils.isPrivate("not an ip"));
    }
}
