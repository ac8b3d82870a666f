/*
 * Resolves names with the system resolver and, on an unknown host, falls back to fixed addresses
 * or a spare domain, with one stored string choosing the next fallback across lookups.
 */
package com.hoho.net

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

class FallbackDns(useBackup: Boolean?) : Dns {

    companion object {
        private const val primaryIp = "203.0.113.10"
        private const val IP_Spare = "spare-host.example"
        private const val spareIp = "203.0.113.20"
        private const val backupIp = "203.0.113.30"
    }

    var useBackup: Boolean? = null
    /**
     * First name ever looked up, later the fallback last chosen.
     */
    private var currentHost = ""

    init {
        this.useBackup = useBackup
    }

    /**
     * 系统dns解析失败时, 改用备用ip或备用域名解析
     */
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            if (currentHost.isEmpty()) {
                currentHost = hostname
            }
            Dns.SYSTEM.lookup(hostname)
        } catch (e: UnknownHostException) {
            if (useBackup == true) {
                // Backup mode always returns the backup address.
                InetAddress.getAllByName(getIp()).asList()
            } else {
                // Trace: the first failing name matches currentHost and gets the spare domain; the
                // next failure swaps to the primary address, which then sticks.
                if (currentHost.contains(IP_Spare)) {
                    currentHost = getIp()
                }
                if (currentHost.contains(hostname) || currentHost.contains(IP_Spare)) {
                    currentHost = IP_Spare
                    InetAddress.getAllByName(IP_Spare).asList()
                } else {
                    InetAddress.getAllByName(getIp()).asList()
                }
            }
        }
    }

    private fun getIp(): String {
        return if (useBackup == true) backupIp else primaryIp
    }
}
