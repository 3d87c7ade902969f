package app.bank;

import java.util.Collections;
import java.util.Map;

import app.model.JsonModel;

/**
 * Bank statuses parsed from a "parsed_bank_status" object (AppUtils.parse).
 */
public class BankStatuses implements JsonModel {

    public final Map<?, ?> statuses;

    public BankStatuses(Map<?, ?> statuses) {
        this.statuses = statuses;
    }

    /** No statuses: used when the object is missing or empty. */
    public BankStatuses(int unused) {
        this(Collections.emptyMap());
    }
}
