/*
 * Collects a host name, a MAC address and an IP address, and summary joins them with spaces. The
 * MAC and IP values are kept in static fields after their first success, so later calls return
 * them and ignore the interface argument. findActiveInterface first tries the interface bound to
 * the host name's address, then scans for any usable one. Every method is synchronized on the
 * class, so cache reads and writes never overlap.
 */
package app.identity2;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public final class HostInfo {
    private static String macAddress;
    private static String hostName;
    private static String ipAddress;

    /**
     * String.join writes a null part as the text "null", so a missing value still takes its place
     * in the output.
     */
    public static synchronized String summary() {
        NetworkInterface iface = findActiveInterface();
        return String.join(
                " ",
                getHostName2(),
                getMacAddress(iface),
                getIpAddress(iface));
    }

    public static synchronized NetworkInterface findActiveInterface() {
        try {
            String host = getHostName2();
            // prefer the interface bound to the host's own address
            NetworkInterface chosen = NetworkInterface.getByInetAddress(InetAddress.getByName(host));
            // isUsable rejects null, so a lookup that finds no interface falls through to the scan
            // below.
            if (isUsable(chosen))
                return chosen;

            // find another if not usable
            Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
            while (ifaces.hasMoreElements()) {
                NetworkInterface iface = ifaces.nextElement();
                if (isUsable(iface))
                    return iface;
            }
        } catch (UnknownHostException | SocketException e) {
            // will be null
        }
        // Reached when no interface is usable or when name resolution or interface listing fails.
        return null;
    }

    /**
     * Reflects the hardware address bytes as a string (e.g., XX-XX-XX-XX-XX-XX)
     * @param iface network interface
     * @return string representation
     */
    public static synchronized String getMacAddress(NetworkInterface iface) {
        if (macAddress != null)
            return macAddress;

        try {
            if (iface != null && iface.getHardwareAddress() != null) {
                byte[] hardwareAddress = iface.getHardwareAddress();
                String[] hexadecimal = new String[hardwareAddress.length];
                for (int i = 0; i < hardwareAddress.length; i++) {
                    // %02X prints a byte as two uppercase hex digits, unsigned; for example, 0x0A
                    // gives "0A" and -1 gives "FF".
                    hexadecimal[i] = String.format("%02X", hardwareAddress[i]);
                }
                macAddress = String.join("-", hexadecimal);
                return macAddress;
            }
        } catch (SocketException ex) {
            // fall thru
        }
        return null;
    }

    private static synchronized boolean isUsable(NetworkInterface iface) {
        try {
            if (iface != null
                    && iface.isUp()
                    && !iface.isLoopback()
                    && !iface.isVirtual()) {
                byte[] hardwareAddress = iface.getHardwareAddress();
                // Only a six-byte, 48-bit hardware address counts, and only on an interface that
                // is up, not loopback and not virtual.
                return hardwareAddress != null
                        && hardwareAddress.length == 6;
            }
        } catch (SocketException e) {
            // fall thru
        }
        return false;
    }

    public static synchronized String getIpAddress(NetworkInterface iface) {
        if (ipAddress != null)
            return ipAddress;

        if (iface != null) {
            Enumeration<InetAddress> addrs = iface.getInetAddresses();
            if (addrs.hasMoreElements()) {
                // Takes only the first address the interface lists, which may be IPv4 or IPv6
                // depending on enumeration order.
                ipAddress = addrs.nextElement().getHostAddress();
                return ipAddress;
            }
        }
        return null;
    }

    public static synchronized String getHostName2() {
        if (hostName != null)
            return hostName;

        // HOSTNAME environment variable
        hostName = System.getenv("HOSTNAME");
        if (hostName != null && !hostName.isEmpty())
            return hostName;

        // COMPUTERNAME environment variable
        hostName = System.getenv("COMPUTERNAME");
        if (hostName != null && !hostName.isEmpty())
            return hostName;

        // local host lookup
        try {
            hostName = InetAddress.getLocalHost().getHostName();
            if (hostName != null && !hostName.isEmpty())
                return hostName;
        } catch (UnknownHostException e) {
            // fall thru
        }

        return null;
    }
}
