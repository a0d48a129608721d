/*
 * Joins five integer identifiers with dashes into a transaction label, so 1, 2, 3, 4, 5 gives
 * "1-2-3-4-5".
 */
package io.arenadata.adcc.common.util;

public class TransactionUtil {
    public static String getLabel(int tmid, int sessionId, int backendId, int lxId, int cluster) {
        return tmid + "-" + sessionId + "-" + backendId + "-" + lxId + "-" + cluster;
    }

    private TransactionUtil() {
    }
}
