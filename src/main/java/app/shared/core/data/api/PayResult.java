package app.shared.core.data.api;

import java.util.Map;

/**
 * Alipay's result map; "resultStatus" "9000" is success.
 */
public final class PayResult {

    private final Map<String, String> raw;
    private String resultStatus;

    public PayResult(Map<String, String> raw) {
        this.raw = raw;
    }

    public void parse() {
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
