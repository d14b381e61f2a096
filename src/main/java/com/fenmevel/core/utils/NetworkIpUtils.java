package com.fenmevel.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Network / IP utility.
 *
 * <p>What it provides:
 * <ul>
 *   <li>{@link #currentIp(Context)} — transport-aware current IP snapshot
 *       (Android 6.0+ via {@link LinkProperties}; API &lt; 23 via {@link NetworkInterface}).
 *   <li>{@link #currentIpv4(Context)} — convenience for the IPv4 string only.
 *   <li>{@link #allInterfaceIps()} — every <em>up</em> interface mapped to its IPs (for diagnostics).
 *   <li>{@link #publicIp()} / {@link #publicIp(String)} — fetches public IP via HTTP
 *       (must NOT be called on the main thread).
 *   <li>{@link #isPrivate(String)} / {@link #isCgnat(String)} / {@link #isPublicRoutable(String)}
 *       — address classification helpers.
 * </ul>
 *
 * @noinspection unused
 */
@SuppressWarnings("unused")
public final class NetworkIpUtils {

    private NetworkIpUtils() {
    }

    // ------------------------------------------------------------------
    // Public model
    // ------------------------------------------------------------------

    /**
     * Coarse transport classification of the active (or default) network.
     */
    public enum Transport {
        WIFI, CELLULAR, ETHERNET, VPN, BLUETOOTH, OTHER, NONE
    }

    /**
     * Immutable snapshot of the device's current network identity.
     */
    public static final class IpInfo {
        private final Transport transport;
        private final String interfaceName;
        private final List<String> ipv4;
        private final List<String> ipv6;
        private final List<String> dns;

        public IpInfo(final Transport transport,
                      final String interfaceName,
                      final List<String> ipv4,
                      final List<String> ipv6,
                      final List<String> dns) {
            // A null transport becomes NONE, so getTransport never returns null. The lists are
            // copied, so later changes to the caller's lists do not show here.
            this.transport = transport == null ? Transport.NONE : transport;
            this.interfaceName = interfaceName;
            this.ipv4 = immutable(ipv4);
            this.ipv6 = immutable(ipv6);
            this.dns = immutable(dns);
        }

        /**
         * Null becomes the shared empty list. Otherwise the list is copied and wrapped read-only,
         * so every getter returns a non-null, unmodifiable list.
         */
        private static List<String> immutable(final List<String> src) {
            return src == null ? Collections.<String>emptyList()
                    : Collections.unmodifiableList(new ArrayList<>(src));
        }

        /**
         * Active network transport (NONE if unknown).
         *
         * @return {@link Transport} enum
         */
        public Transport getTransport() {
            return transport;
        }

        /**
         * Name of the interface carrying the active link (may be {@code null}).
         *
         * @return interface name e.g. {@code wlan0}, or {@code null}
         */
        public String getInterfaceName() {
            return interfaceName;
        }

        /**
         * All IPv4 addresses bound to the active link.
         *
         * @return immutable list (never null)
         */
        public List<String> getIpv4() {
            return ipv4;
        }

        /**
         * All IPv6 addresses bound to the active link.
         *
         * @return immutable list (never null)
         */
        public List<String> getIpv6() {
            return ipv6;
        }

        /**
         * DNS servers in use by the active link (Android 6.0+ only; empty on legacy).
         *
         * @return immutable list (never null)
         */
        public List<String> getDns() {
            return dns;
        }

        /**
         * First IPv4, or {@code null} if none.
         *
         * @return first IPv4 address string or {@code null}
         */
        public String getPrimaryIpv4() {
            // "Primary" means first in insertion order. On API 23+ that is the order of
            // getLinkAddresses after duplicates are removed; on the legacy path it is interface
            // enumeration order.
            return ipv4.isEmpty() ? null : ipv4.get(0);
        }

        /**
         * First IPv6, or {@code null} if none.
         *
         * @return first IPv6 address string or {@code null}
         */
        public String getPrimaryIpv6() {
            return ipv6.isEmpty() ? null : ipv6.get(0);
        }

        /**
         * {@code true} if neither IPv4 nor IPv6 addresses were resolved.
         *
         * @return true when no addresses
         */
        public boolean isEmpty() {
            return ipv4.isEmpty() && ipv6.isEmpty();
        }

        @Override
        public String toString() {
            return "transport=" + transport
                    + ", iface=" + interfaceName
                    + ", v4=" + ipv4
                    + ", v6=" + ipv6
                    + ", dns=" + dns;
        }
    }

    // ------------------------------------------------------------------
    // Current IP
    // ------------------------------------------------------------------

    /**
     * Current active network identity (transport + IPs).
     * Uses {@link LinkProperties} on Android 6.0+; falls back to interface enumeration otherwise.
     *
     * @param ctx caller context (Application context OK)
     * @return an {@link IpInfo} snapshot — never {@code null}; some fields may be empty
     */
    public static IpInfo currentIp(final Context ctx) {
        if (ctx == null) {
            return emptyInfo();
        }
        final ConnectivityManager cm = (ConnectivityManager)
                ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return emptyInfo();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getActiveNetwork and the calls after it need the ACCESS_NETWORK_STATE permission.
            final Network n = cm.getActiveNetwork();
            if (n == null) {
                return emptyInfo();
            }
            final NetworkCapabilities caps = cm.getNetworkCapabilities(n);
            final LinkProperties lp = cm.getLinkProperties(n);

            // LinkedHashSet drops duplicate addresses but keeps first-seen order, and that order
            // decides which address getPrimaryIpv4 and getPrimaryIpv6 return.
            final LinkedHashSet<String> v4 = new LinkedHashSet<>();
            final LinkedHashSet<String> v6 = new LinkedHashSet<>();
            if (lp != null) {
                for (final LinkAddress la : lp.getLinkAddresses()) {
                    final InetAddress a = la.getAddress();
                    if (a == null) {
                        continue;
                    }
                    // Strip the zone before isUsable: looksLikeIpLiteral rejects '%', so
                    // "fe80::1%wlan0" would never parse. Stripped to "fe80::1", it parses and is
                    // then dropped as link-local.
                    final String host = stripZone(a.getHostAddress());
                    if (host == null || !isUsable(host)) {
                        continue;
                    }
                    // Every address that is not Inet4Address goes to the IPv6 list.
                    if (a instanceof Inet4Address) {
                        v4.add(host);
                    } else {
                        v6.add(host);
                    }
                }
            }

            final List<String> dns = new ArrayList<>();
            if (lp != null) {
                for (final InetAddress d : lp.getDnsServers()) {
                    // DNS servers are not run through isUsable, so a loopback resolver would be
                    // listed.
                    final String h = d == null ? null : d.getHostAddress();
                    if (h != null) {
                        dns.add(h);
                    }
                }
            }

            // The interface name is null when LinkProperties is null, even though the transport
            // may still be known.
            return new IpInfo(
                    toTransport(caps),
                    lp != null ? lp.getInterfaceName() : null,
                    new ArrayList<>(v4),
                    new ArrayList<>(v6),
                    dns);
        }

        // Legacy path: enumerate interfaces
        return legacyCurrentIp();
    }

    /**
     * Convenience for current IPv4.
     *
     * @param ctx caller context (Application context OK)
     * @return current IPv4 or {@code null} if none
     */
    public static String currentIpv4(final Context ctx) {
        return currentIp(ctx).getPrimaryIpv4();
    }

    /**
     * Enumerate every <em>up</em> interface and the IP addresses it carries (IPv4 + IPv6).
     * Useful for diagnostics, debug logs, and bug reports.
     *
     * @return map keyed by interface name; values are lists of IP strings (no scope-id suffix)
     */
    public static Map<String, List<String>> allInterfaceIps() {
        final Map<String, List<String>> out = new LinkedHashMap<>();
        try {
            final Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            if (ifaces == null) {
                return out;
            }
            while (ifaces.hasMoreElements()) {
                final NetworkInterface ni = ifaces.nextElement();
                // An interface whose isUp check throws is treated as down.
                if (ni == null || !safeIsUp(ni)) {
                    continue;
                }
                final LinkedHashSet<String> addrs = new LinkedHashSet<>();
                final Enumeration<InetAddress> inetEn = ni.getInetAddresses();
                while (inetEn.hasMoreElements()) {
                    final InetAddress a = inetEn.nextElement();
                    final String host = stripZone(a.getHostAddress());
                    if (host != null && isUsable(host)) {
                        addrs.add(host);
                    }
                }
                // Up interfaces with no usable address, such as a loopback-only interface, are
                // left out of the map.
                if (!addrs.isEmpty()) {
                    out.put(ni.getName(), new ArrayList<>(addrs));
                }
            }
        } catch (final Throwable ignore) { /* ignore */ }
        return out;
    }

    private static boolean safeIsUp(final NetworkInterface ni) {
        try {
            return ni.isUp();
        } catch (final Throwable ignore) {
            return false;
        }
    }

    // ------------------------------------------------------------------
    // Public IP (network call)
    // ------------------------------------------------------------------

    /**
     * Default endpoint used by {@link #publicIp()} (returns plain-text public IP).
     */
    public static final String DEFAULT_PUBLIC_IP_ENDPOINT = "https://api.ipify.org";

    /**
     * Default timeout (ms) for {@link #publicIp()}.
     */
    public static final int DEFAULT_PUBLIC_IP_TIMEOUT_MS = 3000;

    /**
     * Fetch the device's public IP using {@link #DEFAULT_PUBLIC_IP_ENDPOINT} with a 3-second timeout.
     *
     * @return public IP string, or {@code null} on failure / timeout
     */
    public static String publicIp() {
        return publicIp(DEFAULT_PUBLIC_IP_ENDPOINT, DEFAULT_PUBLIC_IP_TIMEOUT_MS);
    }

    /**
     * Fetch the device's public IP using the supplied endpoint with the default 3-second timeout.
     *
     * @param endpoint URL that returns the public IP as plain text in the response body
     * @return public IP string, or {@code null} on failure / timeout
     */
    public static String publicIp(final String endpoint) {
        return publicIp(endpoint, DEFAULT_PUBLIC_IP_TIMEOUT_MS);
    }

    /**
     * Fetch the device's public IP from a plain-text endpoint.
     * MUST NOT be called on the main thread; any failure there yields {@code null}.
     *
     * @param endpoint a URL that returns the public IP as plain text in the response body
     * @param timeoutMs connection + read timeout in milliseconds
     * @return public IP string, or {@code null} on failure / timeout
     */
    public static String publicIp(final String endpoint, final int timeoutMs) {
        // This is a blocking network call, so it must run off the main thread.
        HttpURLConnection conn = null;
        try {
            final URL url = new URL(endpoint);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Connect and read waits are bounded separately, so one call can take longer than
            // timeoutMs in total.
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            // The status checked below is the one from the final response after redirects.
            // HttpURLConnection does not follow a redirect that changes protocol.
            conn.setInstanceFollowRedirects(true);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            final String body = readAll(conn);
            if (body == null) {
                return null;
            }
            final String trimmed = body.trim();
            // 45 is the longest textual IPv6 form, the same upper bound looksLikeIpLiteral uses,
            // so longer bodies are rejected without parsing.
            if (trimmed.isEmpty() || trimmed.length() > 45) {
                return null;
            }
            // A body that is not a bare literal, such as an HTML page, fails parsing and gives
            // null.
            return isValidIp(trimmed) ? trimmed : null;
        } catch (final Throwable ignore) {
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early null returns.
                conn.disconnect();
            }
        }
    }

    private static String readAll(final HttpURLConnection conn) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder(64);
            final char[] tmp = new char[512];
            int n;
            while ((n = br.read(tmp)) != -1) {
                sb.append(tmp, 0, n);
                // Stops once the buffer passes 1024 chars. Each read adds at most 512, so at most
                // 1536 chars are kept, and a body that long fails the 45-char check anyway.
                if (sb.length() > 1024) {
                    break;
                }
            }
            return sb.toString();
        } catch (final Throwable ignore) {
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (final Throwable ignore) { /* ignore */ }
            }
        }
    }

    // ------------------------------------------------------------------
    // Address classification
    // ------------------------------------------------------------------

    /**
     * RFC1918 / loopback / link-local check for IPv4 &amp; IPv6.
     *
     * @param ip address string
     * @return true if address is private/loopback/link-local, false otherwise (or invalid)
     */
    public static boolean isPrivate(final String ip) {
        final InetAddress a = parse(ip);
        if (a == null) {
            return false;
        }
        // Site-local covers the IPv4 ranges 10/8, 172.16/12 and 192.168/16. For IPv6, Java's test
        // covers only fec0::/10, so fc00::/7 addresses return false here.
        return a.isSiteLocalAddress()
                || a.isLoopbackAddress()
                || a.isLinkLocalAddress();
    }

    /**
     * 100.64.0.0/10 — Carrier-Grade NAT (RFC 6598). Not RFC1918 but still not Internet-routable.
     *
     * @param ip IPv4 address string
     * @return true if address lies in 100.64.0.0/10, false otherwise
     */
    public static boolean isCgnat(final String ip) {
        if (ip == null) {
            return false;
        }
        final String[] parts = ip.split("\\.");
        if (parts.length != 4) {
            return false;
        }
        final Integer a = toIntOrNull(parts[0]);
        final Integer b = toIntOrNull(parts[1]);
        if (a == null || b == null) {
            return false;
        }
        return a == 100 && b >= 64 && b <= 127;
    }

    /**
     * Convenience: address is a publicly routable unicast.
     * <b>Caveat</b>: this does <em>not</em> prove the device is reachable from the Internet —
     * it only proves the address itself lives in public address space and is not private/CGNAT,
     * multicast or unspecified.
     *
     * @param ip address string
     * @return true if public-routable, false otherwise
     */
    public static boolean isPublicRoutable(final String ip) {
        // Checked first because isPrivate and isCgnat both return false on unparseable input,
        // which would otherwise make any garbage string count as public.
        if (!isValidIp(ip)) {
            return false;
        }
        final InetAddress a = parse(ip);
        return !isPrivate(ip) && !isCgnat(ip) && !a.isMulticastAddress() && !a.isAnyLocalAddress();
    }

    // ------------------------------------------------------------------
    // Internals
    // ------------------------------------------------------------------

    private static IpInfo emptyInfo() {
        return new IpInfo(Transport.NONE, null,
                Collections.<String>emptyList(),
                Collections.<String>emptyList(),
                Collections.<String>emptyList());
    }

    private static Transport toTransport(final NetworkCapabilities caps) {
        // Null capabilities give OTHER rather than NONE, because an active network was found.
        if (caps == null) {
            return Transport.OTHER;
        }
        // VPN is tested first because a VPN network can also report its underlying transport, for
        // example Wi-Fi, and it should still be classified as VPN.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return Transport.VPN;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return Transport.WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return Transport.CELLULAR;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return Transport.ETHERNET;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return Transport.BLUETOOTH;
        }
        return Transport.OTHER;
    }

    private static String stripZone(final String host) {
        if (host == null) {
            return null;
        }
        // Cuts at the first '%'. Strings without a zone are returned unchanged.
        final int pct = host.indexOf('%');
        return pct < 0 ? host : host.substring(0, pct);
    }

    /**
     * Filters out loopback / link-local / unspecified addresses (NOT private RFC1918 — that
     * callers need to decide on).
     */
    private static boolean isUsable(final String host) {
        final InetAddress a = parse(host);
        if (a == null) {
            return false;
        }
        // Private RFC1918 addresses pass this filter. Only loopback, link-local and the
        // unspecified address are removed.
        return !a.isLoopbackAddress()
                && !a.isLinkLocalAddress()
                && !a.isAnyLocalAddress();
    }

    private static InetAddress parse(final String ip) {
        // Rejecting non-literals here keeps getByName from turning a hostname into a DNS lookup.
        if (!looksLikeIpLiteral(ip)) {
            return null;
        }
        try {
            return InetAddress.getByName(ip);
        } catch (final Throwable ignore) {
            return null;
        }
    }

    /**
     * Cheap pre-check to avoid {@link InetAddress#getByName} DNS resolution on non-literal inputs
     * (e.g. random HTML bodies returned by an HTTP proxy).
     *
     * <p>The range is <b>2..45</b> inclusive: the shortest accepted literal is {@code "::"} (the
     * IPv6 unspecified address) and the longest IPv6 literal is 45 chars. Real IPv4 literals
     * are at minimum 7 chars (e.g. {@code "1.1.1.1"}).</p>
     */
    private static boolean looksLikeIpLiteral(final String ip) {
        if (ip == null) {
            return false;
        }
        final int len = ip.length();
        if (len < 2 || len > 45) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            final char c = ip.charAt(i);
            final boolean ok = (c >= '0' && c <= '9')
                    || (c >= 'a' && c <= 'f')
                    || (c >= 'A' && c <= 'F')
                    || c == '.'
                    || c == ':';
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static boolean isValidIp(final String ip) {
        final InetAddress a = parse(ip);
        // parse returns null on failure, and null fails both instanceof tests.
        return a instanceof Inet4Address || a instanceof Inet6Address;
    }

    private static Integer toIntOrNull(final String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        for (int i = 0; i < s.length(); i++) {
            // Digits only, so "+5" or "-1" give null even though Integer.valueOf would accept
            // them. Digit strings too large for an int throw and also give null.
            if (s.charAt(i) < '0' || s.charAt(i) > '9') {
                return null;
            }
        }
        try {
            return Integer.valueOf(s);
        } catch (final Throwable ignore) {
            return null;
        }
    }

    // ------------------------------------------------------------------
    // Legacy (pre API 23) fallback path
    // ------------------------------------------------------------------

    /**
     * Priority list of common interface names — first match wins. Names that don't exist are simply
     * skipped (no signal).
     */
    private static final List<String> INTERFACE_PRIORITY;

    static {
        // The order in which names are added is the priority order: the first name present in the
        // interface map wins.
        final List<String> p = new ArrayList<>();
        p.add("wlan0");
        p.add("ap0");
        p.add("eth0");
        p.add("rmnet_data0");
        p.add("rmnet0");
        p.add("ccmni0");
        p.add("pdp_ip0");
        INTERFACE_PRIORITY = Collections.unmodifiableList(p);
    }

    private static IpInfo legacyCurrentIp() {
        final Map<String, List<String>> all = allInterfaceIps();
        if (all.isEmpty()) {
            return emptyInfo();
        }
        // First choice: preferred names, in priority order.
        String chosenName = null;
        for (final String name : INTERFACE_PRIORITY) {
            if (all.containsKey(name)) {
                chosenName = name;
                break;
            }
        }
        // Otherwise take the first enumerated interface.
        if (chosenName == null) {
            // The LinkedHashMap keeps enumeration order, so the fallback is the first up interface
            // that has a usable address.
            final Iterator<String> it = all.keySet().iterator();
            if (it.hasNext()) {
                chosenName = it.next();
            }
        }
        // chosenName is never null here, because the map was checked to be non-empty above.
        List<String> addrs = all.get(chosenName);
        if (addrs == null) {
            addrs = Collections.<String>emptyList();
        }
        final List<String> v4 = new ArrayList<>();
        final List<String> v6 = new ArrayList<>();
        for (final String a : addrs) {
            // Every entry was already parsed as a literal, so a dot means IPv4 text and otherwise
            // a colon means IPv6.
            if (a.indexOf('.') >= 0) {
                v4.add(a);
            } else if (a.indexOf(':') >= 0) {
                v6.add(a);
            }
        }
        final Transport t;
        // Prefix matches also cover names outside the priority list, such as wlan1 or rmnet_data1.
        if (chosenName.startsWith("wlan") || chosenName.startsWith("ap")) {
            t = Transport.WIFI;
        } else if (chosenName.startsWith("rmnet")
                || chosenName.startsWith("ccmni")
                || chosenName.startsWith("pdp")) {
            t = Transport.CELLULAR;
        } else if (chosenName.startsWith("eth")) {
            t = Transport.ETHERNET;
        } else {
            t = Transport.OTHER;
        }
        // The legacy path never collects DNS servers, so that list is always empty here.
        return new IpInfo(t, chosenName, v4, v6, Collections.<String>emptyList());
    }
}
