/*
 * Holds the raw map and copies resultStatus out only when parse is called; until then, or when the
 * map is null, getResultStatus returns null.
 */
package app.shared.core.data.api;

import java.util.Map;

/** An Alipay payment result map; resultStatus "9000" means paid. */
public class PayResult {
    private final Map<String, String> raw;
    private String resultStatus;

    public PayResult(Map<String, String> raw) {
        this.raw = raw;
    }

    public void parse() {
        if (raw != null) resultStatus = raw.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
